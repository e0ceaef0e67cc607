package com.oo.sdk.proxy;

public interface IBaseProxyAd {
    IBannerAd getBannerProxyAd();

    ISplashAd getSplashProxyAd();

    INativeAd getNativeProxyAd();

    IFullVideoAd getFullVideoProxyAd();

    IRewardAd getRewardProxyAd();

    IInsertVideoAd getgetInsertVideoProxyAd();

    IInsertAd getInsertProxyAd();

    INativeBannerAd getNativeBannerProxyAd();

    INativeInsertAd getNativeInsertProxyAd();

    IFormProxy getFormProxy();

    IAccount getAccountProxy();
}
