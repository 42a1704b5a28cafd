package kd.bos.dataentity.resource;

/** Host stand-in: answers the text itself. */
public class ResManager {

	public static String loadKDString(String text, String resId, String project, Object... args) {
		return text;
	}
}
