/*
 * Starts the app's entry screen inside Robolectric and follows the chain of activities it starts,
 * up to five screens. Each screen is made visible, its decor view tree is printed with ids, texts,
 * sizes and hidden flags, and, when a directory is given, it is drawn into a PNG file. Each loop
 * step reads the next intent that screen started; a missing or implicit intent ends the walk.
 */
package com.gardadex.playservicesupdate.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a unit test (surefire's default includes don't match the name): started by
 * {@link LaunchActivityMain}. Does the host's part: the application is created by Robolectric,
 * lifecycle-process's provider is run, the launcher activity (or the one named by
 * -Dlaunch.activity) is started, and every activity it starts is followed. Each screen's view tree
 * is printed and, where graphics allow, written as a PNG into -Dlaunch.screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityLaunch {

    @Test
    public void launch() throws Exception {
        // Sends Android Log output to the console alongside the printed trees.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        // An empty property, the default, means the manifest's launcher intent is used.
        String name = System.getProperty("launch.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // Stopping at five screens ensures that activities which keep starting each other still
        // end the run. A null intent or one without a component also ends the loop.
        for (int screen = 1; intent != null && intent.getComponent() != null && screen <= 5; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // visible() attaches the window, which gives the views the sizes used for the dump and
            // the picture.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + screen + ": " + cls.getName()
                    + (activity.isFinishing() ? " (finished)" : ""));
            View root = activity.getWindow().getDecorView();
            dump(root, "  ");
            screenshot(root, screen + "-" + cls.getSimpleName() + ".png");
            // Only the first intent this screen started is followed; any others it queued are
            // ignored.
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, such as a permission request, is named here, and the loop then
            // stops because it has no component.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("It asked the system for: " + intent.getAction());
            }
        }
    }

    private static void screenshot(View root, String fileName) throws Exception {
        String dir = System.getProperty("launch.screenshots", "");
        // A bitmap can't be created with a zero width or height, so screens that were never laid
        // out get no file.
        if (dir.isEmpty() || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(dir, fileName);
        // Creates the screenshot directory if it doesn't exist yet.
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  -> " + out.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // An id not defined in resources, such as one made at runtime, throws here and
                // falls back to its hex value, so id 10 prints as " #a".
                id = " @" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        // TextView subclasses such as buttons also print their text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getWidth() + "x" + view.getHeight() + "]"
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // Recurses with two more spaces of indent per level.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
