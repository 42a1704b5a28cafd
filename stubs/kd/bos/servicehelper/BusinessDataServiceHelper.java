package kd.bos.servicehelper;

import java.io.*;
import java.util.*;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/** Host stand-in: the rows live in the JSON file that tcct.data names; null filters are left out. */
public class BusinessDataServiceHelper {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
		return read().getOrDefault(entityName, new ArrayList<>()).stream().map(row -> new DynamicObject(entityName, row))
				.filter(object -> Stream.of(filters).allMatch(filter -> filter == null || filter.test(object))).findFirst().orElse(null);
	}

	public static DynamicObject newDynamicObject(String entityName) {
		return new DynamicObject(entityName, new LinkedHashMap<>());
	}

	public static Map<String, List<Map<String, Object>>> read() {
		try {
			return MAPPER.readValue(new File(System.getProperty("tcct.data")), Map.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void write(Map<String, List<Map<String, Object>>> data) {
		try {
			MAPPER.writeValue(new File(System.getProperty("tcct.data")), data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
