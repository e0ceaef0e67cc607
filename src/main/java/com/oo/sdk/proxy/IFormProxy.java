/*
 * Starts an ad SDK either at application start or from an activity, reporting the result to a
 * listener.
 */
package com.oo.sdk.proxy;

import android.app.Activity;
import android.content.Context;

import com.oo.sdk.proxy.listener.IInitSDKListener;

public interface IFormProxy {
    void applicationInit(Context applicationContext, IInitSDKListener initSDKListener);

    void initSDK(Activity activity, IInitSDKListener initSDKListener);
}
