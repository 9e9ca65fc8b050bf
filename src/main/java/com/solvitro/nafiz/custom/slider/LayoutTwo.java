/*
 * Builds the lock-screen page fragment: the current date and time set in the iosmain font, a
 * shimmering title read from Setting, and a camera shortcut. The root view takes focus so its key
 * listener can consume back and menu presses. The time text comes from one SimpleDateFormat whose
 * pattern depends on the 12/24 setting.
 */
package com.solvitro.nafiz.custom.slider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.games2play.android.screenlock.R;
import com.pridenor.setting.Setting;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LayoutTwo extends Fragment {
	private static float BLUR_RADIUS = 7.5f;
	private static float BITMAP_SCALE = 0.4f;
	SimpleDateFormat sdf;
	ImageView cameraopen;
	ViewGroup root;
	Typeface face;
	ShimmerTextView tv;

	/**
	 * The context argument is ignored, and each call returns a new fragment.
	 */
	public static Fragment newInstance(Context context) {
		LayoutTwo f = new LayoutTwo();
		return f;
	}

	public Shimmer shimmer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means layout parameters declared on the XML root are not
		// applied.
		root = (ViewGroup) inflater.inflate(R.layout.layout_two, null);
		getActivity().getActionBar().hide();

		face = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/iosmain.otf");
		TextView t1 = (TextView) root.findViewById(R.id.Timetext);
		TextView d = (TextView) root.findViewById(R.id.date);
		cameraopen = (ImageView) root.findViewById(R.id.cameraoption);
		tv = (ShimmerTextView) root.findViewById(R.id.shimmer_tv);

		t1.setTypeface(face);
		d.setTypeface(face);
		tv.setTypeface(face);
		tv.setText(Setting.get_TextTitle(getActivity()));

		Calendar now = Calendar.getInstance();
		// get_Timeformat must return "12" or "24" (case ignored). Any other value leaves sdf
		// unassigned before format is called.
		if (Setting.get_Timeformat(getActivity()).equalsIgnoreCase("12")) {
			sdf = new SimpleDateFormat("EEEE, d MMM, hh:mm a");
		} else if (Setting.get_Timeformat(getActivity()).equalsIgnoreCase("24")) {
			sdf = new SimpleDateFormat("EEEE, d MMM, HH:mm");

		}
		String date1 = sdf.format(now.getTime());
		// Splits at commas: "Monday, 5 Mar, 09:41 AM" gives date "Monday, 5 Mar" and time " 09:41
		// AM" with its leading space. This relies on the day and month names containing no comma.
		String[] split = date1.split(",");
		String date = split[0] + "," + split[1];
		String time = split[2];
		t1.setText("" + time);
		d.setText("" + date);

		// Only prints parse results to standard output. Any parse exception is printed and
		// ignored, so the texts already shown are unaffected.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			SimpleDateFormat dst = new SimpleDateFormat("hh:mm a");
			Date t = sdf.parse(time);
			dst.parse(time);
			System.out.println(t);
			System.out.println(dst.format(t));

		} catch (Exception e) {
			e.printStackTrace();
		}

		shimmer = new Shimmer();
		shimmer.start(tv);

		cameraopen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startCamera();
			}
		});

		// Without focus in touch mode the root view would not receive the key events handled
		// below.
		root.setFocusableInTouchMode(true);
		root.requestFocus();
		// Swallow back and menu keys on the lock screen
		root.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				} else if (keyCode == KeyEvent.KEYCODE_MENU) {

					return true;
				} else if (keyCode == KeyEvent.KEYCODE_HOME) {

					return false;
				}
				return false;
			}
		});

		return root;
	}

	public void startCamera() {
		// An implicit still-image camera intent; startActivity throws ActivityNotFoundException
		// when no installed app handles it.
		Intent i = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		startActivity(i);

	}

}
