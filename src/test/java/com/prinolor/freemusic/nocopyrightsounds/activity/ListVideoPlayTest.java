/*
 * Follows the home page's category tile into its video list and checks that tapping a row starts
 * the floating player. The tile's click is captured as an intent and ListVideoActivity is built
 * from it; a named row is then tapped, and virtual time is stepped a second at a time until a
 * service start appears. The started Service's extras must carry the row's id, thumbnail URL,
 * title and channel from default.json.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.prinolor.freemusic.nocopyrightsounds.services.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A row of a category list, opened from the home page's tile, starts the floating player with
 * that video.
 */
@RunWith(RobolectricTestRunner.class)
public class ListVideoPlayTest {
    /**
     * Glide keeps a process-wide singleton, so it is torn down after each test to keep image loads
     * from reaching into the next one.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void categoryRowTapStartsFloatingPlayer() throws Exception {
        String base = AppHarness.startServer("default.json");
        MainActivity main = AppHarness.startLauncher();
        shadowOf(main).clickMenuItem(R.id.action_home);
        // Idles the looper so the home page's views exist before the tile is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rll_ncs_music).performClick();
        ListVideoActivity list = Robolectric.buildActivity(ListVideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        PlayerScreenTest.row(list.findViewById(R.id.rcv_item_video), "Orrin Plaswick - Marrowfield Lanterns").performClick();
        // the play_video_list placement decides, at the latest when its 8 s timeout runs out
        Intent started = null;
        // Up to 20 one-second steps give 20 s of virtual time, more than the 8 s timeout; if no
        // service ever starts, started stays null and the next line throws.
        for (int i = 0; i < 20 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            started = shadowOf(list).getNextStartedService();
        }
        assertEquals(Service.class.getName(), started.getComponent().getClassName());
        assertEquals("h9071asARyy", started.getStringExtra(Service.EXTRA_VIDEO_ID));
        // The thumbnail URL is the base returned by startServer plus "thumb/", the video id and
        // ".png".
        assertEquals(base + "thumb/h9071asARyy.png", started.getStringExtra(Service.EXTRA_THUMBNAIL));
        assertEquals("Orrin Plaswick - Marrowfield Lanterns", started.getStringExtra(Service.EXTRA_TITLE));
        assertEquals("Harbor Lights Audio", started.getStringExtra(Service.EXTRA_CHANNEL));
    }
}
