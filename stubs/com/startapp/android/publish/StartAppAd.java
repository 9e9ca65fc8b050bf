// Stand-in for the ad SDK: a full-screen ad that loads at once and shows nothing; the splash
// shows nothing either.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		// Runs before loadAd returns; the real SDK calls back later.
		listener.onReceiveAd(new Ad());
	}

	public void showAd() {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState,
			SplashConfig config) {
	}
}
