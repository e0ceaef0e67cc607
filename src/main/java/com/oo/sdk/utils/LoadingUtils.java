/*
 * Shows an overlay layout over the activity's content and hides it after a delay taken from the
 * placement config's own_splash entry, which postDelayed treats as milliseconds.
 */
package com.oo.sdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LoadingUtils {


    /***
     * 添加游戏加载位代码
     * @param activity
     */
    public static void addLoadingView(Activity activity){

        final RelativeLayout  relativeLayout = (RelativeLayout)activity.getLayoutInflater().inflate(IdentifierGetter.getLayoutIdentifier(activity,"oo_loading"),null);

        View content = relativeLayout.findViewById(IdentifierGetter.getIdIdentifier(activity, "content_view"));
        ViewGroup.LayoutParams contentLayoutParams = content.getLayoutParams();
        // Only width and height are copied from the inflated content_view; the rules pin the
        // overlay to the top-start corner of the content area.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(contentLayoutParams.width, contentLayoutParams.height);
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        activity.addContentView(relativeLayout, contentParams);

        long splashTime = 0;
        // A missing own_splash key or a non-numeric value makes parseLong throw, so the delay
        // falls back to 0 and the overlay hides on the next main-thread turn.
        try {
            splashTime = Long.parseLong(PlacementIdUtil.getOtherPlacements(activity)
                .get("own_splash"));
        } catch (Exception e) {
            splashTime = 0;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The overlay is only hidden; it stays in the view hierarchy.
                relativeLayout.setVisibility(View.GONE);
            }
        }, splashTime);
    }
}
