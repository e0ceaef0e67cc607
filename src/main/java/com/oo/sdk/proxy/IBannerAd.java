/*
 * Banner ad contract: initialize with an activity, place the banner in a container, show or hide
 * it, and report events to a listener.
 */
package com.oo.sdk.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.IBannerProxyListener;

public interface IBannerAd {
    void initBanner(Activity activity);

    void setBannerContainer(ViewGroup bannerContainer, ViewGroup.LayoutParams params);

    void showBanner();

    void hideBanner();

    void setBannerListener(IBannerProxyListener bannerLister);
}
