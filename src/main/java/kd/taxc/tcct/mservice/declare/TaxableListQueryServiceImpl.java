/*
 * Builds consumption-tax declaration rows, one per pair of declaration category and organization,
 * and returns each row as a map. queryDeclareTaxableList filters its inputs and loops over
 * categories, then organizations. For each pair, createTaxableListDto validates the pair, derives
 * the tax period from the deadline setting on the tax card, and looks up any existing declaration
 * record. It then appends a filled TaxableListDto to the shared output list. One DeclareRequest
 * object is reused and overwritten for every pair, and a pair that throws anywhere is logged and
 * yields no row.
 */
package kd.taxc.tcct.mservice.declare;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.taxc.bdtaxr.common.constant.RuleFetchConstant;
import kd.taxc.bdtaxr.common.enums.MultiTableEnum;
import kd.taxc.bdtaxr.common.enums.TaxableListEnum;
import kd.taxc.bdtaxr.common.helper.YbnsrServiceHelper;
import kd.taxc.bdtaxr.common.taxdeclare.dto.TaxableListDto;
import kd.taxc.bdtaxr.common.taxdeclare.taxrange.TaxableListQueryService;
import kd.taxc.bdtaxr.common.util.date.DateUtils;
import kd.taxc.bdtaxr.common.vo.DeclareRequest;
import kd.taxc.tcct.business.declare.RequestValidator;

import org.apache.commons.collections.CollectionUtils;

/**
 * 消费税申报查询服务实现类
 */
public class TaxableListQueryServiceImpl implements TaxableListQueryService {

    private static Log LOGGER = LogFactory.getLog(TaxableListQueryServiceImpl.class);

    @Override
    public List<Map<String, Object>> queryDeclareTaxableList(List<Long> orgList, List<String> declareCategories, Date declareDate) {
        // Logs only the list sizes, counting a null list as 0.
        LOGGER.info("TaxableListQueryServiceImpl-queryDeclareTaxableList 请求参数：orgList:{},draftCategories:{},queryDate:{}", orgList != null ? orgList.size() : 0, declareCategories != null ? declareCategories.size() : 0, declareDate);
        // Returns an empty list unless RequestValidator.isBlackList() is true.
        if (!RequestValidator.isBlackList()) {
            return new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(orgList) || CollectionUtils.isEmpty(declareCategories)) {
            return new ArrayList<>();
        }
        ArrayList<TaxableListDto> taxableListDtos = new ArrayList<TaxableListDto>();

        DeclareRequest request = new DeclareRequest();

        for (String category : declareCategories) {
            // Categories with no matching enum are skipped. When several enums match, only the
            // first supplies the tax category and grouping fields.
            List<TaxableListEnum> taxableListEnums = TaxableListEnum.valueOfSbbCode(category);
            if (taxableListEnums == null || taxableListEnums.size() <= 0) {
                continue;
            }
            TaxableListEnum taxableListEnum = taxableListEnums.get(0);

            for (Long orgid : orgList) {
                createTaxableListDto(declareDate, request, orgid, category, taxableListEnum,taxableListDtos);
            }
        }
        return taxableListDtos.stream().map(TaxableListDto::transformToMap).collect(Collectors.toList());
    }

    /**
     * 生成TaxableListDto
     */
    private void createTaxableListDto(Date declareDate, DeclareRequest request, Long orgid, String category, TaxableListEnum taxableListEnum, ArrayList<TaxableListDto> taxableListDtos) {
        try {
            // Overwrites the shared request so that validation sees this pair's org and date
            // rather than the previous pair's.
            request.setOrgId(orgid.toString());
            request.setExecuteTime(declareDate);
            RequestValidator.validateDeclareRequest(request);
            DynamicObject taxMain = RequestValidator.getTaxMain(orgid);
            Long taxoffice = taxMain.getLong("taxoffice.id");
            DynamicObject xfsCard =  RequestValidator.getXfsCard(taxMain);
            String deadline = xfsCard.getString("deadline");
            // An exception from isDeclareMonth drops this pair through the catch below.
            if("ajsb".equals(deadline)){
                //不为申报月
                RequestValidator.isDeclareMonth(declareDate);
            }
            // For "ajsb", a declareDate in month 5 goes back 3 to month 2, and the period runs
            // from the first to the last day of that season. Any other deadline value gives month
            // 4, from its first day to its last.
            Date startDate;
            Date endDate;
            if ("ajsb".equals(deadline)) {
                startDate = DateUtils.getFirstDateOfSeason(DateUtils.addMonth(declareDate, -3));
                endDate = DateUtils.getLastDateOfSeason(startDate);
            } else {
                startDate = DateUtils.getFirstDateOfMonth(DateUtils.addMonth(declareDate, -1));
                endDate = DateUtils.getLastDateOfMonth(startDate);
            }
            TaxableListDto taxableListDto = new TaxableListDto();
            // Looks up a declaration record for this org, category and exact period. With no
            // match, the row is marked unpaid and not prepared.
            DynamicObject dyo = YbnsrServiceHelper.queryMultiDeclareMain(MultiTableEnum.TSCOO1.getDeclareMainTable(), orgid, category, DateUtils.format(startDate), DateUtils.format(endDate), null);
            if (dyo != null) {
                taxableListDto.setSbbno(dyo.getString("billno"));
                taxableListDto.setPaystatus(dyo.getString("paystatus"));
                taxableListDto.setDeclarestatus(dyo.getString("declarestatus"));
            } else {
                taxableListDto.setPaystatus(TaxableListDto.PAYSTATUS_WJK);
                taxableListDto.setDeclarestatus(TaxableListDto.DECLARESTATUS_WBZ);
            }
            taxableListDto.setTemplatetype(category);
            // Every row gets the same fixed template id.
            taxableListDto.setTemplateid(getTemplate());
            taxableListDto.setTaxauthority(taxoffice);
            taxableListDto.setSkssqq(startDate);
            taxableListDto.setSkssqz(endDate);

            taxableListDto.setOrg(orgid);
            taxableListDto.setTaxcatetory(taxableListEnum.getBaseTaxId());
            taxableListDto.setSbbcategory(taxableListEnum.getSbbCategory());
            taxableListDto.setDgcategory(taxableListEnum.getDgCategory());
            taxableListDto.setMonth(startDate);

            // The draft status is set to the same constant whether or not a declaration record
            // exists.
            taxableListDto.setDraftstatus(TaxableListDto.DRAFTSTATUS_WXBZ);

            taxableListDto.setTaxationsys(RuleFetchConstant.DEFALUT_TAXSYSTEM);
            taxableListDto.setTaxareagroup(RuleFetchConstant.DEFALUT_TAXAREAGROUP);
            taxableListDtos.add(taxableListDto);
        } catch (Exception e) {
            // The failure is logged at info level and the pair simply produces no row.
            LOGGER.info(e.getMessage());
        }
    }

    private String getTemplate() {
        return "1924743302838864896";
    }
}
