package kd.taxc.bdtaxr.common.vo;

import java.util.Date;

/** Tax base stand-in. */
public class DeclareRequest {

	private String orgId;
	private Date executeTime;

	public String getOrgId() { return orgId; }
	public void setOrgId(String orgId) { this.orgId = orgId; }
	public Date getExecuteTime() { return executeTime; }
	public void setExecuteTime(Date executeTime) { this.executeTime = executeTime; }
}
