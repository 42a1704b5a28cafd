package kd.bos.host;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.stream.Collectors;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.taxc.bdtaxr.common.taxdeclare.taxrange.TaxableListQueryService;
import kd.taxc.tcct.mservice.api.DeclareService;
import kd.taxc.tcct.servicehelper.ServiceFactory;

/** Host stand-in: resolves the named service and calls it. */
public class ServiceHost {

	public static void main(String[] args) throws Exception {
		try {
			Object service = ServiceFactory.getService(args[0]);
			System.out.println(service instanceof DeclareService ? ((DeclareService) service).generate(args[1])
					: SerializationUtils.toJsonString(((TaxableListQueryService) service).queryDeclareTaxableList(
							Arrays.stream(args[1].split(",")).map(Long::valueOf).collect(Collectors.toList()),
							Arrays.asList(args[2].split(",")), new SimpleDateFormat("yyyy-MM-dd").parse(args[3]))));
		} catch (RuntimeException e) {
			System.out.println(e.getMessage());
		}
	}
}
