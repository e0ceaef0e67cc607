/*
 * Receives full-screen video events: show failure with a code, click, skip, reward and close.
 */
package com.oo.sdk.proxy.listener;

public interface IFullVideoProxyListener {
    void onAdShowFailed(int errCode, String errMsg);

    void onAdClick();

    void onAdClickSkip();

    void onAdReward();

    void onAdClose();
}
