/*
 * Runs StartRun through JUnitCore from a plain main method and prints each failure's trace to
 * standard error, then a one-line result with the run time. It exits with 0 on success and 1
 * otherwise, so a calling script can test the status.
 */
package cn.quabevo.lmb.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main(): runs {@link StartRun} (a Robolectric-run class) through JUnitCore.
 * Settings (system properties): launch.data (the backend stand-in's data file), launch.activity,
 * launch.extras, launch.steps, launch.png; see README "Running the app".
 */
public final class Launcher {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("launcher: " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
