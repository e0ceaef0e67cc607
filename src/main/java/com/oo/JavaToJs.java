/*
 * Receives messages from page JavaScript as '&'-separated strings and turns the first field into a
 * log line or an ad display call.
 */
package com.oo;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.oo.sdk.BusinessAd;

public class JavaToJs {
    @JavascriptInterface
    public void onMessage(String value) {
        // Only MYLog reads values[1], so a MYLog message without '&' throws
        // ArrayIndexOutOfBoundsException; unknown commands do nothing.
        String[] values = value.split("&");

        if(values[0].equals("MYLog")){
            Log.d("ydgame", "JS Log: ["+values[1]+"]");
        }else if(values[0].equals("ShowRewardedAd")){
            Log.d("ydgame", values[0]);
            BusinessAd.getInstance().showReward(null); //看广告
        }else if(values[0].equals("ShowInterstitialAd")){
            Log.d("ydgame", values[0]);
            BusinessAd.getInstance().showInsert(null); //插屏
        }else if(values[0].equals("ShowFullAd")){
            Log.d("ydgame", values[0]);
            BusinessAd.getInstance().showFullVideo(null);
        }
    }
}
