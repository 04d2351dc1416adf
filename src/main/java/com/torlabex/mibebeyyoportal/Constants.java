/*
 * Holds app-wide values: fixed strings and a splash delay, plus mutable TOKEN and
 * COLOR_NOTI_CIRCLE, which the push service writes or reads at runtime.
 */
package com.torlabex.mibebeyyoportal;

import android.content.Context;

public class Constants {
	public static String TOKEN = "";
	public static Context context;
	public final static int DELAY_SPLASH = 5;
	public final static String COMPANY = "mibebeyyoportal";
	public final static String PROJECT_ID = "430617375416";
	public final static String URL = "http://www.mibebeyyo.com";
	public final static String NOTIFICATION_TITLE = "Mibebeyyo";
	public static String COLOR_NOTI_CIRCLE = "#F35264";
}
