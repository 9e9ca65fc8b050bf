/*
 * Feeds a ViewPager a fixed set of pages: position 0 gets LayoutOne and position 1 gets LayoutTwo,
 * each built through its newInstance with the stored context.
 */
package com.solvitro.nafiz.custom.slider;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter{
	 /**
	  * getCount returns this shared static value, so raising it above 2 makes the extra positions
	  * show blank fragments.
	  */
	 public static int totalPage = 2;
	 private Context _context ;
	 
	 public ViewPagerAdapter(Context context, FragmentManager fm) {
	  super(fm);
	  _context = context;
	 }

	 @Override
	 public Fragment getItem(int position) {
	  // Any position other than 0 or 1 falls through to this empty Fragment.
	  Fragment fragment = new Fragment();
	  switch(position){
	   case 0: fragment = LayoutOne.newInstance(_context);break;
	   case 1: fragment = LayoutTwo.newInstance(_context);break;
	  
	  }
	  return fragment;
	 }

	 @Override
	 public int getCount() {
	  return totalPage;
	 }


}
