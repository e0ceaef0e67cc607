/*
 * Full-screen video contract: initialize with an activity, load, check readiness, then show with a
 * listener.
 */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IFullVideoProxyListener;

public interface IFullVideoAd {
    void loadFullVideo();

    void initFullVideo(Activity activity);

    boolean isReady();

    void showFullVideo(IFullVideoProxyListener fullVideoProxyListener);
}
