package kd.taxc.bdtaxr.common.vo;

import java.util.*;

/** Tax base stand-in. */
public class EngineResponse extends LinkedHashMap<String, Object> {

	private EngineResponse(boolean success, String code, String msg, Map<String, Object> data) {
		put("success", success);
		put("code", code);
		put("msg", msg);
		put("data", data);
	}

	public static EngineResponse success(String msg, Map<String, Object> data) { return new EngineResponse(true, "200", msg, data); }
	public static EngineResponse failByMsgCode(String msg, String code) { return new EngineResponse(false, code, msg, null); }
	public void setData(Map<String, Object> data) { put("data", data); }
}
