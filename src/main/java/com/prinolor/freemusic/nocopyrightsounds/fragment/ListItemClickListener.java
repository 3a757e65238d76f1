/*
 * Forwards a tap on a DubstepFragment list row to the fragment's callback as onItemClick, with the
 * tapped view and the row's video. While callback is null, the tap is ignored.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class ListItemClickListener implements View.OnClickListener {
    final ListItemBinder binder;
    final VideoItem item;

    ListItemClickListener(ListItemBinder binder, VideoItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.callback != null) {
            binder.fragment.callback.onItemClick(v, item);
        }
    }
}
