/*
 * Shows a banner through the ad API and re-shows it every minute via a main-thread handler until
 * it is hidden. After the user closes it five times, no further banners are shown for the process,
 * because the count is static. initBanner and setBannerContainer do nothing.
 */
package com.yd.sdk.m233;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.utils.LogUtils;

public class ProxyBanner  implements IBannerAd {

    private IBannerProxyListener mBannerListener;

    /**
     * Static, so it counts closes across every instance; this class never resets it.
     */
    private static int closeBannerCnt = 0;//banner广告被关闭的次数

    /**
     * Message 1 is a scheduled reshow, which runs showBanner on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 1: // 定时再次显示banner
                    LogUtils.d("显示banner...");
                    showBanner();
                    break;

            }
            return true;
        }
    });

    @Override
    public void initBanner(Activity activity) {

    }

    @Override
    public void setBannerContainer(ViewGroup bannerContainer, ViewGroup.LayoutParams params) {

    }

    @Override
    public void showBanner() {
        // After five closes this returns before rescheduling, which also ends the one-minute loop.
        if(closeBannerCnt >= 5) {
            LogUtils.d("banner关闭次数达到上限，暂不显示banner");
            return;
        }
        int bannerId=999000002;

        MetaAdApi.get().showBannerAd(bannerId, new IAdCallback() {
            @Override
            public void onAdShow() {
                LogUtils.d("MetaAdApi banner onAdShow");
                if (mBannerListener != null) {
                    mBannerListener.showBanner();
                }
            }

            @Override
            public void onAdShowFailed(int errCode, String errMsg) {
                LogUtils.d(String.format("MetaAdApi banner onAdShowFailed: code: %1d,  msg: %2s",errCode,errMsg));
            }

            @Override
            public void onAdClick() {
                LogUtils.d("MetaAdApi banner onAdClick");
            }

            @Override
            public void onAdClose() {
                LogUtils.d("MetaAdApi banner onAdClose");
                // The listener is notified before the count rises, so the fifth close still
                // reaches it.
                if (mBannerListener != null) {
                    mBannerListener.closeBanner();
                }
                closeBannerCnt++;

            }
        });

        // Replaces any pending reshow so repeated calls keep a single timer; the reshow is
        // scheduled even if this show later fails.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 60 * 1000);
    }

    @Override
    public void hideBanner() {
        // Cancelling the timer first stops the banner from coming back after it is closed.
        handler.removeMessages(1);
        MetaAdApi.get().closeBannerAd();
    }

    @Override
    public void setBannerListener(IBannerProxyListener bannerListener) {
        this.mBannerListener = bannerListener;
    }


}
