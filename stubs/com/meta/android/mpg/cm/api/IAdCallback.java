/* Stand-in for the 233 (Meta) ad SDK (an ad service, not rebuilt here): only what the app calls. */
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int errCode, String errMsg);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClose(Boolean aBoolean);

        void onAdClickSkip();

        void onAdReward();
    }
}
