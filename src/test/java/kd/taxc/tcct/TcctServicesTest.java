/*
 * Exercises both services end to end through ServiceFactory against a copy of the sample data, so
 * saves during a test never change stubs/data.json. @Before recopies the file and points tcct.data
 * at it, so every test starts from the same rows. Results are serialized and double quotes are
 * swapped for single ones so regexes can match them without escaping. The expected periods show
 * org 1 filing monthly and org 2 quarterly.
 */
package kd.taxc.tcct;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.*;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dlock.DLock;
import kd.taxc.bdtaxr.common.taxdeclare.taxrange.TaxableListQueryService;
import kd.taxc.tcct.mservice.api.DeclareService;
import kd.taxc.tcct.servicehelper.ServiceFactory;

public class TcctServicesTest {

	private final Path data = Paths.get("target/test-data.json");

	@Before
	public void copySampleData() throws Exception {
		System.setProperty("tcct.data", Files.copy(Paths.get("stubs/data.json"), data, StandardCopyOption.REPLACE_EXISTING).toString());
	}

	private String generate(String orgId, String date) {
		// The JSON is built by concatenation without escaping, so only plain ids and dates may be
		// passed.
		return ((DeclareService) ServiceFactory.getService("DeclareService")).generate("{\"orgId\":\"" + orgId + "\",\"executeTime\":\"" + date + "\"}").replace('"', '\'');
	}

	private String list(String date, Long... orgs) throws Exception {
		return SerializationUtils.toJsonString(((TaxableListQueryService) ServiceFactory.getService("TaxableListQueryService"))
				.queryDeclareTaxableList(Arrays.asList(orgs), Arrays.asList("xfs", "other"), new SimpleDateFormat("yyyy-MM-dd").parse(date))).replace('"', '\'');
	}

	@Test
	public void serviceFactory() {
		// Repeated lookups must give the same instance.
		assertSame(ServiceFactory.getService("DeclareService"), ServiceFactory.getService("DeclareService"));
		assertEquals("No对应的服务实现在local: tcct未找到", assertThrows(RuntimeException.class, () -> ServiceFactory.getService("No")).getMessage());
	}

	@Test
	public void declareService() throws Exception {
		String monthly = generate("1", "2026-05-10");
		assertTrue(monthly, monthly.matches("\\{'success':true.*'billno':'XFS1_2026-04-01_2026-04-30','skssqz':'2026-04-30','skssqq':'2026-04-01'.*"));
		// Reading the file before and after a second call with the same arguments shows that no
		// second row is saved and the answer is unchanged.
		byte[] saved = Files.readAllBytes(data);
		assertEquals(monthly, generate("1", "2026-05-10"));
		assertArrayEquals(saved, Files.readAllBytes(data));
		assertTrue(generate("", "2026-05-10").contains("'500','msg':'组织和执行时间不能为空。'"));
		assertTrue(generate("2", "2026-05-10").contains("当前月份不是申报月。"));
		// Holding this key beforehand makes the service's own attempt for org 1 fail, so the call
		// answers with a timeout; tryLock(0) does not wait.
		DLock lock = DLock.create("TCCT_DECLARESERVICEIMPL_12026-05-01");
		lock.tryLock(0);
		assertTrue(generate("1", "2026-05-10").contains("生成超时"));
		// Releasing the lock lets later calls with the same key proceed.
		lock.unlock();
	}

	@Test
	public void taxableListQueryService() throws Exception {
		// Creates org 2's first-quarter task, so the listing can carry its sbbno.
		generate("2", "2026-04-10");
		String rows = list("2026-04-10", 1L, 2L, 9L);
		assertTrue(rows, rows.matches("\\[\\{'paystatus':'wjk','declarestatus':'wbz',.*'taxauthority':501,'skssqq':'2026-03-01','skssqz':'2026-03-31','org':1,'taxcatetory':3,.*'month':'2026-03-01'.*\\{'sbbno':'XFS2_2026-01-01_2026-03-31'.*"));
		// Splitting on 'org' gives one part more than its occurrences, so 3 means two rows, and
		// org 9 contributes none.
		assertEquals(3, rows.split("'org'").length);
		// In May, only one row comes back for orgs 1 and 2.
		assertEquals(2, list("2026-05-10", 1L, 2L).split("'org'").length);
		System.setProperty("tcct.blacklist", "false");
		assertEquals("[]", list("2026-04-10", 1L));
		// Clearing the property restores the default of true for later tests.
		System.clearProperty("tcct.blacklist");
	}
}
