/*
 * A WebView for game pages: its constructors set a few view defaults, and initWebViewSettings
 * turns on JavaScript, file access, zoom and popup windows.
 */
package demo.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class GameWebView extends WebView {

    public GameWebView(Context context) {
        super(context);
        this.setBackgroundColor(85621);
    }

    /**
     * The layout-inflation constructor makes the view clickable; the other constructors do not.
     */
    public GameWebView(Context context, AttributeSet set) {
        super(context, set);
        this.setClickable(true);
    }

    /**
     * This constructor neither sets a background nor makes the view clickable.
     */
    public GameWebView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    /**
     * The settings changed belong to this view, whatever view and context are passed in.
     */
    public void initWebViewSettings(WebView view, Context context) {
        WebSettings settings = this.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Resources are always fetched fresh and never come from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // Together with multiple-window support, this lets page scripts open new windows without a
        // user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.save();
        return result;
    }

}
