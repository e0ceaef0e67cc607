/*
 * Account operations a proxy must provide: login and exit report results through listeners, while
 * privacy takes only the current activity.
 */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;

public interface IAccount {
    void login(Activity activity, ILoginProxyListener loginProxyListener);

    void privacy(Activity activity);

    void exit(Activity activity, IExitProxyListener exitProxyListener);
}
