/*
 * Launches the activity that the manifest names as launcher and runs its posted consent and ad
 * work. It then takes the activity through pause, stop and destroy, so every forwarding method
 * runs.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does, from the launcher intent of its manifest, and prints its log. */
public class AppActivityStart extends AppTestBase {
    @Test
    public void startFromLauncher() throws Exception {
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.cocos2dx.cpp");
        // A manifest without a launcher entry gives a null intent, and the test fails here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        var activity = Robolectric.buildActivity(launcher, launch).setup();
        idle();
        activity.pause().stop().destroy();
    }
}
