/*
 * Plays a full-screen video ad on demand, skipping it while a rewarded video is playing or while
 * the cooldown from ConfigParser has not elapsed. The cooldown clock starts in initFullVideo and
 * restarts whenever an ad closes. Callbacks go to the listener passed to the latest showFullVideo
 * call.
 */
package com.yd.sdk.m233;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.LogUtils;

import java.util.Date;

public class ProxyFullVideo implements IFullVideoAd {
    private IFullVideoProxyListener mFullVideoProxyListener;

    /**
     * Milliseconds since the epoch; it stays zero until initFullVideo, so a show before init
     * passes the cooldown check.
     */
    private long lastShowFullVideoTime = 0;

    @Override
    public void loadFullVideo() {

    }

    @Override
    public void initFullVideo(Activity activity) {
        // Starting the clock here means even the first ad waits out a full cooldown after init.
        lastShowFullVideoTime = new Date().getTime();
    }

    @Override
    public boolean isReady() {
        // Always reports ready, so the gating happens only inside showFullVideo.
        return true;
    }


    @Override
    public void showFullVideo(IFullVideoProxyListener proxyListener) {
        // Stored before the checks, so even a skipped call replaces the listener that an earlier,
        // still-playing ad reports to.
        mFullVideoProxyListener = proxyListener;

        if (BusinessAd.isPlayReward) {
            LogUtils.d("正在播放激励视频,不展示全屏视频");
            return;
        }

        if(!isCanPlayFullScreen()) {
            LogUtils.d("全屏视频冷却中");
            return;
        }

		int slotId;
        // The config switch chooses which of the two slots is requested.
        if(ConfigParser.getInstance().isSwitchFullRewardAD())
            slotId=999000000;
        else
            slotId=999000001;
        MetaAdApi.get().showVideoAd(slotId, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                LogUtils.d("MetaAdApi FullVideo onAdShow");
            }

            @Override
            public void onAdShowFailed(int errCode, String errMsg) {
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdShowFailed(errCode, errMsg);
                }
                LogUtils.d("MetaAdApi FullVideo onAdShowFailed： " + errMsg);

                if ("uninitialized verification".equals(errMsg)) {

                }

                if ("version not support".equals(errMsg)) {

                }

                if ("ad load timeout".equals(errMsg)) {

                }


            }

            @Override
            public void onAdClick() {
                LogUtils.d("MetaAdApi FullVideo onAdClick");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {

                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClose();
                }

                // Closing also asks the business layer to show an interstitial, then restarts the
                // cooldown.
                BusinessAd.getInstance().showInsertOnClose();

                /**
                 * 关闭全屏广告,记录开始前冷却时间
                 */
                setShowFullScreen();
            }

            @Override
            public void onAdClose(Boolean aBoolean) {

            }

            @Override
            public void onAdClickSkip() {
                LogUtils.d("MetaAdApi FullVideo onAdClickSkip");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClickSkip();
                }
            }

            @Override
            public void onAdReward() {
                LogUtils.d("MetaAdApi FullVideo onAdReward");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdReward();
                }
            }
        });
    }

    public void setShowFullScreen(){
        lastShowFullVideoTime = new Date().getTime();
    }

    public boolean isCanPlayFullScreen(){
        long curTime = new Date().getTime();

        // The cooldown is compared with a millisecond difference using strict greater-than: if it
        // returns 30000, a call exactly 30000 ms after the last close is refused and one at 30001
        // ms plays.
        return (curTime - lastShowFullVideoTime) > ConfigParser.getInstance().getVideoCoolTime();
    }

}
