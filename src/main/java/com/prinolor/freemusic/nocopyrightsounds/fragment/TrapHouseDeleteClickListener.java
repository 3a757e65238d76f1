/*
 * Removes a favorite on tap, with no confirmation dialog: it deletes the video from
 * LocalMusicStore, drops it from the binder's list and refreshes the fragment's adapter.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;
import android.widget.Toast;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class TrapHouseDeleteClickListener implements View.OnClickListener {
    final TrapHouseItemBinder binder;
    final VideoItem video;

    TrapHouseDeleteClickListener(TrapHouseItemBinder binder, VideoItem video) {
        this.binder = binder;
        this.video = video;
    }

    public void onClick(View v) {
        this.binder.repository.removeFavorite(this.binder.fragment.getContext(), this.video);
        // binder.items is the same list object loadTracks passed to adapter.updateData before
        // notifyDataSetChanged.
        this.binder.items.remove(this.video);
        this.binder.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(this.binder.fragment.getContext(), "Deleted!", Toast.LENGTH_SHORT).show();
    }
}
