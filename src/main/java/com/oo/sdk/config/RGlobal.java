/*
 * Holds one shared Context for static lookups; getContext returns null until setContext runs.
 */
package com.oo.sdk.config;

import android.content.Context;

public class RGlobal {
    private static Context context;

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
