package kd.taxc.bdtaxr.common.enums;

import java.util.List;
import java.util.stream.*;

/** Tax base stand-in: only the consumption tax. */
public enum TaxableListEnum {

	XFS;

	public static List<TaxableListEnum> valueOfSbbCode(String code) {
		return Stream.of(values()).filter(item -> item.getSbbCode().equals(code)).collect(Collectors.toList());
	}

	public String getSbbCode() { return "xfs"; }
	public Long getBaseTaxId() { return 3L; }
	public String getSbbCategory() { return "xfssbb"; }
	public String getDgCategory() { return "xfsdg"; }
}
