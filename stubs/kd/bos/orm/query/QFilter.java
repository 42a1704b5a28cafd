package kd.bos.orm.query;

import kd.bos.dataentity.entity.DynamicObject;

/** Host stand-in: "=" only; values compare as text, so any number type matches. */
public class QFilter {

	private final String property;
	private final Object value;

	public QFilter(String property, String cp, Object value) {
		this.property = property;
		this.value = value;
	}

	public boolean test(DynamicObject object) {
		return String.valueOf(object.get(property)).equals(String.valueOf(value));
	}
}
