/*
 * Keeps the given activity and builds a fresh dialog from two string resources on each show(); the
 * null button listener leaves closing to the dialog.
 */
package com.pridenor.setting;

import android.app.Activity;
import android.app.AlertDialog;

import com.km.games2play.android.screenlock.R;

/**
 * Shows the app's licence in a dialog that its button closes.
 */
public class SimpleEula {
	private Activity activity;

	public SimpleEula(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle(R.string.eula_title)
				.setMessage(R.string.eula).setPositiveButton("OK", null).show();
	}
}
