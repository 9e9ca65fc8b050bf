/*
 * Builds a scrolling column of tappable images in code, one per entry of Privew.themedrawable, and
 * stores the tapped entry's array index in private shared preferences under WALLPAPER before
 * closing. get_wallpaper reads the index back for other screens, which use it to index that same
 * array, so a stored value stays valid only while the array keeps its order and length.
 */
package com.pridenor.wall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solvitro.nafiz.custom.slider.Privew;

/**
 * Lists the ten wallpapers, th1 to th10. Tapping one stores its index and closes the screen.
 */
public class Thememainactivity extends Activity {
	private static final String PROJECT_NAME = "PROJECT_NAME";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < Privew.themedrawable.length; i++) {
			// Copied into a final local so each listener keeps its own index rather than reading
			// the loop counter.
			final int index = i;
			ImageView wallpaper = new ImageView(this);
			wallpaper.setImageResource(Privew.themedrawable[i]);
			wallpaper.setScaleType(ImageView.ScaleType.CENTER_CROP);
			wallpaper.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					save_wallpaper(index, getApplicationContext());
					finish();
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 200);
			params.setMargins(0, 0, 0, 8);
			list.addView(wallpaper, params);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}

	/**
	 * Returns the chosen wallpaper's index, 0 to 9, and 0 until one is chosen.
	 */
	public static int get_wallpaper(Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		return appSharedPrefs.getInt("WALLPAPER", 0);
	}

	private static void save_wallpaper(int index, Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putInt("WALLPAPER", index);
		// commit writes synchronously, so the index is stored before finish() runs.
		prefsEditor.commit();
	}
}
