/*
 * Forwards a tap on a TrapHouseFragment2 row to the fragment's host as onItemClick, with the
 * tapped view and the row's video. While host is null, the tap is ignored.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class TrapItemClickListener implements View.OnClickListener {
    final TrapItemBinder binder;
    final VideoItem item;

    TrapItemClickListener(TrapItemBinder binder, VideoItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.host != null) {
            binder.fragment.host.onItemClick(v, item);
        }
    }
}
