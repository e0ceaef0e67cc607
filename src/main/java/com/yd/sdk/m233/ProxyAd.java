/*
 * Singleton entry point that hands out this module's ad implementations. Banner, interstitial,
 * rewarded, full-screen video and the form proxy come from one shared holder, while the other ad
 * kinds and the account proxy return null. Each getter returns the same instance on every call.
 */
package com.yd.sdk.m233;

import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.ISplashAd;

public class ProxyAd implements IBaseProxyAd {


    private static final ProxyAd PROXY_AD = new ProxyAd();

    private ProxyAd(){}

    public static ProxyAd getInstance(){
        return PROXY_AD;
    }

    @Override
    public IBannerAd getBannerProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.bannerAd;
    }

    @Override
    public INativeBannerAd getNativeBannerProxyAd(){return null;}

    @Override
    public ISplashAd getSplashProxyAd() {return null; }

    @Override
    public IInsertAd getInsertProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.insertAd;
    }

    @Override
    public INativeInsertAd getNativeInsertProxyAd() {
        return null;
    }

    @Override
    public IRewardAd getRewardProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.rewardAd;
    }

    @Override
    public IInsertVideoAd getInsertVideoProxyAd() {
        return null;
    }

    @Override
    public IFullVideoAd getFullVideoProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.fullVideoAd;
    }

    @Override
    public INativeAd getNativeProxyAd() {
        return null;
    }

    @Override
    public IFormProxy getFormProxy() {
        return ProxyAdHolder.PROXYADHOLDER.formProxy;
    }

    @Override
    public IAccount getAccountProxy() {
        return null;
    }


    /**
     * The enum constant builds all five implementations together the first time any getter touches
     * the holder, and they live for the rest of the process.
     */
    private enum ProxyAdHolder {
        PROXYADHOLDER;

        public IBannerAd bannerAd;
        public IInsertAd insertAd;
        public IRewardAd rewardAd;
        public IFullVideoAd fullVideoAd;
        public IFormProxy formProxy;

        ProxyAdHolder(){
            // These objects keep per-instance state such as listeners and cooldown times, so
            // callers should go through the getters rather than create their own.
            this.formProxy = new FormProxy();
            this.bannerAd = new ProxyBanner();
            this.insertAd = new ProxyInsert();
            this.rewardAd = new ProxyReward();
            this.fullVideoAd = new ProxyFullVideo();
        }
    }
}
