package kd.taxc.bdtaxr.common.taxdeclare.taxrange;

import java.util.*;

/** Tax base stand-in. */
public interface TaxableListQueryService {

	List<Map<String, Object>> queryDeclareTaxableList(List<Long> orgList, List<String> declareCategories, Date declareDate);
}
