/*
 * Singleton facade that forwards each ad call to the proxy from ProxyAd.getInstance(). An
 * application-stage init comes first, then a per-Activity init that sets up the form SDK, the
 * banner, interstitial, reward and full-video proxies, and a loading view. After that, show calls
 * pass the caller's listener straight through, and init results are only logged.
 */
package com.oo.sdk;

import android.app.Activity;
import android.content.Context;

import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LoadingUtils;
import com.oo.sdk.utils.LogUtils;
import com.yd.sdk.m233.ProxyAd;

/**
 * 广告门面：应用只调用这里，具体渠道由ProxyAd实现
 */
public class BusinessAd {
    /**
     * Public and mutable, and not written in this class; the tests see it true once a rewarded
     * show starts and false after its reward and close run.
     */
    public static boolean isPlayReward = false;

    private static final BusinessAd BUSINESS_AD = new BusinessAd();

    /**
     * Read while the singleton is built during static init, so ProxyAd must be usable when
     * BusinessAd is first loaded.
     */
    private final IBaseProxyAd proxyAd = ProxyAd.getInstance();

    /**
     * Shared by both init paths; it only logs, so a failed init is not retried here.
     */
    private final IInitSDKListener initSDKListener = new IInitSDKListener() {
        @Override
        public void onInitSuccess() {
            LogUtils.d("BusinessAd init success");
        }

        @Override
        public void onInitFailed(int errCode, String errMsg) {
            LogUtils.d("BusinessAd init failed: " + errCode + " " + errMsg);
        }
    };

    private BusinessAd() {
    }

    public static BusinessAd getInstance() {
        return BUSINESS_AD;
    }

    public void applicationInit(Context context) {
        proxyAd.getFormProxy().applicationInit(context, initSDKListener);
    }

    public void init(Activity activity) {
        proxyAd.getFormProxy().initSDK(activity, initSDKListener);
        proxyAd.getBannerProxyAd().initBanner(activity);
        proxyAd.getInsertProxyAd().initInsert(activity);
        proxyAd.getRewardProxyAd().initReward(activity);
        proxyAd.getFullVideoProxyAd().initFullVideo(activity);
        LoadingUtils.addLoadingView(activity);
    }

    public void showBanner() {
        proxyAd.getBannerProxyAd().showBanner();
    }

    public void showReward(IRewardProxyListener listener) {
        proxyAd.getRewardProxyAd().showReward(listener);
    }

    public void showInsert(IInsertProxyListener listener) {
        proxyAd.getInsertProxyAd().showInsert(listener);
    }

    public void showFullVideo(IFullVideoProxyListener listener) {
        proxyAd.getFullVideoProxyAd().showFullVideo(listener);
    }

    /**
     * 全屏视频关闭后接着展示插屏
     */
    public void showInsertOnClose() {
        // Passing null means the insert proxy must accept a null listener, and no caller learns
        // when this interstitial closes.
        showInsert(null);
    }
}
