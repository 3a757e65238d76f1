package com.prinolor.freemusic.nocopyrightsounds;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * `mvn -q test-compile exec:java`: starts the stand-in server, then the app under Robolectric
 * (AppSession), which writes what the screen shows to target/screen.txt and target/screen.png.
 */
public class RunApp {
    public static void main(String[] args) {
        AppHarness.startServer(System.getProperty("config", "default.json"));
        Result result = new JUnitCore().run(AppSession.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
