package kd.taxc.bdtaxr.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/** Tax base stand-in. */
public class YbnsrServiceHelper {

	public static DynamicObject queryMultiDeclareMain(String table, Long orgId, String type, String skssqq, String skssqz, QFilter extra) {
		return BusinessDataServiceHelper.loadSingle(table, "*", new QFilter[]{new QFilter("org", "=", orgId), new QFilter("type", "=", type),
				new QFilter("skssqq", "=", skssqq), new QFilter("skssqz", "=", skssqz), extra});
	}
}
