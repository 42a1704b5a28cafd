/*
 * Works out the consumption-tax filing period for an organisation's request and makes sure one
 * declare-main row exists for it. generate reads the org's tax main and consumption-tax card
 * through RequestValidator, checks that quarterly filers are in a filing month, derives the period
 * bounds as text, then looks up a row by org, type and period and saves a new one only when none
 * matches. It returns both bounds plus the row's bill number. It never calls
 * validateDeclareRequest, so orgId must already parse as a number and executeTime must be
 * non-null.
 */
package kd.taxc.tcct.business.declare;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.taxc.bdtaxr.common.enums.*;
import kd.taxc.bdtaxr.common.helper.YbnsrServiceHelper;
import kd.taxc.bdtaxr.common.taxdeclare.dto.TaxableListDto;
import kd.taxc.bdtaxr.common.util.date.DateUtils;
import kd.taxc.bdtaxr.common.vo.DeclareRequest;

/** 消费税申报任务 */
public class DeclareServiceHelper {

	/** 生成应申报所属期（按季为上一季度，否则为上一月）的申报任务，已有则不再生成 */
	public static Map<String, Object> generate(DeclareRequest request) {
		Long orgId = Long.valueOf(request.getOrgId());
		Date date = request.getExecuteTime();
		// Either lookup throws when its row is missing, so an org without a tax main or card stops
		// here before any date work.
		boolean season = "ajsb".equals(RequestValidator.getXfsCard(RequestValidator.getTaxMain(orgId)).getString("deadline"));
		if (season) {
			RequestValidator.isDeclareMonth(date);
		}
		// For a quarterly filer, stepping back three months from a filing month lands in the
		// previous quarter: for example, executing on 2026-04-10 gives 2026-01-01 to 2026-03-31,
		// as the test expects for org 2.
		Date start = season ? DateUtils.getFirstDateOfSeason(DateUtils.addMonth(date, -3)) : DateUtils.getFirstDateOfMonth(DateUtils.addMonth(date, -1));
		String skssqq = DateUtils.format(start);
		String skssqz = DateUtils.format(season ? DateUtils.getLastDateOfSeason(start) : DateUtils.getLastDateOfMonth(start));
		Map<String, Object> result = new HashMap<>(4);
		result.put("skssqq", skssqq);
		result.put("skssqz", skssqz);
		String table = MultiTableEnum.TSCOO1.getDeclareMainTable();
		String type = TaxableListEnum.XFS.getSbbCode();
		// The extra filter is null, so only org, type and both bounds decide whether a task
		// exists; a match means nothing is saved, which keeps repeated calls idempotent.
		DynamicObject declareMain = YbnsrServiceHelper.queryMultiDeclareMain(table, orgId, type, skssqq, skssqz, null);
		if (declareMain == null) {
			declareMain = BusinessDataServiceHelper.newDynamicObject(table);
			result.forEach(declareMain::set);
			// For example, org 1 with April bounds gives XFS1_2026-04-01_2026-04-30.
			declareMain.set("billno", "XFS" + orgId + "_" + skssqq + "_" + skssqz);
			declareMain.set("org", orgId);
			declareMain.set("type", type);
			declareMain.set("declarestatus", TaxableListDto.DECLARESTATUS_WBZ);
			declareMain.set("paystatus", TaxableListDto.PAYSTATUS_WJK);
			SaveServiceHelper.save(new DynamicObject[]{declareMain});
		}
		// The bill number is read back from the row, so a task found by the lookup reports its
		// stored number.
		result.put("billno", declareMain.getString("billno"));
		return result;
	}
}
