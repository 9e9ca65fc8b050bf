/*
 * Inflates the pager layout, paints the stored wallpaper as its background and gives the pages to
 * ViewPagerAdapter; the current item is set only after the adapter, once pages exist.
 */
package com.solvitro.nafiz.custom.slider;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.km.games2play.android.screenlock.R;
import com.pridenor.wall.Thememainactivity;

/**
 * The lock screen: the keypad (page 0) and the clock (page 1) over the chosen wallpaper. It opens
 * on the clock page.
 */
public class ViewPagerStyle1Activity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_style1);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// Throws if the stored index lies outside Privew.themedrawable.
		pager.setBackgroundResource(Privew.themedrawable[Thememainactivity
				.get_wallpaper(getApplicationContext())]);
		pager.setAdapter(new ViewPagerAdapter(this, getSupportFragmentManager()));
		pager.setCurrentItem(1);
	}
}
