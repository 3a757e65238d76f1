/*
 * Runs start-up and analytics with no active network. Before each test, goOffline saves the
 * current network info and clears it through the connectivity shadow. Starting the launcher should
 * then show no dialog and leave SdkLauncher.launchedKey null. AdsManager.init should report only
 * onLoadFinished. Analytics events logged while offline should not be kept.
 */
package com.prinolor.freemusic.nocopyrightsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsCallback;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsManager;
import com.prinolor.freemusic.nocopyrightsounds.ads.AnalyticsHelper;
import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;
import com.prinolor.freemusic.nocopyrightsounds.ads.UpdateInfo;
import com.sdk.core.SdkLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Without a network the start-up ends at once, and analytics events are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    private ConnectivityManager connectivity;
    private NetworkInfo online;

    @Before
    public void goOffline() {
        AppHarness.startServer("default.json");
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the analytics test can bring the network back partway through.
        online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void startFinishesAtOnceWithoutDialogOrSdk() throws Exception {
        Activity activity = AppHarness.startLauncher();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(SdkLauncher.launchedKey);
        List<String> calls = new ArrayList<>();
        AdsManager.init(activity, true, new AdsCallback() {
            public void onAdRequested(Activity a, String key, boolean state) { calls.add("onAdRequested"); }
            public void onAppListLoaded(ArrayList<AppInfo> apps) { calls.add("onAppListLoaded"); }
            public void onLoadFinished() { calls.add("onLoadFinished"); }
            public void onLoadStarted() { calls.add("onLoadStarted"); }
            public void onUpdateAvailable(UpdateInfo info) { calls.add("onUpdateAvailable"); }
        });
        // The list is checked right after init returns, so onLoadFinished must fire within the
        // call itself, with no onLoadStarted before it.
        assertEquals(Arrays.asList("onLoadFinished"), calls);
    }

    @Test
    public void analyticsReachTheServiceOnlyWhileOnline() {
        AnalyticsHelper analytics = AnalyticsHelper.getInstance(RuntimeEnvironment.getApplication());
        analytics.logEvent("offline_event");
        // Restores the network info saved in goOffline.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        analytics.logEvent("online_event");
        // Only the event logged after the network returned is recorded; the offline one is not
        // queued for later.
        assertEquals(Arrays.asList("online_event"), FirebaseAnalytics.loggedEvents);
    }
}
