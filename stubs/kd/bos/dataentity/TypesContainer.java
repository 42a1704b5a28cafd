package kd.bos.dataentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Host stand-in. */
public class TypesContainer {

	private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

	public static Object getOrRegisterSingletonInstance(String className) {
		return INSTANCES.computeIfAbsent(className, name -> {
			try {
				return Class.forName(name).newInstance();
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
