/*
 * Runs the base application setup first, then the ad singleton's application-level initialization.
 */
package com.oo;

import com.oo.sdk.BusinessAd;

import demo.MyApplication;

public class YdApp extends MyApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		BusinessAd.getInstance().applicationInit(this);
	}
}
