/*
 * Gives the tests three tools: start the activity and drain the main looper, switch the fake
 * network on or off, and count exact log messages. Every stub answers through posted tasks, so
 * idle is what makes loads, consent and shows happen.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does and reads what it wrote to its log. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    /**
     * Read at construction, while still connected, so setConnected(true) can restore it.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    protected static void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void setConnected(boolean connected) {
        shadowOf(connectivity).setActiveNetworkInfo(connected ? network : null);
    }

    protected static long count(String message) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }
}
