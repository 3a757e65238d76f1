package com.prinolor.freemusic.nocopyrightsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Test helpers: the stand-in server behind the app's settings, the launcher started as the manifest
 * declares it, and waiting for background work on the paused main looper.
 */
public final class AppHarness {
    private static StandInServer server;

    private AppHarness() {
    }

    /** Starts the stand-in once per JVM and points the app's settings at it. */
    public static synchronized String startServer(String config) {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("remote.config.url", server.baseUrl() + "remote-config/" + config);
        return server.baseUrl();
    }

    /** Starts the activity that the manifest's launcher intent resolves to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startLauncher() throws ClassNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, with real time for background threads, until the condition holds. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The visible views of a tree, one a line, with their ids and texts. */
    public static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id that is not a resource
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    out.append(dump(group.getChildAt(i), indent + "  "));
                }
            }
        }
        return out.toString();
    }
}
