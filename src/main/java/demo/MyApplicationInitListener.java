/*
 * Listener that MyApplication passes to MobileAds.initialize; it holds that application instance
 * and receives the call made once initialization completes.
 */
package demo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class MyApplicationInitListener implements OnInitializationCompleteListener {
    final MyApplication outer;

    MyApplicationInitListener(MyApplication outer) {
        this.outer = outer;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
