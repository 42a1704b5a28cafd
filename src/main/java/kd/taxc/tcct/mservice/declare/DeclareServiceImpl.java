/*
 * Parses a JSON declaration request, validates it, and generates the consumption-tax declaration
 * task under a distributed lock keyed by organization and month. It always returns a serialized
 * EngineResponse and never lets an exception escape.
 */
package kd.taxc.tcct.mservice.declare;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dlock.DLock;
import kd.taxc.bdtaxr.common.util.date.DateUtils;
import kd.taxc.bdtaxr.common.vo.DeclareRequest;
import kd.taxc.bdtaxr.common.vo.EngineResponse;
import kd.taxc.tcct.business.declare.DeclareServiceHelper;
import kd.taxc.tcct.business.declare.RequestValidator;
import kd.taxc.tcct.mservice.api.DeclareService;

public class DeclareServiceImpl implements DeclareService {
	public static final String BAD_REQUEST = "400";
	public static final String SERVICE_ERROR ="500";
	private static final String TCCT = "TCCT_DECLARESERVICEIMPL_";
	@Override
	public String generate(String requestJson) {
		Map<String, Object> paramMap = new HashMap<>(8);
		// Starts as a success response whose data is an empty map. The locked branch replaces only
		// the data, while the failure branches replace the whole response.
		EngineResponse engineResponse = EngineResponse.success(ResManager.loadKDString("消费税申报任务生成成功。", "DeclareServiceImpl_0", "taxc-tcct-mservice", new Object[0]), paramMap);
		try{
			//解析参数
			DeclareRequest requestVo  = SerializationUtils.fromJsonString(requestJson, DeclareRequest.class);
			// 参数校验
			RequestValidator.validateDeclareRequest(requestVo);

			// The key uses the first day of the execution month, so two requests for the same org
			// in the same month contend for one lock.
			String timeKey = DateUtils.format(DateUtils.getFirstDateOfMonth(requestVo.getExecuteTime()));
			DLock lock = DLock.create(TCCT+requestVo.getOrgId()+timeKey);
			// Waits up to 30*1000 for the lock. The unlock sits in finally so that a failing
			// generate still releases it.
			if(lock.tryLock(30*1000)){
				try{
					Map<String, Object> paramsMap = DeclareServiceHelper.generate(requestVo);
					engineResponse.setData(paramsMap);
				}finally {
					lock.unlock();
				}
			}else{
				engineResponse = EngineResponse.failByMsgCode(ResManager.loadKDString("消费税申报任务生成超时，请重试。", "DeclareServiceImpl_1", "taxc-tcct-mservice", new Object[0]), SERVICE_ERROR);
			}
		} catch (Exception e) {
			// A parse, validation or generation error becomes a failure with code 500 that carries
			// the exception message.
			engineResponse = EngineResponse.failByMsgCode(e.getMessage(), SERVICE_ERROR);
		}
		return SerializationUtils.toJsonString(engineResponse);
	}

}
