/*
 * Opens the more-apps page from the menu and waits, for up to 10 s, for three rows with row 2's
 * icon drawn, because icons arrive asynchronously; it then checks every name and icon. Handing
 * AdsManager.adsCallback a one-app list while the page is open must shrink the list to that app,
 * and tapping it must start an ACTION_VIEW intent for that app's store page.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The more-apps page, opened from the menu, lists the remote config's apps with their names and
 * icons, and takes a list that arrives while it is open; a tap opens the app's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void listsAppsAndOpensTheirPage() throws Exception {
        AppHarness.startServer("default.json");
        Activity activity = AppHarness.startLauncher();
        shadowOf(activity).clickMenuItem(R.id.action_more_apps);
        assertTrue(AppHarness.waitFor(() -> activity.findViewById(R.id.rcv_more_app) != null, 5000));
        RecyclerView list = activity.findViewById(R.id.rcv_more_app);
        // Row 2 is the last of the three, so once its drawable is set the loop below can check
        // every icon without waiting.
        assertTrue(AppHarness.waitFor(() -> list.getChildCount() == 3
                && ((ImageView) list.getChildAt(2).findViewById(R.id.img_thumb_video)).getDrawable() != null, 10000));
        String[] names = {"Demo Metronome", "Demo Lyrics Pad", "Demo Drum Pad"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_video_name)).getText().toString());
            assertTrue(((ImageView) list.getChildAt(i).findViewById(R.id.img_thumb_video)).getDrawable() != null);
        }
        // subList(1, 2) is the second app alone, copied into its own ArrayList so that the
        // callback does not receive a view over appList.
        AdsManager.adsCallback.onAppListLoaded(new ArrayList<>(AdsManager.appList.subList(1, 2)));
        assertTrue(AppHarness.waitFor(() -> list.getChildCount() == 1, 5000));
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The URL is the second app's store details page, built from its package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.demo.lyricspad", open.getDataString());
    }
}
