package com.zenvotra.pakintv;

/**
 * doyourJob2 and doyourJob3 stand where the app hides its own strings. No decoder is written
 * here: both hand their text back unchanged.
 */
public class MyUtil {

	// The values from the appsetting category: slot 1 holds "url", slot 2 "url2".
	static String[] slots = new String[3];

	public static void doyourJob(String value, int slot, int type) {
		// A slot outside 0 to 2 throws ArrayIndexOutOfBoundsException; type is ignored.
		slots[slot] = value;
	}

	public static String doyourJob2(String text, int key) {
		return text;
	}

	public static String doyourJob3(String text, int key) {
		return text;
	}
}
