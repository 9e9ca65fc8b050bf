/*
 * Follows the lock from the settings switch, which needs a stored PIN and starts UpdateService,
 * through the service's screen-off broadcast to the lock screen, its keys and keypad, and the
 * four-hour limit on the keypad's full-screen ad. State passes through shared preferences and the
 * static LayoutOne.lastTime.
 */
package com.pridenor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.km.games2play.android.screenlock.R;
import com.solvitro.nafiz.custom.slider.Buttonclick;
import com.solvitro.nafiz.custom.slider.LayoutOne;
import com.solvitro.nafiz.custom.slider.UpdateService;
import com.solvitro.nafiz.custom.slider.ViewPagerStyle1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

public class LockTest extends AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sends a full down-up pair, as a real key press does; the key counts as swallowed if the
	 * activity has not started finishing.
	 */
	private static boolean swallowed(Activity lock, int keyCode) {
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return !lock.isFinishing();
	}

	@Test
	public void lockSwitchNeedsPinThenStartsService() {
		Setting setting = launchSetting();
		// With no PIN stored, row 1's off button only shows the set-PIN alert; once a PIN exists
		// the same button switches the lock on.
		clickRowButton(setting, 1, R.id.off);
		assertEquals("Plase set pin",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(Setting.get_enablelock_Button(setting));

		Buttonclick.savelock3(setting, 1234);
		clickRowButton(setting, 1, R.id.off);
		assertTrue(Setting.get_enablelock_Button(setting));
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		clickRowButton(setting, 1, R.id.onbtn);
		assertFalse(Setting.get_enablelock_Button(setting));
	}

	@Test
	public void screenOffShowsLockOnlyWhileSwitchedOn() {
		Buttonclick.savelock3(app, 1234);
		ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class)
				.create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertNull(nextStarted());

		Setting.saveuse_enablelock_Button(true, app);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		Intent lock = assertNextStarted(ViewPagerStyle1Activity.class);
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		service.destroy();
	}

	@Test
	public void lockScreenClockThenKeypad() {
		Setting setting = launchSetting();
		clickRow(setting, 1);
		ViewPagerStyle1Activity lock = openNext(ViewPagerStyle1Activity.class);
		ViewPager pager = (ViewPager) lock.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(">Slide to unlock", text(lock, R.id.shimmer_tv));
		// With no format saved the clock is 12-hour: a leading space, two-digit hour and minute,
		// then AM or PM in either case.
		assertTrue(text(lock, R.id.Timetext).matches(" \\d\\d:\\d\\d [AaPp][Mm]"));
		assertTrue(swallowed(lock, KeyEvent.KEYCODE_BACK));
		assertTrue(swallowed(lock, KeyEvent.KEYCODE_MENU));

		pager.setCurrentItem(0);
		// With no PIN stored, an entry is checked and not kept.
		type(lock, "9999");
		assertEquals(0, Buttonclick.getpassword(app));
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		// A wrong four-digit entry vibrates for 500 ms, sets an animation on the fourth dot and
		// leaves the process alive.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		assertNotNull(lock.findViewById(R.id.pin_4).getAnimation());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// Stored after the screen was built, so the keypad must read the PIN at entry time, not at
		// creation.
		Buttonclick.savelock3(app, 1234);
		lock.findViewById(R.id.clear).performClick();
		assertEquals("", text(lock, R.id.pin_1));
		type(lock, "1234");
		// A correct entry unlocks by killing the app's own process, which ShadowProcess records
		// instead of doing.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void keypadAdAtMostOnceInFourHours() {
		Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup();
		// The first setup records an ad time, so lastTime has left zero.
		long first = LayoutOne.lastTime;
		assertTrue(first > 0);
		Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup();
		assertEquals(first, LayoutOne.lastTime);

		// 5 * 60 * 60 * 1000 is 18,000,000 ms, five hours, past the four-hour window, so the next
		// setup may show the ad again and move lastTime forward.
		LayoutOne.saveLastFullAdsTime(app, first - 5 * 60 * 60 * 1000);
		Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup();
		assertTrue(LayoutOne.lastTime >= first);

		// An ad that arrives after its page has gone still records its time.
		LayoutOne.saveLastFullAdsTime(app, 1);
		new LayoutOne().Startappadd(Robolectric.buildActivity(Activity.class).get());
		assertTrue(LayoutOne.lastTime >= first);
	}
}
