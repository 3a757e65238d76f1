/*
 * Checks the favorites page, found as the TrapHouseFragment among the launcher's fragments,
 * against favorites seeded in the store before launch. The page should list them in the order they
 * were added. Its remove button should drop an entry from the list and the store together. An
 * empty store should give an empty list.
 */
package com.prinolor.freemusic.nocopyrightsounds;

import static com.prinolor.freemusic.nocopyrightsounds.Shelf.app;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.rows;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.video;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.fragment.TrapHouseFragment;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favorites page (the pager's last page) shows the stored favorites and removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesPageTest {
    private final LocalMusicStore store = new LocalMusicStore();

    @Before
    public void setUp() {
        AppHarness.startServer("default.json");
    }

    /**
     * Starts a new launcher on each call and finds the page by fragment type rather than by pager
     * position; throws AssertionError if there is none.
     */
    private static RecyclerView favoritesList() throws Exception {
        AppCompatActivity main = AppHarness.startLauncher();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof TrapHouseFragment) {
                return page.getView().findViewById(R.id.rcv_fm_house);
            }
        }
        throw new AssertionError("no favorites page");
    }

    @Test
    public void listsStoredFavoritesAndRemovesFromStoreAndListAtOnce() throws Exception {
        store.addFavorite(app(), video("a1", "Alpha"));
        store.addFavorite(app(), video("b2", "Beta"));
        RecyclerView list = favoritesList();
        assertEquals("Alpha / Ch a1, Beta / Ch b2", rows(list));

        // Removes Alpha, the first row; no waitFor follows, so both the list and the store must
        // change within the click itself.
        list.getChildAt(0).findViewById(R.id.ic_remove).performClick();
        assertEquals("Beta / Ch b2", rows(list));
        assertEquals(1, store.getFavorites(app()).size());
        assertEquals("b2", store.getFavorites(app()).get(0).getId().getVideoId());
    }

    @Test
    public void nothingStoredShowsAnEmptyList() throws Exception {
        RecyclerView list = favoritesList();
        assertEquals(0, list.getAdapter().getItemCount());
        // With no items, rows gives an empty string.
        assertEquals("", rows(list));
    }
}
