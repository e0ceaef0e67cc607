package com.oo;

import android.content.Context;

import com.oo.sdk.BusinessAd;

import demo.MyApplication;

public class YdApp extends MyApplication {
	@Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

	@Override
	public void onCreate() {
		super.onCreate();
        BusinessAd.getInstance().applicationInit(this);
	}
}
