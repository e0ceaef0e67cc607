/*
 * Adapts the IInsertAd proxy interface to MetaAdApi interstitial ads. initInsert stores the
 * activity, isReady reports true, and showInsert asks MetaAdApi to show one fixed interstitial
 * slot. Each show, show-failure, click and close callback is logged and then forwarded to the
 * listener handed to showInsert.
 */
package com.yd.sdk.m233;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.utils.LogUtils;

import java.lang.ref.WeakReference;

public class ProxyInsert implements IInsertAd {

    private WeakReference<Activity> weakReference;
    private IInsertProxyListener mInsertProxyListener;

    @Override
    public void loadInsert() {

    }

    @Override
    public void initInsert(Activity activity) {
        // A weak reference lets the activity be garbage-collected once nothing else holds it, so
        // this object never keeps a destroyed activity alive.
        this.weakReference = new WeakReference<>(activity);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showInsert(IInsertProxyListener iInsertProxyListener) {

        // The callback reads this field when it fires rather than capturing the argument, so a
        // later showInsert call redirects events from any earlier, still-pending ad to the newer
        // listener.
        mInsertProxyListener = iInsertProxyListener;

        // 调用Meta Api接口，展示指定的插屏广告
        MetaAdApi.get().showInterstitialAd(999000003, new IAdCallback() {
            @Override
            public void onAdShow() {
                LogUtils.d("233插屏广告展示");
                // If showInsert was given null, events are only logged.
                if (null != mInsertProxyListener) {
                    mInsertProxyListener.onInsertShow();
                }
            }

            @Override
            public void onAdShowFailed(int errCode, String message) {
                LogUtils.d(String.format("MetaApi insertAd onAdShowFailed: code: %1d,  msg: %2s", errCode, message));

                if (null != mInsertProxyListener) {
                    mInsertProxyListener.onInsertShowFailed(errCode, message);
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.d("233插屏广告被点击");
                if (null != mInsertProxyListener) {
                    mInsertProxyListener.onInsertClick();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.d("233插屏广告被关闭");
                if (null != mInsertProxyListener) {
                    mInsertProxyListener.onInsertClose();
                }
            }
        });
    }

}
