package kd.bos.instance;

/** Host stand-in. */
public class Instance {

	public static String getAppName() { return System.getProperty("appName", "tcct"); }
	public static String getClusterName() { return System.getProperty("clusterName", "local"); }
}
