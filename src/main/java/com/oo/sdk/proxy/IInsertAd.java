/*
 * Insert ad contract: initialize, load, check readiness, then show with an event listener.
 */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IInsertProxyListener;

public interface IInsertAd {
    void loadInsert();

    void initInsert(Activity activity);

    boolean isReady();

    void showInsert(IInsertProxyListener insertProxyListener);
}
