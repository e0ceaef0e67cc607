package com.oo;

import android.content.Context;

import com.oo.sdk.BusinessAd;

import demo.MyApplication;

public class YdApp extends MyApplication {
	@Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BusinessAd.getInstance().applicationInit(this);
    }

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
