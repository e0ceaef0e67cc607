/*
 * Receives reward ad events: shown, show failure with a code, click, skip, reward and close.
 */
package com.oo.sdk.proxy.listener;

public interface IRewardProxyListener {
    void onAdShow();

    void onAdShowFailed(int errCode, String errMsg);

    void onAdClick();

    void onAdClickSkip();

    void onAdReward();

    void onAdClose();
}
