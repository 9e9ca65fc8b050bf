// Stand-in for the ad SDK: initialising it does nothing and calls no network.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId,
			boolean returnAds) {
	}
}
