/*
 * Tests LocalMusicStore directly on the app() preferences, without any activity. It covers the
 * empty state, favorites keyed by video id, and playlists merged by name.
 */
package com.prinolor.freemusic.nocopyrightsounds;

import static com.prinolor.freemusic.nocopyrightsounds.Shelf.app;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.playlist;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.summary;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.titles;
import static com.prinolor.freemusic.nocopyrightsounds.Shelf.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The store's rules for favorites and playlists kept in preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicStoreTest {
    private final LocalMusicStore store = new LocalMusicStore();

    @Test
    public void nothingSavedYetGivesNoFavoritesAndNoPlaylists() {
        // Removing from an empty store must not throw.
        store.removeFavorite(app(), video("a1", "Alpha"));
        store.removePlaylist(app(), playlist("Road"));
        // Before any save, favorites come back null while playlists come back as an empty list.
        assertNull(store.getFavorites(app()));
        assertEquals(0, store.getPlaylists(app()).size());

        store.saveFavorites(app(), new ArrayList<VideoItem>());
        // Saving an empty list turns the null favorites into an empty list.
        assertEquals(0, store.getFavorites(app()).size());
    }

    @Test
    public void favoritesAreKeptOncePerVideoIdAndRemovedByIt() {
        store.addFavorite(app(), video("a1", "Alpha"));
        store.addFavorite(app(), video("b2", "Beta"));
        // Same id a1 with a new title is ignored, and the first title is kept.
        store.addFavorite(app(), video("a1", "Alpha again"));
        assertEquals("[Alpha,Beta]", titles(store.getFavorites(app())));

        // Removal matches by id alone, since the title here differs.
        store.removeFavorite(app(), video("a1", "other title"));
        assertEquals("[Beta]", titles(store.getFavorites(app())));
    }

    @Test
    public void addingUnderAStoredNameAppendsToThatPlaylist() {
        store.addPlaylist(app(), playlist("Road", video("a1", "Alpha")));
        store.addPlaylist(app(), playlist("Gym", video("c3", "Gamma")));
        // Adding under Road again appends its videos to the existing Road in order, duplicates
        // included, giving Alpha, Beta, Alpha; Gym keeps its place after Road.
        store.addPlaylist(app(), playlist("Road", video("b2", "Beta"), video("a1", "Alpha")));
        assertEquals("Road[Alpha,Beta,Alpha] Gym[Gamma]", summary(store.getPlaylists(app())));
    }
}
