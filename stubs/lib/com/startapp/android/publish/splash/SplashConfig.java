// Stand-in for the StartApp ad SDK's splash settings: it keeps nothing, as no splash ad shows.
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme { OCEAN }

	public enum Orientation { LANDSCAPE }

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		return this;
	}
}
