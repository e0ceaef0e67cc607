/*
 * Aggregates proxies: each getter returns one ad format's proxy, or the form or account proxy, so
 * callers reach each feature through one object.
 */
package com.oo.sdk.proxy;

public interface IBaseProxyAd {
    IBannerAd getBannerProxyAd();

    ISplashAd getSplashProxyAd();

    INativeAd getNativeProxyAd();

    IFullVideoAd getFullVideoProxyAd();

    IRewardAd getRewardProxyAd();

    IInsertVideoAd getInsertVideoProxyAd();

    IInsertAd getInsertProxyAd();

    INativeBannerAd getNativeBannerProxyAd();

    INativeInsertAd getNativeInsertProxyAd();

    IFormProxy getFormProxy();

    IAccount getAccountProxy();
}
