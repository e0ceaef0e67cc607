/*
 * Runs an H5 game in a WebView loaded from a local server. It answers the game's JavaScript bridge
 * callbacks by showing reward or insert ads through the shared ad singleton, or a short toast.
 */
package demo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.oo.sdk.BusinessAd;

import demo.util.DemoH5GamJavascriptLocalObj;
import demo.util.GameWebView;

/**
 * 游戏页面：WebView加载本地服务器上的H5游戏
 */
public class BrowserActivity extends Activity implements DemoH5GamJavascriptLocalObj.DemoH5GameJavascriptCallback {

    public static final String GAME_URL = "http://127.0.0.1:8080/index.html";

    protected GameWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new GameWebView(this);
        mWebView.initWebViewSettings(mWebView, this);
        // The page's scripts call the bridge by this global name, so renaming it breaks their
        // calls.
        mWebView.addJavascriptInterface(new DemoH5GamJavascriptLocalObj(this), "DemoH5GamJavascriptLocalObj");
        setContentView(mWebView);
        mWebView.loadUrl(GAME_URL);
    }

    @Override
    public void showRewardAd() {
        BusinessAd.getInstance().showReward(null);
    }

    @Override
    public void showOInsterAd() {
        BusinessAd.getInstance().showInsert(null);
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }
}
