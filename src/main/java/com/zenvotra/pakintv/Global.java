package com.zenvotra.pakintv;

/**
 * Ad flags that the splash screen reads from the server's adsetting category; "1" turns one on.
 */
public class Global {
	/**
	 * Each flag starts at "0", so its ad stays off until set otherwise.
	 */
	public static String admobBannerEnabled = "0";
	public static String admobinterstitialEnabled = "0";
	public static String vediobackclickintertitialenabled = "0";
	public static String startappinterstitailenabled = "0";
	public static String appnextAddsEnabled = "0";
}
