/*
 * Resolves a service name to one shared implementation instance through a name-to-class-name table
 * filled once when the class loads. Two names are registered: "DeclareService" and
 * "TaxableListQueryService".
 */
package kd.taxc.tcct.servicehelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.instance.Instance;

/**
 * 系统服务注册工厂
 * 服务命名建议：{业务单据标准命名}+Service
 */
public class ServiceFactory {

    private static Map<String, String> serviceMap = new ConcurrentHashMap<String, String>();

    static {
        serviceMap.put("DeclareService", "kd.taxc.tcct.mservice.declare.DeclareServiceImpl");
        serviceMap.put("TaxableListQueryService", "kd.taxc.tcct.mservice.declare.TaxableListQueryServiceImpl");
    }

    public static Object getService(String serviceName) {
        String className = serviceMap.get(serviceName);
        // An unregistered name throws an exception whose message includes the service, cluster and
        // app names.
        if (className == null) {
            String appName = Instance.getAppName();
            String clusterName = Instance.getClusterName();
            throw new RuntimeException(String.format(ResManager.loadKDString("%1$s对应的服务实现在%2$s: %3$s未找到", "ServiceFactory_0", "taxc-tcct-mservice", new Object[0]), serviceName, clusterName, appName));
        }
        // Returns the instance registered for this class name, creating and registering one only
        // when none exists.
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }
}
