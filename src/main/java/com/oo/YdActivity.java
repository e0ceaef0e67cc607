/*
 * Hosts the game page in a browser activity: it registers a JavaToJs bridge on the WebView,
 * initializes the ad singleton, and routes string commands from onJniCall through a main-looper
 * Handler to ad display calls.
 */
package com.oo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;

import com.oo.sdk.BusinessAd;

import demo.activity.BrowserActivity;

public class YdActivity extends BrowserActivity{

    final static int HANDLER_MSG_CALLJAVA = 1000;
    private static JavaToJs j2s;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content view is set, so this call
        // precedes super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        
        // mWebView is read after super.onCreate; if it is null, no bridge is registered and page
        // calls to JavaToJs are unavailable.
        if(mWebView != null) {
			Log.d("ydgame", "mWebView != null");
            //新建实例
            j2s = new JavaToJs();
            mWebView.addJavascriptInterface(j2s, "JavaToJs");
        }

        BusinessAd.getInstance().init(this);

    }

    /**
     * Bound to the main looper, so callJava always runs on the UI thread whatever thread sent the
     * message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == HANDLER_MSG_CALLJAVA){
                callJava((String) msg.obj);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Can be called from any thread; the command is only queued here and handled later by the
     * handler.
     */
    public void onJniCall(String data) {
        Message msg = new Message();
        msg.what = HANDLER_MSG_CALLJAVA;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    private void callJava(String value){
        // Every command except OnTick is logged.
        if(!value.equals("OnTick")){
            Log.i("ydgame", "callJava: "+value);
        }

        // ShowRewarVideoAd and ShowMistakeRewardAd trigger the same reward call, while unknown
        // commands, including OnTick, do nothing.
        if(value.equals("ShowBanner")){
            BusinessAd.getInstance().showBanner();
        }else if(value.equals("ShowRewarVideoAd")) {
            BusinessAd.getInstance().showReward(null);
        }else if(value.equals("ShowInsert")) {
            BusinessAd.getInstance().showInsert(null);
        }else if(value.equals("ShowFullScreen")) {
            BusinessAd.getInstance().showFullVideo(null);
        }else if(value.equals("ShowMistakeRewardAd")) {
            BusinessAd.getInstance().showReward(null);
        }

    }

}
