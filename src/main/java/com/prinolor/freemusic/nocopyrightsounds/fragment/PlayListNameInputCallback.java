/*
 * Takes the text typed in the create-playlist dialog and, if it is non-empty, stores a new
 * playlist with an empty video list. It then reloads the fragment so the new playlist appears.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import java.util.ArrayList;

class PlayListNameInputCallback implements MaterialDialog.InputCallback {
    final CreatePlayListClickListener parent;

    PlayListNameInputCallback(CreatePlayListClickListener parent) {
        this.parent = parent;
    }

    public void onInput(MaterialDialog dialog, CharSequence input) {
        // Only zero length is rejected, so a name made of spaces passes. For example, "" shows the
        // prompt toast and stores nothing.
        if (input.length() > 0) {
            ArrayList<VideoItem> videos = new ArrayList<>();
            Playlist playlist = new Playlist(input.toString(), videos);
            this.parent.fragment.repository.addPlaylist(this.parent.fragment.getContext(), playlist);
            Toast.makeText(this.parent.fragment.getContext(), "Added to play list.", Toast.LENGTH_SHORT).show();
            // reload rebuilds the adapter from storage, so the list includes the playlist just
            // added.
            this.parent.fragment.reload();
        } else {
            Toast.makeText(this.parent.fragment.getContext(), "Please Enter name play list!", Toast.LENGTH_SHORT).show();
        }

    }
}
