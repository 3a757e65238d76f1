/*
 * Creates a playlist named from the user's input that holds the current songInfo video. It saves
 * the playlist through the music store and reloads the playlist view if one exists.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;

import java.util.ArrayList;
import java.util.List;

class PlaylistNameListener implements MaterialDialog.InputCallback {

    final PlaylistSelectListener parent;

    PlaylistNameListener(PlaylistSelectListener parent) {

        this.parent = parent;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence input) {
        // Empty input saves nothing and only shows a prompt toast. Any non-empty text, even only
        // spaces, is accepted as a name.
        if (input.length() > 0) {
            List videos = new ArrayList();
            videos.add(parent.mainActivity.songInfo);
            Playlist playlist = new Playlist(input.toString(), videos);
            parent.mainActivity.musicStore.addPlaylist(parent.mainActivity, playlist);
            Toast.makeText(parent.mainActivity, "Added to play list.", Toast.LENGTH_SHORT).show();
            if (parent.mainActivity.playlistListener != null) {
                parent.mainActivity.playlistListener.reload();
            }
        } else {

            Toast.makeText(parent.mainActivity, "Please Enter name play list!", Toast.LENGTH_SHORT).show();
        }
    }
}
