package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talmevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): does the host's part under Robolectric. Starts the stand-in server, lets
 * Robolectric create SDApplictaion, launches the manifest's launcher activity, prints the visible
 * text of the screen and saves a PNG of it (-Dscreen=FILE, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer.start();
        // Limited to the app's own package so the query finds its launcher, not another app's.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher entry; with none declared this throws and the run fails.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        Screen.waitFor(() -> true);
        // A relative default resolves against the working directory of the test run.
        File out = new File(System.getProperty("screen", "target/screen.png"));
        Screen.png(activity, out);
        System.out.println("---- " + cls.getSimpleName() + " ----");
        System.out.print(Screen.text(activity));
        System.out.println("---- picture: " + out.getAbsolutePath());
    }
}
