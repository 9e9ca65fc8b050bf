/*
 * Counts app launches in the "apprater" preferences and, once the count reaches
 * LAUNCHES_UNTIL_PROMPT, shows a dialog asking the user to rate the app in the store. app_launched
 * must run before showRateDialog, because it fills APP_TITLE and APP_PNAME, which the dialog text
 * and the store link read. It also hands its preferences editor to the dialog, so the Rate button
 * can set dontshowagain. "Remind me later" only closes the dialog, so the prompt returns on the
 * next launch.
 */
package com.solvitro.nafiz.custom.slider;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.km.games2play.android.screenlock.R;
import com.pridenor.setting.Setting;

public class AppRater {
	/**
	 * With the value 1, the first counted launch already qualifies: the count goes from 0 to 1,
	 * and 1 >= 1.
	 */
	private final static int LAUNCHES_UNTIL_PROMPT = 1;
	private static String APP_TITLE;
	private static String APP_PNAME;

	public static void app_launched(Context mContext) {
		APP_TITLE = mContext.getResources().getString(R.string.app_name);
		APP_PNAME = mContext.getResources().getString(R.string.pkg_name);
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the Rate button has set this flag, launches are no longer counted and the dialog
		// never appears again.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Zero means no first-launch time is stored yet, so the current time is written only on
		// the first pass through here.
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		} 
		// The dialog gets the editor before commit, and the commit below writes the count and date
		// while the dialog is still open.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT)
				showRateDialog(mContext, editor);
		
		
		editor.commit();
	}
	public static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate - Lock Screen");
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using " + APP_TITLE
				+ ", please take a moment to rate it. Thanks for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);
		Button b1 = new Button(mContext);
		b1.setText("Rate " + APP_TITLE);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent wnt = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ APP_PNAME));
				try {
					mContext.startActivity(wnt);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(mContext, "No application can handle this request.",
							Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
				// The flag is set after the try/catch, so the prompt ends even when no store app
				// could be opened.
				editor.putBoolean("dontshowagain", true);
				editor.commit();
			}
		});
		
		ll.addView(b1);
		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b2);
		dialog.setContentView(ll);
		try{
			// Shows the dialog through runOnUiThread on the activity held in Setting.setting. If
			// that throws, the exception is only printed and the dialog is not shown.
			Setting.setting.runOnUiThread(new Runnable() {
				public void run() {
		dialog.show();
				}
			});
		}catch(Exception ex){
			System.out.println("dddddddd"+ex);
		}
	}

}
