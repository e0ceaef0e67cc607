/* Stand-in for the 233 (Meta) ad SDK (an ad service, not rebuilt here): only what the app calls. */
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int errCode, String errMsg);
}
