package com.oo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts the app in Robolectric: YdApp is made from the manifest, the launcher's activity is
 * launched, and each line of standard input goes to the page's "JavaToJs" bridge, as the game's
 * JavaScript would send it. Run by the README's start command; tests launch the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * This runs run() through JUnit so that a plain java start works. Any failure prints its trace
     * and exits with 1.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Android creates the manifest's content providers; Robolectric does not. */
    public static Activity launch() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest names no launcher activity, this is null and the next line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    public static WebView webView(Activity activity) {
        // The game WebView must be the first child of the content view, with the loading cover at
        // index 1.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void idle() {
        // This runs only tasks already due. Delayed tasks need idleFor with enough looper time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's log so far, a "tag: message" line each. */
    public static String log() {
        StringBuilder builder = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            builder.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return builder.toString();
    }

    @Test
    public void run() throws Exception {
        JavaToJs bridge = (JavaToJs) shadowOf(webView(launch())).getJavascriptInterface("JavaToJs");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Input is read to its end. The looper is drained after each message so that posted ad
        // callbacks finish before the next line.
        for (String line; (line = in.readLine()) != null; ) {
            bridge.onMessage(line);
            idle();
        }
    }
}
