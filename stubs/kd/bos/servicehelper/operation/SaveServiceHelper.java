package kd.bos.servicehelper.operation;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/** Host stand-in: writes the rows to the data file. */
public class SaveServiceHelper {

	public static synchronized void save(DynamicObject[] objects) {
		Map<String, List<Map<String, Object>>> data = BusinessDataServiceHelper.read();
		for (DynamicObject object : objects) {
			data.computeIfAbsent(object.entityName, name -> new ArrayList<>()).add(object.row);
		}
		BusinessDataServiceHelper.write(data);
	}
}
