/*
 * Lets page JavaScript reach Java: each @JavascriptInterface method forwards its call to the
 * matching method of the callback given at construction.
 */
package demo.util;

import android.webkit.JavascriptInterface;

public class DemoH5GamJavascriptLocalObj {
    private DemoH5GameJavascriptCallback mCallback;

    public DemoH5GamJavascriptLocalObj(DemoH5GameJavascriptCallback callback){
        mCallback = callback;
    }

    public interface DemoH5GameJavascriptCallback {
        void showRewardAd();
        void showOInsterAd();
        void showToast(String toast);
    }

    /**
     * WebView runs bridge methods on its own thread, not the main thread.
     */
    @JavascriptInterface
    public void showRewardAd(){
        // With a null callback, every bridge call does nothing.
        if(mCallback != null){
            mCallback.showRewardAd();
        }
    }

    @JavascriptInterface
    public void showOInsterAd(){
        if(mCallback != null){
            mCallback.showOInsterAd();
        }
    }

    @JavascriptInterface
    public void showToast(String toast){
        if(mCallback != null){
            mCallback.showToast(toast);
        }
    }

}
