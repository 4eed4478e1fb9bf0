package com.gardadex.playservicesupdate.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: java -cp <test class path> ...LaunchActivityMain [activity class] [png dir].
 * Robolectric offers its sandbox only through its JUnit runner, so this drives that runner
 * directly (no surefire, no test report). Without an activity class the manifest's launcher starts.
 */
public final class LaunchActivityMain {
    private LaunchActivityMain() {
    }

    public static void main(String[] args) {
        System.setProperty("launch.activity", args.length > 0 ? args[0] : "");
        System.setProperty("launch.screenshots", args.length > 1 ? args[1] : "");
        Result result = new JUnitCore().run(Request.method(ActivityLaunch.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
