/*
 * Exercises the playlists page end to end against the app's local store. setUp seeds two
 * playlists, "Road" with two videos and "Gym" with one, before the launcher starts, then opens the
 * page from the toolbar menu and waits for its list. Each test clicks real views and compares two
 * renderings: Shelf.rows for what the list shows ("name / N musics") and Shelf.summary for what
 * the store holds ("name[title,title]"). Dialogs are fetched with ShadowDialog.getLatestDialog, so
 * a read must come straight after the click that opened the dialog.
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
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.activity.ListVideoActivity;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The playlists page, opened from the toolbar menu: counts, the name dialog, delete, and opening
 * one playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsPageTest {
    /**
     * One store instance both seeds the data and reads it back; both go through app(), so the
     * assertions see what the page wrote.
     */
    private final LocalMusicStore store = new LocalMusicStore();
    private Activity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer("default.json");
        // Seeding comes before startLauncher so the page finds these playlists when it first
        // builds its list, in the order Road then Gym that the expected rows use.
        store.addPlaylist(app(), playlist("Road", video("a1", "Alpha"), video("b2", "Beta")));
        store.addPlaylist(app(), playlist("Gym", video("c3", "Gamma")));
        main = AppHarness.startLauncher();
        shadowOf(main).clickMenuItem(R.id.action_playlists);
        // The list is not inflated at the moment the menu click returns, so this polls for it for
        // up to 2000 ms before the field is read.
        AppHarness.waitFor(() -> main.findViewById(R.id.rcv_play_list) != null, 2000);
        list = main.findViewById(R.id.rcv_play_list);
    }

    /**
     * Clicks the view with this id and returns the newest dialog, cast on the assumption that the
     * click opened a MaterialDialog.
     */
    private MaterialDialog clickForDialog(int id) {
        main.findViewById(id).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types the name into the create dialog and confirms it, so that an empty name goes down the
     * same path as a real one.
     */
    private void createNamed(String name) {
        MaterialDialog dialog = clickForDialog(R.id.rll_create_play_list);
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void listsCountsAndCreatesFromTheNameDialogButRefusesAnEmptyName() {
        // The second part of each row is the playlist's video count: Road holds a1 and Beta, so it
        // shows "2 musics", and Gym shows "1 musics" with no singular form.
        assertEquals("Road / 2 musics, Gym / 1 musics", rows(list));

        // An empty name is refused with a toast, and the store keeps exactly the two seeded
        // playlists.
        createNamed("");
        assertEquals("Please Enter name play list!", ShadowToast.getTextOfLatestToast());
        assertEquals("Road[Alpha,Beta] Gym[Gamma]", summary(store.getPlaylists(app())));

        // A new playlist is appended after the existing ones with no videos, and the list
        // refreshes to show "0 musics".
        createNamed("Chill");
        assertEquals("Road[Alpha,Beta] Gym[Gamma] Chill[]", summary(store.getPlaylists(app())));
        assertEquals("Road / 2 musics, Gym / 1 musics, Chill / 0 musics", rows(list));
    }

    @Test
    public void deleteAsksFirstAndDeletesOnlyOnConfirm() {
        // Called only to idle the main looper so that the list has laid out its children before
        // getChildAt(0).
        rows(list);
        // Child 0 is Road, the first seeded playlist.
        list.getChildAt(0).findViewById(R.id.ic_remove).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this playlist?", ask.getContentView().getText().toString());
        // The negative button cancels, so neither the store nor the rows change.
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("Road[Alpha,Beta] Gym[Gamma]", summary(store.getPlaylists(app())));
        assertEquals("Road / 2 musics, Gym / 1 musics", rows(list));

        // The second attempt is confirmed with the positive button, which removes Road only and
        // leaves Gym.
        list.getChildAt(0).findViewById(R.id.ic_remove).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Gym[Gamma]", summary(store.getPlaylists(app())));
        assertEquals("Gym / 1 musics", rows(list));
    }

    @Test
    public void rowOpensThePlaylistsVideosUnderItsName() throws Exception {
        // Idles the looper so that row 0 (Road) exists before it is clicked.
        rows(list);
        list.getChildAt(0).findViewById(R.id.item_holder).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent flags playlist mode and carries the first video's thumbnail;
        // video("a1", "") rebuilds the same URL because Shelf.video derives it only from the id
        // and the api.base.url property.
        assertTrue(intent.getBooleanExtra("is_playlist", false));
        assertEquals(video("a1", "").getSnippet().getThumbnails().getThumbnail().getUrl(),
                intent.getStringExtra("url_image_playlist"));

        // Robolectric records started activities without launching them, so the page is built from
        // the captured intent; its rows show the second line as "Ch " plus the id, as Shelf.video
        // sets it.
        ListVideoActivity opened = Robolectric.buildActivity(ListVideoActivity.class, intent).setup().get();
        assertEquals("Road", ((CollapsingToolbarLayout) opened.findViewById(R.id.cls_toolbar)).getTitle().toString());
        assertEquals("Alpha / Ch a1, Beta / Ch b2", rows(opened.findViewById(R.id.rcv_item_video)));
    }
}
