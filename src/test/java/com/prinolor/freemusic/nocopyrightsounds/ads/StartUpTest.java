package com.prinolor.freemusic.nocopyrightsounds.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.sdk.core.SdkLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The online start from the launcher: loading dialog, SDK launcher, remote config, the run_app
 * interstitial and then the main screen; a later start in the same process ends without the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Test
    public void onlineStartShowsRunAppAdThenMainScreen() throws Exception {
        AppHarness.startServer("default.json");
        Activity activity = AppHarness.startLauncher();
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof LoadingDialog);
        assertEquals("YOUR_API_KEY", SdkLauncher.launchedKey);
        // the interstitial's close reaches the app only after it was shown
        assertTrue(AppHarness.waitFor(() -> ShadowLog.getLogsForTag("xxx1").stream()
                .anyMatch(log -> log.msg.equals("onAdClosed: run_app")), 10000));
        assertEquals("standin-admob-interstitial-run-app", AdsManager.adConfigs.get("run_app").getAdId());
        assertTrue(AppHarness.waitFor(() -> !AdsManager.loadingDialog.isShowing(), 5000));
        // onLoadStarted: the main screen readies its first placement
        assertTrue(AdsManager.isLoading(AdsManager.placementPlayVideo));

        LoadingDialog first = AdsManager.loadingDialog;
        activity.finish();
        shadowOf(Looper.getMainLooper()).idle();
        AppHarness.startLauncher();
        LoadingDialog second = AdsManager.loadingDialog;
        assertNotSame(first, second);
        assertTrue(ShadowDialog.getShownDialogs().contains(second));
        assertTrue(AppHarness.waitFor(() -> !second.isShowing(), 5000));
    }
}
