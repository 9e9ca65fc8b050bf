/*
 * Helpers shared by the Robolectric test classes, meant to be chained: launchSetting gives the
 * settings list, clickRow or clickRowButton makes it ask for another screen, and openNext checks
 * that recorded request and builds the screen from its intent so the test carries on there.
 * Helpers pump the main looper wherever a click posts work that must land before the next
 * assertion.
 */
package com.pridenor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.km.games2play.android.screenlock.R;

import java.util.ArrayList;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app's screens as the app starts them and types on their views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** The settings list, as a user sees it once the terms are accepted. */
	static Setting launchSetting() {
		// Accepting the terms first makes Setting show the list rather than the terms page, which
		// SettingTest covers separately.
		Setting.saveuse_TC(true, RuntimeEnvironment.getApplication());
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		ShadowLooper.idleMainLooper();
		return setting;
	}

	static ListView list(Activity setting) {
		return (ListView) setting.findViewById(R.id.listView1);
	}

	static void clickRow(Activity setting, int position) {
		shadowOf(list(setting)).performItemClick(position);
		// Runs work the click posted, delayed work included, so its dialog or started screen
		// exists when this returns.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
	}

	static void clickRowButton(Activity setting, int position, int button) {
		list(setting).getChildAt(position).findViewById(button).performClick();
	}

	static Intent nextStarted() {
		// Pops the next recorded start, so each intent is returned once, and null when none is
		// left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The screen the app last asked for, which must be of the given class. */
	static Intent assertNextStarted(Class<? extends Activity> type) {
		Intent intent = nextStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen the app last asked for, which must be of the given class. */
	static <T extends Activity> T openNext(Class<T> type) {
		return Robolectric.buildActivity(type, assertNextStarted(type)).setup().get();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void clickText(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** Types digits on a keypad layout's buttons. */
	static void type(Activity keypad, String digits) {
		int[] keys = { R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
				R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9 };
		for (char digit : digits.toCharArray()) {
			// digit - '0' maps '0' to '9' onto 0 to 9; any other character indexes outside keys
			// and throws.
			keypad.findViewById(keys[digit - '0']).performClick();
		}
	}
}
