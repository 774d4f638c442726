package MelnoVio;

/**
 * Values read from the JAD at start-up, shared by the screens.
 */
public class ConfigValue {
	/**
	 * These are shared static fields: the strings are null and smidValue is 0 until they are
	 * assigned.
	 */
	public static String appName;
	public static String smid;
	public static int smidValue;
	public static String stats;
	public static String iof;
	public static String version;
	public static String vendor;

	/** Handed by GameCanvas to the banner ad library. */
	public static String adsAppId = "";
	public static String adsChannel = "";
}
