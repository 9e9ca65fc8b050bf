/*
 * Covers Setting's two faces: the terms page shown until the terms are accepted, and the
 * thirteen-row list shown after. Tests reach rows by position, so reordering the adapter's rows
 * breaks them, and they check results through dialogs, toasts, started intents or preferences read
 * back through Setting's static getters.
 */
package com.pridenor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.km.games2play.android.screenlock.R;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTest {
	private static final String POLICY = "http://www.policy-site.example/privacypolicy.php";
	private static final String STORE = "market://details?id=com.km.games2play.android.screenlock";

	/**
	 * Shared by the terms page and row 12, which both show the licence in the same kind of dialog;
	 * closing it needs the looper idled.
	 */
	private static void assertEulaShownAndClosed() {
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(eula.isShowing());
		assertTrue(shadowOf(eula).getMessage().toString().contains("Screen Lock"));
		eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(eula.isShowing());
	}

	@Test
	public void termsOnFirstStart() {
		// No terms accepted yet, so this start shows the terms page, whose exit text finishes the
		// activity.
		Setting exiting = Robolectric.buildActivity(Setting.class).setup().get();
		exiting.findViewById(R.id.exittext).performClick();
		assertTrue(exiting.isFinishing());

		Setting terms = Robolectric.buildActivity(Setting.class).setup().get();
		// While the terms are pending, the list layout is not set, so its id finds nothing.
		assertNull(terms.findViewById(R.id.listView1));
		terms.findViewById(R.id.tc).performClick();
		assertEulaShownAndClosed();
		terms.findViewById(R.id.btc).performClick();
		assertEulaShownAndClosed();
		terms.findViewById(R.id.pp).performClick();
		assertEquals(POLICY, nextStarted().getDataString());
		terms.findViewById(R.id.bpp).performClick();
		assertEquals(POLICY, nextStarted().getDataString());

		// Accepting stores the flag, finishes this instance and starts a fresh Setting, which then
		// shows the list.
		terms.findViewById(R.id.eccessbutton).performClick();
		assertTrue(Setting.get_TC(terms));
		assertTrue(terms.isFinishing());
		Setting list = openNext(Setting.class);
		assertEquals(13, list(list).getAdapter().getCount());
	}

	@Test
	public void settingsListWithBannerAndMenu() {
		Setting setting = launchSetting();
		ListView list = list(setting);
		View row = list.getChildAt(5);
		assertEquals("Wallpapers", ((TextView) row.findViewById(R.id.txtTitle)).getText());
		assertNotNull(((ImageView) row.findViewById(R.id.imgIcon)).getDrawable());
		// Row 4 shows its extra button and row 5 hides it, so the adapter decides visibility per
		// row.
		assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.button1).getVisibility());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.button1).getVisibility());
		RelativeLayout layout = (RelativeLayout) setting.findViewById(R.id.setting);
		// The banner must be the root layout's last child, added after the inflated content.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof Banner);

		Menu menu = new RoboMenu(setting);
		setting.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.rate));
		shadowOf(setting).clickMenuItem(R.id.moreapp);
		assertTrue(nextStarted().getDataString().contains("store/apps/dev"));
		// With activity checking on, Robolectric refuses intents no activity can handle, so the
		// second tap takes the failure path, which shows a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(setting).clickMenuItem(R.id.moreapp);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle"));

		setting.onBackPressed();
		assertTrue(setting.isFinishing());
	}

	@Test
	public void dateFormatSavedAtOnceAndCancelSavesNothing() {
		Setting setting = launchSetting();
		// Row 6 is the time format: choosing an item saves at once and closes the dialog, with no
		// OK step.
		clickRow(setting, 6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(1);
		assertEquals("24", Setting.get_Timeformat(setting));
		assertFalse(dialog.isShowing());

		clickRow(setting, 6);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel must close without writing, so the earlier choice of 24 survives.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("24", Setting.get_Timeformat(setting));
	}

	@Test
	public void slideTextSavedUnlessEmpty() {
		Setting setting = launchSetting();
		clickRow(setting, 7);
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView text = (TextView) dialog.findViewById(R.id.commetedittext);
		assertEquals(">Slide to unlock", text.getText().toString());
		text.setText("Hello");
		dialog.findViewById(R.id.btn_ok1).performClick();
		assertEquals("Hello", Setting.get_TextTitle(setting));

		clickRow(setting, 7);
		// Neither an empty entry confirmed with OK nor new text dismissed with Cancel may replace
		// the saved text.
		text.setText("");
		dialog.findViewById(R.id.btn_ok1).performClick();
		clickRow(setting, 7);
		text.setText("Other");
		dialog.findViewById(R.id.btn_cancel1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Hello", Setting.get_TextTitle(setting));
	}

	@Test
	public void rateUsOnlineAndOffline() {
		Setting setting = launchSetting();
		clickRow(setting, 9);
		assertEquals(STORE, nextStarted().getDataString());

		ShadowConnectivityManager network = shadowOf(
				(ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Clearing both the mobile and the wifi network info makes the app treat the device as
		// offline.
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(setting).clickMenuItem(R.id.rate);
		// Offline, rating starts nothing and shows a toast instead.
		assertNull(nextStarted());
		assertEquals("check your internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensChooserWithStoreLink() {
		Setting setting = launchSetting();
		clickRow(setting, 10);
		Intent chooser = nextStarted();
		// Sharing wraps a send intent in a chooser, and the store link is the tail of its text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Screen Lock", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"details?id=com.km.games2play.android.screenlock"));
	}

	@Test
	public void privacyPolicyAndEulaRows() {
		Setting setting = launchSetting();
		// Row 11 opens the privacy policy page and row 12 the licence dialog.
		clickRow(setting, 11);
		assertEquals(POLICY, nextStarted().getDataString());
		clickRow(setting, 12);
		assertEulaShownAndClosed();
	}
}
