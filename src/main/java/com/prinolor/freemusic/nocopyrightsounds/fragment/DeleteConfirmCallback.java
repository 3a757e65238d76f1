/*
 * Positive-button handler for the playlist delete dialog: deletes the playlist from
 * LocalMusicStore, drops it from the binder's list and refreshes the fragment's adapter.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final PlayListDeleteClickListener parent;

    DeleteConfirmCallback(PlayListDeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Storage is updated first; binder.playLists is the same list object loadPlayLists passed
        // to adapter.updateData, so the next two lines redraw the rows without it.
        this.parent.binder.fragment.repository.removePlaylist(this.parent.binder.fragment.getContext(), this.parent.playList);
        this.parent.binder.playLists.remove(this.parent.playList);
        this.parent.binder.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(this.parent.binder.fragment.getContext(), "Deleted!", Toast.LENGTH_SHORT).show();
    }
}
