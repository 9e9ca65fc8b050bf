/*
 * Plain holder; the constructor copies both values unchecked and the fields stay public.
 */
package com.pridenor.setting;

/**
 * One settings row: its icon and title, as WeatherAdapter binds them.
 */
public class Weather {
	public int icon;
	public String title;

	public Weather(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}
}
