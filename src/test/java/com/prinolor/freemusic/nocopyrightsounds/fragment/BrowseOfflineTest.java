/*
 * Checks how the five genre pages fail when the video search address points at a local port with
 * nothing listening. Each page must end with its loading view gone, no adapter on its list and one
 * "Error!" toast.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.tubitv.ui.TubiLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * The genre pages with the video search unreachable (its own JVM, so the app's client is built with
 * the unreachable address).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseOfflineTest {
    @Test
    public void genrePagesShowErrorAndStopLoading() throws Exception {
        AppHarness.startServer("default.json");
        // Binding port 0 takes a free port from the system, and closing the socket at the end of
        // the try block leaves that port with no listener, so requests to it are refused. The
        // property is set before the launch because the app's client takes its address when it is
        // built.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        AppCompatActivity main = AppHarness.startLauncher();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Pages are read straight from the pager adapter by index 0 to 4 without selecting them,
        // so every page must have loaded its view by this point.
        for (int page = 0; page < 5; page++) {
            View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            TubiLoadingView loading = view.findViewById(R.id.tubiLoadingView);
            assertTrue(AppHarness.waitFor(() -> loading.getVisibility() == View.GONE, 5000));
            // A null adapter means the failed request left the list unset, rather than set to an
            // empty list.
            assertNull(((RecyclerView) view.findViewById(R.id.rcv_fm_house)).getAdapter());
        }
        // One toast per page, with five pages, gives a count of 5, and the latest one carries the
        // error text.
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ShadowToast.shownToastCount());
    }
}
