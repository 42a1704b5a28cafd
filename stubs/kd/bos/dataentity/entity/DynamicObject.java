package kd.bos.dataentity.entity;

import java.util.*;

/** Host stand-in. */
public class DynamicObject {

	public final String entityName;
	public final Map<String, Object> row;

	public DynamicObject(String entityName, Map<String, Object> row) {
		this.entityName = entityName;
		this.row = row;
	}

	/** A dotted name walks into nested objects. */
	public Object get(String name) {
		Object value = row;
		for (String part : name.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
		}
		return value;
	}

	public String getString(String name) {
		return Objects.toString(get(name), null);
	}

	public long getLong(String name) {
		return ((Number) get(name)).longValue();
	}

	public void set(String name, Object value) {
		row.put(name, value);
	}
}
