/*
 * Handles a pick in the choose-playlist dialog. With no saved playlists, the first row opens a
 * text-input dialog whose result goes to PlaylistNameListener. Otherwise, the picked row's
 * playlist name is used to save a one-video playlist holding the current songInfo, then the
 * playlist view reloads and the dialog closes.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;

import java.util.ArrayList;
import java.util.List;

class PlaylistSelectListener implements MaterialDialog.ListCallback {

    final MainActivity mainActivity;

    final List playlists;

    PlaylistSelectListener(MainActivity mainActivity, List playlists) {

        this.mainActivity = mainActivity;
        this.playlists = playlists;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

        Log.e("xxx", "onSelection: " + which);
        // When playlists is empty, only row 0 reacts, and any other index does nothing.
        if (playlists.size() <= 0) {

            if (which == 0) {
                mainActivity.playlistDialog = new MaterialDialog.Builder(mainActivity)
                        .title(R.string.name_playlist)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveText(R.string.create)
                        .negativeText(R.string.cancel)
                        .input(R.string.input_hint, R.string.input_prefill, new PlaylistNameListener(this))
                        .build();

                mainActivity.playlistDialog.show();
            }
        } else {

            List videos = new ArrayList();
            videos.add(mainActivity.songInfo);
            // which indexes playlists directly, so the dialog rows must be in the same order as
            // this list; for example, picking row 2 saves under the name from playlists.get(2).
            Playlist playlist = new Playlist(((Playlist) playlists.get(which)).getName(), videos);
            // A new Playlist containing only this video is passed under the existing name, and the
            // music store decides how it joins the stored one.
            mainActivity.musicStore.addPlaylist(mainActivity, playlist);
            Toast.makeText(mainActivity, "Added to play list.", Toast.LENGTH_SHORT).show();
            if (mainActivity.playlistListener != null) {
                mainActivity.playlistListener.reload();
            }
            dialog.dismiss();
        }
    }
}
