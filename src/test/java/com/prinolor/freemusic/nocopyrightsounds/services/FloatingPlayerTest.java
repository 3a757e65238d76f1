/*
 * Starts the floating player Service directly with the extras ListVideoActivity would pass. It
 * then reads the windows, WebView page, foreground notification and registered receivers through
 * Robolectric shadows. Touches are dispatched to the static chat head button, and the tests read
 * the chat head's window layout params to follow its position, size and over-close state. Each
 * test starts its own server and service, and tearDown destroys the service if its chat head is
 * still set.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * The floating player as ListVideoActivity starts it: its windows, page, notification and
 * receiver, the chat head's tap, drag and snap, and closing on the close target.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so tearDown can destroy the service a test started.
     */
    private ServiceController<Service> controller;

    private Service start() {
        String base = AppHarness.startServer("default.json");
        // The thumbnail URL is built on the base address the server returns. startCommand(0, 1)
        // delivers the intent with flags 0 and start id 1, and the following idle runs work the
        // service posted to the main looper during start.
        controller = Robolectric.buildService(Service.class, new Intent(app, Service.class)
                .putExtra(Service.EXTRA_VIDEO_ID, "h9071asARyy")
                .putExtra(Service.EXTRA_THUMBNAIL, base + "thumb/h9071asARyy.png")
                .putExtra(Service.EXTRA_TITLE, "Orrin Plaswick - Marrowfield Lanterns")
                .putExtra(Service.EXTRA_CHANNEL, "Harbor Lights Audio")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Each event is stamped with the current uptime as both down time and event time, with meta
     * state 0, so sequences built from it can be timed against the main looper's clock.
     */
    private static void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        Service.chatHeadButton.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * The chat head's window params; x and y are the window's position, which the snapping and
     * over-close checks read.
     */
    private static WindowManager.LayoutParams head() {
        return (WindowManager.LayoutParams) Service.chatHeadView.getLayoutParams();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Destroying the service here stops its windows and receivers from carrying into the next
     * test, and Glide.tearDown resets Glide's shared instance between tests.
     */
    @After
    public void tearDown() {
        if (Service.chatHeadView != null) {
            controller.destroy();
        }
        Glide.tearDown();
    }

    @Test
    public void startsWithItsWindowsPageAndNotificationAndClosesOnTheCloseTarget() throws Exception {
        Service service = start();
        List<View> windows = windows();
        // Four windows are added in a fixed order: the player is the second one and the chat head
        // the fourth.
        assertEquals(4, windows.size());
        assertSame(Service.playerView, windows.get(1));
        assertSame(Service.chatHeadView, windows.get(3));
        assertTrue(AppHarness.waitFor(() -> ((ImageView) Service.chatHeadButton).getDrawable() instanceof BitmapDrawable, 5000));
        WebView web = BrowserController.getWebView();
        assertSame(Service.playerView.findViewById(R.id.service_player_container), web.getParent());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("https://www.youtube.com", page.baseUrl);
        assertTrue(page.data.contains("videoId:'h9071asARyy'"));
        assertEquals(View.INVISIBLE, web.getVisibility());
        // The page stays INVISIBLE until the WebViewClient hears onPageFinished, which is invoked
        // by hand here since the page is never really loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, page.baseUrl);
        assertEquals(View.VISIBLE, web.getVisibility());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Orrin Plaswick - Marrowfield Lanterns", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Harbor Lights Audio", notification.extras.getString(Notification.EXTRA_TEXT));
        // The service's receiver answers a screen-off broadcast by loading
        // Constants.screenOffUrl() in the same WebView.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.screenOffUrl(), shadowOf(web).getLastLoadedUrl());

        // a tap hides the player; held past 100 ms the close target shows, and a drag onto it closes
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_UP, 0, 0);
        // A second press is held 150 ms on the main looper, past the 100 ms after which the close
        // area shows.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(View.VISIBLE, Service.closeArea.getVisibility());
        int[] close = new int[2];
        service.closeImage.getLocationOnScreen(close);
        // These coordinates centre the chat head on the close image. x is the image's left edge
        // plus half its size, minus half the head. y also subtracts the status bar height, because
        // getLocationOnScreen counts from the top of the screen but the window y counts below the
        // status bar.
        int x = close[0] + service.closeImageSize / 2 - service.chatHeadSize / 2;
        int y = close[1] + service.closeImageSize / 2 - service.getStatusBarHeight() - service.chatHeadSize / 2;
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        // Destroying the service must remove all four windows, unregister its receiver and destroy
        // the WebView.
        controller.destroy();
        assertEquals(0, windows().size());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void chatHeadTellsTapsFromDragsAndSnapsToTheNearerEdge() {
        Service service = start();
        WindowManager.LayoutParams player = (WindowManager.LayoutParams) Service.playerView.getLayoutParams();
        // 5 by 0 is a drag: the player moves along, under the chat head
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 105, 100);
        touch(MotionEvent.ACTION_UP, 105, 100);
        assertEquals(View.VISIBLE, Service.playerView.getVisibility());
        assertEquals(5, head().x);
        assertEquals(5, player.x);
        assertEquals(service.chatHeadSize, player.y);
        // 4 by 4 is a tap: it hides the player
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 104, 104);
        assertEquals(View.GONE, Service.playerView.getVisibility());
        // alone, the chat head snaps to the nearer edge with a quarter of it past the edge
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, 200, 40);
        touch(MotionEvent.ACTION_UP, 200, 40);
        assertEquals(service.screenWidth - service.chatHeadSize + service.chatHeadSize / 4, head().x);
        assertEquals(40, head().y);
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, -200, 200);
        touch(MotionEvent.ACTION_UP, -200, 200);
        assertEquals(-service.chatHeadSize / 4, head().x);
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void chatHeadIsOverTheCloseTargetWhileItsCentreIsOnTheCloseImage() {
        Service service = start();
        // Tapping first hides the player, so the moves below drag the chat head on its own.
        Service.chatHeadButton.performClick();
        int[] close = new int[2];
        service.closeImage.getLocationOnScreen(close);
        int thumbnail = Service.chatHeadButton.getLayoutParams().width;
        int y = close[1] + service.closeImageSize / 2 - service.getStatusBarHeight() - service.chatHeadSize / 2;
        // outside puts the head's centre one pixel left of the close image's left edge. y puts the
        // centre at the image's vertical middle, with the status bar taken off as at the close in
        // the first test.
        int outside = close[0] - 1 - service.chatHeadSize / 2;
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, outside, y);
        assertFalse(service.isOverClose);
        assertEquals(service.chatHeadSize, head().width);
        // centre on the image's edge: the chat head takes the image's place and size, its picture doubled
        touch(MotionEvent.ACTION_MOVE, outside + 1, y);
        assertTrue(service.isOverClose);
        assertEquals(close[0], head().x);
        assertEquals(close[1] - service.getStatusBarHeight(), head().y);
        assertEquals(service.closeImageSize, head().width);
        assertEquals(2 * thumbnail, Service.chatHeadButton.getLayoutParams().width);
        // leaving shrinks it back, and a release there does not close
        touch(MotionEvent.ACTION_MOVE, outside, y);
        touch(MotionEvent.ACTION_UP, outside, y);
        assertFalse(service.isOverClose);
        assertEquals(service.chatHeadSize, head().width);
        assertEquals(thumbnail, Service.chatHeadButton.getLayoutParams().width);
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
