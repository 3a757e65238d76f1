/*
 * Keeps favorites and playlists as Gson JSON arrays under two keys of the private ncs_music
 * preferences file. Each add or remove reads the whole array, changes it in memory and writes it
 * back with a synchronous commit, and nothing is cached between calls. Favorites are matched by
 * video ID string and playlists by name.
 */
package com.prinolor.freemusic.nocopyrightsounds.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalMusicStore {
    /**
     * Returns null, not an empty list, when nothing has been saved; the copy into an ArrayList
     * makes the result resizable, since Arrays.asList is fixed-size.
     */
    public ArrayList<VideoItem> getFavorites(Context context) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences("ncs_music", Context.MODE_PRIVATE);
        if (appSharedPrefs.contains("favorite_ncs")) {
            String json = appSharedPrefs.getString("favorite_ncs", null);
            List list = Arrays.asList(new Gson().fromJson(json, VideoItem[].class));
            return new ArrayList<>(list);
        }
        return null;
    }

    public void addFavorite(Context context, VideoItem videoItem) {
        // A store with nothing saved is treated as an empty list.
        List<VideoItem> list = getFavorites(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Scans the whole list for a matching video ID and appends only when none is found.
        // Example: with stored IDs a and b, adding b leaves two entries and adding c makes three.
        if (list.size() > 0) {
            boolean isExist = false;
            for (int i = 0; i < list.size(); i++) {
                // Assumes id and videoId are non-null on the new item and on every stored item; a
                // null here throws a NullPointerException.
                if (videoItem.getId().getVideoId().equals(list.get(i).getId().getVideoId())) {
                    isExist = true;
                }
            }
            if (!isExist) {
                list.add(videoItem);
            }
        } else {
            list.add(videoItem);
        }
        Log.e("addRecently: ", "" + list.size());
        saveFavorites(context, list);
    }

    /**
     * Does nothing when no favorites have been saved yet.
     */
    public void removeFavorite(Context context, VideoItem videoItem) {
        ArrayList<VideoItem> list = getFavorites(context);
        if (list != null) {
            // Compares by video ID in the same way as addFavorite; the list is written back even
            // when nothing matched.
            for (int i = 0; i < list.size(); i++) {
                if (videoItem.getId().getVideoId().equals(list.get(i).getId().getVideoId())) {
                    list.remove(i);
                }
            }
            saveFavorites(context, list);
        }
    }

    /**
     * Overwrites the stored array with the given list; commit blocks until the write finishes, and
     * its boolean result is ignored.
     */
    public void saveFavorites(Context context, List<VideoItem> favorites) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences("ncs_music", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(favorites);
        prefsEditor.putString("favorite_ncs", json);
        prefsEditor.commit();
    }

    /**
     * Unlike getFavorites, this returns an empty list, never null, when nothing is stored.
     */
    public ArrayList<Playlist> getPlaylists(Context context) {
        ArrayList<Playlist> list = new ArrayList<>();
        SharedPreferences appSharedPrefs = context.getSharedPreferences("ncs_music", Context.MODE_PRIVATE);
        if (appSharedPrefs.contains("playlist_ncs")) {
            String json = appSharedPrefs.getString("playlist_ncs", null);
            List playlist_ncs = Arrays.asList(new Gson().fromJson(json, Playlist[].class));
            list = new ArrayList<>(playlist_ncs);
        }
        return list;
    }

    public void addPlaylist(Context context, Playlist playlist) {
        List<Playlist> lists = getPlaylists(context);
        if (lists == null) {
            lists = new ArrayList<>();
        }
        // Playlists are keyed by name: a new name is appended, and an existing name gets the new
        // videos added to its stored list. Example: a stored Chill with 2 videos plus an incoming
        // Chill with 3 gives one Chill with 5, and no duplicate video IDs are removed.
        if (lists.size() > 0) {
            boolean isExist = false;
            // If several stored playlists share the name, the last match wins.
            int index = 0;
            for (int i = 0; i < lists.size(); i++) {
                if (playlist.getName().equals(lists.get(i).getName())) {
                    index = i;
                    isExist = true;
                }
            }
            if (!isExist) {
                lists.add(playlist);
            } else {
                // The deserialized list is changed in place, then set back on the same Playlist
                // and stored in the same slot.
                List<VideoItem> videoItems = lists.get(index).getVideos();
                videoItems.addAll(playlist.getVideos());

                Playlist playlist1 = lists.get(index);
                playlist1.setVideos(videoItems);
                lists.set(index, playlist1);
            }
        } else {
            lists.add(playlist);
        }
        savePlaylists(context, lists);
    }

    /**
     * Compares by playlist name; the list is written back even when nothing matched.
     */
    public void removePlaylist(Context context, Playlist playlist) {
        ArrayList<Playlist> list = getPlaylists(context);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (playlist.getName().equals(list.get(i).getName())) {
                    list.remove(i);
                }
            }
            savePlaylists(context, list);
        }
    }

    /**
     * Same pattern as saveFavorites, but under the playlist key.
     */
    public void savePlaylists(Context context, List<Playlist> playlists) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences("ncs_music", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(playlists);
        prefsEditor.putString("playlist_ncs", json);
        prefsEditor.commit();
    }
}
