/*
 * Holds the static checks and lookups used by the declare flow; each failed rule throws a
 * RuntimeException whose message is the text from ResManager. load fetches the row of an entity
 * whose one property equals a value, and the lookups chain on it: from org to tax main, then from
 * the tax main's id to its consumption-tax card.
 */
package kd.taxc.tcct.business.declare;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.taxc.bdtaxr.common.util.date.DateUtils;
import kd.taxc.bdtaxr.common.vo.DeclareRequest;

/** 消费税申报校验 */
public class RequestValidator {

	/**
	 * Project name passed to every ResManager message lookup.
	 */
	private static final String PROJECT = "taxc-tcct-mservice";

	/** 应申报清单由本服务生成（tcct.blacklist，默认true） */
	public static boolean isBlackList() {
		// An unset property yields true; any value other than a case-insensitive "true" yields
		// false.
		return Boolean.parseBoolean(System.getProperty("tcct.blacklist", "true"));
	}

	public static void validateDeclareRequest(DeclareRequest request) {
		// An orgId of only whitespace is rejected, but a non-numeric one passes here and fails
		// later at Long.valueOf.
		if (request.getOrgId() == null || request.getOrgId().trim().isEmpty() || request.getExecuteTime() == null) {
			throw new RuntimeException(ResManager.loadKDString("组织和执行时间不能为空。", "RequestValidator_0", PROJECT));
		}
	}

	public static DynamicObject getTaxMain(Long orgId) {
		return load("bdtaxr_tax_main", "org", orgId, ResManager.loadKDString("组织没有税务主体。", "RequestValidator_1", PROJECT));
	}

	public static DynamicObject getXfsCard(DynamicObject taxMain) {
		return load("bdtaxr_xfs_card", "taxmain", taxMain.getLong("id"), ResManager.loadKDString("税务主体没有消费税卡片。", "RequestValidator_2", PROJECT));
	}

	/** 季度首月才是申报月 */
	public static void isDeclareMonth(Date date) {
		// The month is read from characters 5 to 7 of the formatted date: 2026-04-10 gives 4, and
		// 4 % 3 is 1, so it passes; 2026-05-10 gives 5 % 3 = 2, so it throws.
		if (Integer.parseInt(DateUtils.format(date).substring(5, 7)) % 3 != 1) {
			throw new RuntimeException(ResManager.loadKDString("当前月份不是申报月。", "RequestValidator_3", PROJECT));
		}
	}

	private static DynamicObject load(String entityName, String property, Object value, String missing) {
		DynamicObject object = BusinessDataServiceHelper.loadSingle(entityName, "*", new QFilter[]{new QFilter(property, "=", value)});
		// No match turns the caller's message into the exception text.
		if (object == null) {
			throw new RuntimeException(missing);
		}
		return object;
	}
}
