/* Stand-in for the 233 (Meta) ad SDK (an ad service, not rebuilt here): only what the app calls. */
package com.meta.android.mpg.cm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

/**
 * Init with an empty app key fails, else succeeds. A show before a successful init fails with
 * "uninitialized verification"; after it a video shows, then rewards and closes on the main looper
 * (as a played video would), an interstitial shows and closes, a banner shows until closeBannerAd.
 */
public class MetaAdApi {
    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi INSTANCE = new MetaAdApi();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private IAdCallback bannerCallback;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, InitCallback callback) {
        Log.d(TAG, "init " + appKey);
        initialized = !TextUtils.isEmpty(appKey);
        if (initialized) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(-1, "empty app key");
        }
    }

    private boolean canShow(String kind, int slotId, IAdCallback callback) {
        Log.d(TAG, "show " + kind + " " + slotId);
        if (!initialized) {
            callback.onAdShowFailed(-1, "uninitialized verification");
        }
        return initialized;
    }

    public void showVideoAd(int slotId, final IAdCallback.IVideoIAdCallback callback) {
        if (canShow("video", slotId, callback)) {
            callback.onAdShow();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdReward();
                    callback.onAdClose();
                }
            });
        }
    }

    public void showInterstitialAd(int slotId, IAdCallback callback) {
        if (canShow("interstitial", slotId, callback)) {
            callback.onAdShow();
            callback.onAdClose();
        }
    }

    public void showBannerAd(int slotId, IAdCallback callback) {
        if (canShow("banner", slotId, callback)) {
            bannerCallback = callback;
            callback.onAdShow();
        }
    }

    public void closeBannerAd() {
        Log.d(TAG, "closeBannerAd");
        if (bannerCallback != null) {
            bannerCallback.onAdClose();
            bannerCallback = null;
        }
    }
}
