/*
 * Forwards a tap on a favorite row to the host activity's onItemClick with the tapped view and its
 * video; if listener is null, the tap does nothing.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class TrapHouseItemClickListener implements View.OnClickListener {
    final TrapHouseItemBinder binder;
    final VideoItem video;

    TrapHouseItemClickListener(TrapHouseItemBinder binder, VideoItem video) {
        this.binder = binder;
        this.video = video;
    }

    public void onClick(View v) {
        if (this.binder.fragment.listener != null) {
            this.binder.fragment.listener.onItemClick(v, this.video);
        }

    }
}
