/*
 * Tests the add-to-playlist flow through the screens under Robolectric. A row's more button opens
 * a popup menu, and its add-to-playlist item opens a chooser dialog. Picking an entry either
 * appends the row's video to a stored playlist or opens a name dialog. Each test seeds the store,
 * starts the launcher, drives the views, and then checks both the store through summary and the
 * playlists page through rows. The helpers poll with AppHarness.waitFor because rows appear only
 * once the paused main looper has run.
 */
package com.prinolor.freemusic.nocopyrightsounds;

import static com.prinolor.freemusic.nocopyrightsounds.Shelf.app;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.playlist;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.rows;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.summary;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.activity.SearchActivity;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * A video row's more button, its menu's "Add to playlist", and the playlist chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class AddToPlaylistTest {
    /**
     * Reads and writes through app(), so data seeded here before the launcher starts is what the
     * screens show, and changes made in the screens are read back here.
     */
    private final LocalMusicStore store = new LocalMusicStore();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Points the app's settings at the server with the default.json config before any activity
        // starts.
        AppHarness.startServer("default.json");
    }

    /** Waits for the first row of the list with the given id, in the given activity. */
    private static View firstRow(Activity activity, int listId) throws Exception {
        // Checks for null before the cast because the list may not exist yet, and requires at
        // least one child so getChildAt(0) below is not null; fails after 10 s.
        assertTrue(AppHarness.waitFor(() -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).getChildCount() > 0, 10000));
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(0);
    }

    /** Taps the row's more button, then "Add to playlist" in its menu; gives the chooser. */
    private static MaterialDialog addToPlaylist(View row) {
        row.findViewById(R.id.lnl_more).performClick();
        // The menu opens as a popup window, so its items are read from the latest popup's
        // ListView.
        ListView menu = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        // Scans every item and clicks the one with the add_play_list id, whatever its position in
        // the menu.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.add_play_list) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
        // The click shows the chooser, which is then the latest dialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps an entry of a list dialog once its rows are laid out. */
    private static void pick(MaterialDialog dialog, int index) throws Exception {
        // Needs more than index children, for example at least 2 for index 1, since getChildAt
        // gives null for a row not yet laid out.
        assertTrue(AppHarness.waitFor(() -> dialog.getRecyclerView().getChildCount() > index, 2000));
        dialog.getRecyclerView().getChildAt(index).performClick();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_video_name)).getText().toString();
    }

    private void showPlaylistsPage() throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_playlists);
        AppHarness.waitFor(() -> main.findViewById(R.id.rcv_play_list) != null, 2000);
    }

    @Test
    public void withPlaylistsStoredPickingOneAppendsAndTheShownPageFollows() throws Exception {
        store.addPlaylist(app(), playlist("Road", video("a1", "Alpha")));
        store.addPlaylist(app(), playlist("Gym", video("c3", "Gamma")));
        main = AppHarness.startLauncher();
        showPlaylistsPage();
        RecyclerView page = main.findViewById(R.id.rcv_play_list);
        // Each seeded playlist holds one video, hence "1 musics" for both.
        assertEquals("Road / 1 musics, Gym / 1 musics", rows(page));

        // a search result's more button, while the playlists page stays behind the search screen
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        firstRow(search, R.id.rcv_suggest).performClick();
        View row = firstRow(search, R.id.rcv_search);
        MaterialDialog chooser = addToPlaylist(row);
        // The chooser lists the stored playlists in the order they were stored.
        assertEquals(Arrays.asList("Road", "Gym"), Arrays.asList(chooser.getItems().toArray()));
        // Index 1 is Gym.
        pick(chooser, 1);

        // The row's video is appended at the end of Gym, and Road is untouched.
        assertEquals("Road[Alpha] Gym[Gamma," + title(row) + "]", summary(store.getPlaylists(app())));
        // page was fetched before the search, so this shows the page updated without being
        // reopened.
        assertEquals("Road / 1 musics, Gym / 2 musics", rows(page));
    }

    @Test
    public void withNoneTheEntryOpensTheNameDialogWhichRefusesAnEmptyName() throws Exception {
        main = AppHarness.startLauncher();
        shadowOf(main).clickMenuItem(R.id.action_home);
        View row = firstRow(main, R.id.rcv_top_popular);

        MaterialDialog chooser = addToPlaylist(row);
        assertEquals(Arrays.asList("New playlist"), Arrays.asList(chooser.getItems().toArray()));
        pick(chooser, 0);
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        // The empty name is refused with a toast, and nothing is stored.
        assertEquals("Please Enter name play list!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.getPlaylists(app()).size());

        // A fresh chooser from the same row; with still no playlists its only entry is again "New
        // playlist" at index 0.
        pick(addToPlaylist(row), 0);
        name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("Road");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        // The new playlist holds just the row's video.
        assertEquals("Road[" + title(row) + "]", summary(store.getPlaylists(app())));

        showPlaylistsPage();
        assertEquals("Road / 1 musics", rows(main.findViewById(R.id.rcv_play_list)));
    }
}
