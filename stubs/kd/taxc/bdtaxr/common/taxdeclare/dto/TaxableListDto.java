package kd.taxc.bdtaxr.common.taxdeclare.dto;

import java.util.*;

/** Tax base stand-in. */
public class TaxableListDto extends LinkedHashMap<String, Object> {

	public static final String PAYSTATUS_WJK = "wjk";
	public static final String DECLARESTATUS_WBZ = "wbz";
	public static final String DRAFTSTATUS_WXBZ = "wxbz";

	public Map<String, Object> transformToMap() { return this; }
	public void setSbbno(String v) { put("sbbno", v); }
	public void setPaystatus(String v) { put("paystatus", v); }
	public void setDeclarestatus(String v) { put("declarestatus", v); }
	public void setDraftstatus(String v) { put("draftstatus", v); }
	public void setTemplatetype(String v) { put("templatetype", v); }
	public void setTemplateid(String v) { put("templateid", v); }
	public void setTaxauthority(Long v) { put("taxauthority", v); }
	public void setSkssqq(Date v) { put("skssqq", v); }
	public void setSkssqz(Date v) { put("skssqz", v); }
	public void setMonth(Date v) { put("month", v); }
	public void setOrg(Long v) { put("org", v); }
	public void setTaxcatetory(Long v) { put("taxcatetory", v); }
	public void setSbbcategory(String v) { put("sbbcategory", v); }
	public void setDgcategory(String v) { put("dgcategory", v); }
	public void setTaxationsys(Long v) { put("taxationsys", v); }
	public void setTaxareagroup(Long v) { put("taxareagroup", v); }
}
