/*
 * Sets up analytics when the application starts and the ad SDK once an activity is ready, then
 * keeps polling network state for that activity. initSDK stores the activity weakly and calls
 * checkNetwork. While online, checkNetwork reschedules itself every four seconds through the
 * main-thread handler; while offline, it shows a blocking retry dialog, and the retry tap
 * schedules the next check. App keys and the channel are read from placement maps, looked up by
 * SDK name.
 */
package com.yd.sdk.m233;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;
import com.oo.sdk.config.RGlobal;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yd.sdk.m233.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FormProxy implements IFormProxy {

    /**
     * Uses the main looper so rescheduled checks run on the UI thread, where the dialog is built;
     * it consumes every message but acts only on CHECK_NETWORK.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CHECK_NETWORK) checkNetwork();
            return true;
        }
    });

    /**
     * Weak, so the polling loop does not keep a finished activity alive; checkNetwork stops
     * rescheduling once the reference is cleared.
     */
    private WeakReference<Activity> weakReference;

    private static final int CHECK_NETWORK = 17;


    @Override
    public void applicationInit(Context applicationContext, IInitSDKListener initSDKListener) {
        // Stored globally before the placement lookups that follow.
        RGlobal.setContext(applicationContext);
        Map<String, String> otherMap = PlacementIdUtil.getOtherPlacements(applicationContext);
        String channel = otherMap.get("channel");
        Map<String, String> umengMap = PlacementIdUtil.getPlacements(applicationContext,"umeng");
        String umAppkey = umengMap.get("app_key");
        
        UMConfigure.init(applicationContext,umAppkey,channel, UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);

        // Reports success right after analytics is configured, without waiting for any result from
        // it.
        if(initSDKListener!=null)
            initSDKListener.onInitSuccess();
    }

    @Override
    public void initSDK(Activity activity, IInitSDKListener initSDKListener) {
        // Must be assigned before checkNetwork, which reads it immediately.
        weakReference = new WeakReference<>(activity);
        checkNetwork();

        Map<String, String> map = PlacementIdUtil.getPlacements(activity,"m233");
        String appkey = map.get("app_key");
        Context context = activity.getApplication();

        // Initialised with the application context rather than the activity; the listener receives
        // the result of this call, not of the network check.
        MetaAdApi.get().init(context,appkey, new InitCallback() {
            @Override
            public void onInitSuccess() {
                LogUtils.d("MyMetaAd onInitSuccess");
                if(null!=initSDKListener)
                    initSDKListener.onInitSuccess();
            }

            @Override
            public void onInitFailed(int errCode, String errMsg) {
                LogUtils.d(String.format("onInitFailed: code: %1d,  msg: %2s",errCode,errMsg));
                if(null!=initSDKListener)
                    initSDKListener.onInitFailed(errCode,errMsg);
            }
        });
    }



    private void checkNetwork() {
        Activity activity = weakReference.get();
        if (activity == null) {
            return;
        }

        // While offline, nothing is scheduled here, so polling pauses until the retry tap
        // dismisses the dialog and queues a check four seconds later.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            LogUtils.d("没有网络");
            View view = LayoutInflater.from(activity).inflate(IdentifierGetter.getLayoutIdentifier(activity,"dialog_check_network"),null);
            Button button = view.findViewById(IdentifierGetter.getIdIdentifier(activity,"bt_retry"));
            final Dialog dialog = new Dialog(activity, IdentifierGetter.getStyleIdentifier(activity,"dialog"));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    handler.removeMessages(CHECK_NETWORK);
                    handler.sendEmptyMessageDelayed(CHECK_NETWORK, 4*1000);
                }
            });
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Removing first keeps at most one pending check, so repeated calls do not multiply
            // the polling.
            handler.removeMessages(CHECK_NETWORK);
            handler.sendEmptyMessageDelayed(CHECK_NETWORK, 4*1000);
        }
    }


}
