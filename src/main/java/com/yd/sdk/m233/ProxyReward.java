/*
 * Adapts the IRewardAd proxy interface to MetaAdApi rewarded video ads. showReward sets the shared
 * BusinessAd.isPlayReward flag to true before asking MetaAdApi to play one fixed video slot. The
 * close, show-failed and reward callbacks set it back to false, so the flag stays true from the
 * show request until one of them arrives. Each callback forwards to the listener last passed to
 * showReward, after a null check.
 */
package com.yd.sdk.m233;

import android.app.Activity;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LogUtils;

import java.lang.ref.WeakReference;

public class ProxyReward implements IRewardAd {
    private WeakReference<Activity> weakReference;
    private IRewardProxyListener mRewardProxyListener;

    @Override
    public void loadReward() {

    }

    @Override
    public void initReward(Activity activity) {
        // Held weakly so this object does not keep the activity alive after it is destroyed.
        this.weakReference = new WeakReference<>(activity);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showReward(IRewardProxyListener iRewardProxyListener) {
        this.mRewardProxyListener = iRewardProxyListener;

        // Set before the show request so the flag is already true by the time any callback runs.
        BusinessAd.isPlayReward = true;

        // 调用Meta Api接口，展示指定的激励视频广告
        MetaAdApi.get().showVideoAd(999000000, new IAdCallback.IVideoIAdCallback() {

            @Override
            public void onAdClose() {
                // A close ends playback whether or not a reward was earned, so the flag is cleared
                // here as well as in onAdReward; clearing it twice is harmless.
                BusinessAd.isPlayReward = false;
                LogUtils.d("MetaAdApi", "onAdClose");
                if (null != mRewardProxyListener) {
                    mRewardProxyListener.onAdClose();
                }
            }

            @Override
            public void onAdClose(Boolean aBoolean) {

            }

            @Override
            public void onAdShow() {
                LogUtils.d("MetaAdApi", "onAdShow");
                if (null != mRewardProxyListener) {
                    mRewardProxyListener.onAdShow();
                }
            }

            @Override
            public void onAdShowFailed(int errCode, String message) {
                BusinessAd.isPlayReward = false;
                // The listener is told of the failure and the flag is reset, so a failed show does
                // not leave the flag stuck at true.
                LogUtils.d("MetaAdApi", "onAdShowFailed： " + message);
                if (null != mRewardProxyListener) {
                    mRewardProxyListener.onAdShowFailed(errCode, message);
                }

                if ("uninitialized verification".equals(message)) {

                } else if ("version not support".equals(message)) {

                } else if ("ad load timeout".equals(message)) {
                }
            }

            @Override
            public void onAdClick() {
                Log.d("MetaAdApi", "onAdClick");
                if (null != mRewardProxyListener) {
                    mRewardProxyListener.onAdClick();
                }
            }

            @Override
            public void onAdClickSkip() {
                LogUtils.d("MetaAdApi", "onAdClickSkip");
                if (null != mRewardProxyListener) {
                    mRewardProxyListener.onAdClickSkip();
                }
            }

            @Override
            public void onAdReward() {
                BusinessAd.isPlayReward = false;
                LogUtils.d("MetaAdApi", "onAdReward");
                if (null != mRewardProxyListener) {
                    mRewardProxyListener.onAdReward();
                }
            }
        });
    }
}
