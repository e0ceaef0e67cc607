/*
 * Shows a full-screen activity whose WebView opens a fixed developer page on Google Play.
 */
package demo.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import mivafen.race.sun.R;

public class Html5GooglePlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_googleplay);
        WebView webView = findViewById(R.id.web_layout);

        String url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";

        webView.loadUrl(url);
    }



    /**
     * Integer division drops the milliseconds, so 12345 ms gives "12".
     */
    private static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
