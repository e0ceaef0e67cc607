/*
 * Shows an app-open ad whenever the process comes to the foreground, holding at most one loaded ad
 * and the last started activity to show it over. The constructor registers for both activity
 * callbacks and process lifecycle events. A shown ad is cleared first and a reload starts when it
 * is dismissed, while load failures rotate through the configured ad unit IDs.
 */
package demo.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.oo.sdk.utils.LogUtils;

import demo.CommonData;

/**
 * 开屏广告：应用每次回到前台时展示，没有可用的广告就加载一个
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";

    private final Application myApplication;
    /**
     * Last started activity; it is cleared when that activity is destroyed.
     */
    private Activity currentActivity;
    private AppOpenAd appOpenAd;
    /**
     * Index into CommonData.AppOpenPinId of the unit to load next; it advances only on failure.
     */
    private int adIdIndex = 0;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Showing needs both an ad and a host activity; otherwise a new load starts, replacing any
        // held ad.
        if (appOpenAd != null && currentActivity != null) {
            showAd();
        } else {
            fetchAd();
        }
    }

    private void showAd() {
        AppOpenAd ad = appOpenAd;
        // Cleared before showing so the same ad is never shown twice.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                LogUtils.d(LOG_TAG, "app open ad showed");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                LogUtils.d(LOG_TAG, "app open ad dismissed");
                fetchAd();
            }
        });
        ad.show(currentActivity);
    }

    private void fetchAd() {
        final String adUnitId = CommonData.AppOpenPinId[adIdIndex];
        AppOpenAd.load(myApplication, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                LogUtils.d(LOG_TAG, "app open ad loaded: " + adUnitId);
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.d(LOG_TAG, "app open ad failed to load: " + adUnitId + " " + loadAdError.getMessage());
                // Wraps around: with 3 IDs, a failure at index 2 moves the index to 0. No retry
                // happens until the next ON_START.
                adIdIndex = (adIdIndex + 1) % CommonData.AppOpenPinId.length;
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
