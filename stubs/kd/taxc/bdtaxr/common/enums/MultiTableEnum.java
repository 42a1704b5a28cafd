package kd.taxc.bdtaxr.common.enums;

/** Tax base stand-in. */
public enum MultiTableEnum {

	TSCOO1;

	public String getDeclareMainTable() {
		return "tcct_declare_main";
	}
}
