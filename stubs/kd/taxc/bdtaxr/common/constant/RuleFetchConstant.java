package kd.taxc.bdtaxr.common.constant;

/** Tax base stand-in. */
public class RuleFetchConstant {

	public static final Long DEFALUT_TAXSYSTEM = 1L;
	public static final Long DEFALUT_TAXAREAGROUP = 1L;
}
