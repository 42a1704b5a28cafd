package kd.bos.logging;

import org.slf4j.LoggerFactory;

/** Host stand-in: logs through slf4j. */
public class LogFactory {

	public static Log getLog(Class<?> type) {
		return LoggerFactory.getLogger(type)::info;
	}
}
