package utility;

import android.content.Context;

/**
 * The store links of this game, built from its package name.
 */
public class Defaultdata {
	public static String defaultUrl, RateUrl;

	/**
	 * Must run before either link is read; until then both are null.
	 */
	public static void store(Context context) {
		String id = context.getPackageName();
		RateUrl = "market://details?id=" + id;
		defaultUrl = "https://play.google.com/store/apps/details?id=" + id;
	}
}
