/*
 * Checks AdManager.loadAd's pacing by recording listener callbacks per call. load clears the event
 * list, calls loadAd, idles the main looper so that posted callbacks run, and joins the events
 * with commas. Over five calls, "play_video" registered with 1 and 2 yields nothing, loaded,
 * failed, nothing, loaded, a cycle of three; the unregistered "category" fails on every call; and
 * "run_app" registered with 1 and 1 loads on every call.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AdManager.loadAd's pacing, as its comment describes: a registered paced key arms, loads, fails
 * and starts over; an unregistered one always fails; run_app loads on every call.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<String> events = new ArrayList<>();

    private String load(String key, Activity activity) {
        events.clear();
        AdManager.loadAd(key, activity);
        // Callbacks may be posted to the main looper, so it is idled before the events are read.
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", events);
    }

    @Test
    public void loadAdPacingCycle() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The listener is set statically on AdManager, so every load call reports into the one
        // shared events list.
        AdManager.setListener(new AdStateListener() {
            public void onAdLoaded(String adUnitId) { events.add("loaded"); }
            public void onAdClosed(String adUnitId) { events.add("closed"); }
            public void onAdFailed(String errorMessage, String adUnitId) { events.add("failed"); }
        });
        AdManager.registerAd(activity, "play_video", "admob", "unit-play-video", 1, 2);
        AdManager.registerAd(activity, "run_app", "admob", "unit-run-app", 1, 1);
        List<String> cycle = new ArrayList<>();
        for (int call = 0; call < 5; call++) {
            cycle.add(load("play_video", activity));
        }
        // Calls 1 to 3 are one cycle: no event, then loaded, then failed; calls 4 and 5 start the
        // cycle again.
        assertEquals(Arrays.asList("", "loaded", "failed", "", "loaded"), cycle);
        assertEquals("failed", load("category", activity));
        assertEquals("failed", load("category", activity));
        assertEquals("loaded", load("run_app", activity));
        assertEquals("loaded", load("run_app", activity));
    }
}
