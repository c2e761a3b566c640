// Stand-in for the Vitamio player: Android's own player needs no native libraries to unpack.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
