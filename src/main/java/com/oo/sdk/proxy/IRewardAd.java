/*
 * Reward ad contract: initialize, load, check readiness, then show with an event listener.
 */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IRewardProxyListener;

public interface IRewardAd {
    void loadReward();

    void initReward(Activity activity);

    boolean isReady();

    void showReward(IRewardProxyListener rewardProxyListener);
}
