/*
 * Registers the screen-off receiver in onCreate and removes it in onDestroy, so locking happens
 * only between those calls. Each broadcast reads the lock switch and stored PIN afresh, so
 * changing either takes effect at the next screen-off without restarting the service.
 */
package com.solvitro.nafiz.custom.slider;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.pridenor.setting.Setting;

/**
 * While it runs, brings up the lock screen each time the screen turns off, if the lock is switched
 * on and a PIN is stored.
 */
public class UpdateService extends Service {
	private BroadcastReceiver screenOffReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		// Screen-off can only be received by a receiver registered at run time.
		screenOffReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (Setting.get_enablelock_Button(context)
						&& Buttonclick.getpassword(context) != 0) {
					Intent lock = new Intent(context, ViewPagerStyle1Activity.class);
					// Required, as the activity is started from a service context rather than from
					// an activity.
					lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(lock);
				}
			}
		};
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
