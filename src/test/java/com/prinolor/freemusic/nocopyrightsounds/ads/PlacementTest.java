package com.prinolor.freemusic.nocopyrightsounds.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.prinolor.freemusic.nocopyrightsounds.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * play_video through runAds, as a video tap on the main screen asks for it: the first tap waits
 * behind the loading dialog for the ad the start-up only armed, the next one shows the ad that
 * the timeout loaded; both go on to the player. A placement's state is its own, not that of a
 * longer name that holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacementTest {
    @Test
    public void videoTapsGoThroughPlayVideoPlacement() throws Exception {
        AppHarness.startServer("default.json");
        Activity activity = AppHarness.startLauncher();
        assertTrue(AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog, 10000));
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView videos = activity.findViewById(R.id.rcv_fm_house);
        assertTrue(AppHarness.waitFor(() -> videos.getChildCount() > 0, 10000));

        videos.getChildAt(0).performClick();
        assertTrue(AdsManager.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHarness.waitFor(() -> !AdsManager.loadingDialog.isShowing(), 5000));
        assertTrue(AdsManager.isLoaded(AdsManager.placementPlayVideo));

        videos.getChildAt(0).performClick();
        assertTrue(AppHarness.waitFor(() -> ShadowLog.getLogsForTag("xxx1").stream()
                .anyMatch(log -> log.msg.equals("onAdClosed: play_video")), 5000));
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placementStatesKeepOverlappingNamesApart() {
        AdsManager.markLoaded(AdsManager.placementPlayVideoList);
        assertFalse(AdsManager.isLoaded(AdsManager.placementPlayVideo));
        AdsManager.markLoaded(AdsManager.placementPlayVideo);
        AdsManager.clearPlacement(AdsManager.placementPlayVideo);
        assertFalse(AdsManager.isLoaded(AdsManager.placementPlayVideo));
        assertTrue(AdsManager.isLoaded(AdsManager.placementPlayVideoList));
        AdsManager.clearPlacement(AdsManager.placementPlayVideoList);
    }
}
