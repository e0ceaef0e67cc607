/*
 * At process start, points the server manager at this application and configures it, starts Google
 * Mobile Ads initialization, then creates the app-open manager and keeps it in a static field for
 * the process lifetime.
 */
package demo;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import demo.util.AppOpenManager;
import demo.util.ServerManager;

public class MyApplication extends Application {

    private static AppOpenManager appOpenManager;


    @Override
    public void onCreate() {
        super.onCreate();

        configServer();
        // Initialization runs asynchronously; the listener is called when it completes.
        MobileAds.initialize(this, new MyApplicationInitListener(this));
        appOpenManager = new AppOpenManager(this);
    }

    private void configServer() {
        ServerManager.getServerManager().setServerContext(this);
        ServerManager.getServerManager().configServer();
    }


}
