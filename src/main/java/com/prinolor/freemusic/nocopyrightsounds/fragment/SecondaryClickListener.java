/*
 * Click listener for a video row that forwards the click to the fragment's host as a regular item
 * click; it does nothing while the host is null.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class SecondaryClickListener implements View.OnClickListener {
    final HomeItemBinder owner;
    final VideoItem item;

    SecondaryClickListener(HomeItemBinder owner, VideoItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.fragment.host != null) {
            owner.fragment.host.onItemClick(v, item);
        }
    }
}
