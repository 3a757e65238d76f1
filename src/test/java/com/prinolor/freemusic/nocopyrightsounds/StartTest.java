/*
 * Starts the server with default.json, launches the app's launcher activity and checks that it is
 * MainActivity, with six pager pages of which index 5 is titled "Favorites", and that tapping the
 * bottom bar's third entry moves the pager to page 2 and shows that page's list.
 */
package com.prinolor.freemusic.nocopyrightsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.iammert.library.readablebottombar.ReadableBottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher activity, started through the manifest's launcher intent, shows its main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // The server has to be running before startLauncher so that the pages load their data from
        // default.json.
        AppHarness.startServer("default.json");
    }

    @Test
    public void launcherShowsMainScreenWithItsPages() throws Exception {
        AppCompatActivity activity = AppHarness.startLauncher();
        assertEquals("MainActivity", activity.getClass().getSimpleName());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("Favorites", pager.getAdapter().getPageTitle(5).toString());
        ReadableBottomBar bar = activity.findViewById(R.id.bottom_bar);
        // Bar child index and pager index line up here: tapping child 2 selects item 2, the page
        // that holds rcv_fm_house.
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.rcv_fm_house).isShown());
    }
}
