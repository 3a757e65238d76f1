/*
 * Follows a main-screen row tap while the floating player runs. The test starts Service by hand
 * and registers it as running in the shadow ActivityManager, taps a home row, checks that
 * BrowserController's shared WebView received stopVideo, then steps virtual time until an activity
 * start appears and builds PlayerActivity from it. It then records the player web view's page
 * starts, taps a row in the player's own list, and checks the JavaScript calls, the new toolbar
 * title and the first favorite in LocalMusicStore. The static row() helper is shared with
 * ListVideoPlayTest.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.prinolor.freemusic.nocopyrightsounds.services.BrowserController;
import com.prinolor.freemusic.nocopyrightsounds.services.Service;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A main-screen row tap stops the floating player and opens the player screen for that video,
 * whose list plays a tapped video.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /**
     * Resets Glide's singleton between tests so pending image loads don't leak into the next test.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** The row of a list whose title is shown, once the list has it. */
    static View row(RecyclerView list, String title) throws Exception {
        // A one-element array lets the lambda hand the found view out, because a lambda may only
        // capture effectively final locals.
        View[] found = new View[1];
        // Rescans the visible children for up to 8000 ms; the title doubles as the failure
        // message, and if several rows match, the last one wins.
        assertTrue(title, AppHarness.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_video_name);
                if (name != null && name.getText().toString().equals(title)) {
                    // Returns the item_holder inside the row, the view the tests click, rather
                    // than the row itself.
                    found[0] = list.getChildAt(i).findViewById(R.id.item_holder);
                }
            }
            return found[0] != null;
        }, 8000));
        return found[0];
    }

    @Test
    public void rowTapStopsFloatingPlayerAndOpensPlayerScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppHarness.startServer("default.json");
        MainActivity main = AppHarness.startLauncher();
        // the floating player runs; Robolectric's ActivityManager lists running services only as told
        ServiceController<Service> floating = Robolectric.buildService(Service.class,
                new Intent(app, Service.class).putExtra(Service.EXTRA_VIDEO_ID, "Obkb2jY5Z6b")).create().startCommand(0, 1);
        // Without this entry the shadow ActivityManager reports no running services, and the tap
        // would not see the floating player.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, Service.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        // The home list lives in fragment 0; the row is looked up by its shown title rather than
        // by position.
        View first = row(main.getSupportFragmentManager().getFragments().get(0).getView().<RecyclerView>findViewById(R.id.rcv_fm_house),
                "Orrin Plaswick - Marrowfield Lanterns");
        first.performClick();
        // The tap sends stopVideo to the floating player's shared web view; the service is
        // destroyed only after this has been checked.
        assertEquals("javascript:player.stopVideo()", shadowOf(BrowserController.getWebView()).getLastLoadedUrl());
        floating.destroy();
        // the play_video placement decides, at the latest when its 8 s timeout runs out
        Intent opened = null;
        // Up to 20 s of virtual time, beyond the placement's 8 s timeout, before the player
        // screen's start intent must be there.
        for (int i = 0; i < 20 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            opened = shadowOf(main).getNextStartedActivity();
        }
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, opened).setup().get();
        assertEquals("Orrin Plaswick - Marrowfield Lanterns", player.toolbar.getTitle().toString());
        WebView web = player.findViewById(R.id.web_player);
        // The player page is loaded as HTML with the video id embedded, and playback is then
        // started through a javascript: URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("videoId:'h9071asARyy'"));
        assertEquals("javascript:player.playVideo()", shadowOf(web).getLastLoadedUrl());

        // the list holds the channel's videos; a tap plays one, retitles and keeps it as a favorite
        List<String> calls = new ArrayList<>();
        // Each onPageStarted URL is collected, so the order of the later JavaScript calls can be
        // compared as one string.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                calls.add(url);
            }
        });
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        row(player.findViewById(R.id.rcv_player_video), "Corvin Wadell - Neon Tram Lines").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tapped row first loads the new id and then plays it, in that order.
        assertEquals("[javascript:player.loadVideoById('xCazwM9hHce'), javascript:player.playVideo()]", calls.toString());
        assertEquals("Corvin Wadell - Neon Tram Lines", player.toolbar.getTitle().toString());
        // The played video is stored as a favorite and ends up at index 0.
        assertEquals("xCazwM9hHce", new LocalMusicStore().getFavorites(player).get(0).getId().getVideoId());
    }
}
