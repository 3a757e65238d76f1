/*
 * Sends a plain tap on a row's lnl_more view to the navigator's onItemLongClick, not to
 * onItemClick, with the view and the row's video. While navigator is null, the tap is ignored.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class SearchMoreClickListener implements View.OnClickListener {
    final SearchItemBinder binder;
    final VideoItem item;

    SearchMoreClickListener(SearchItemBinder binder, VideoItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.navigator != null) {
            binder.fragment.navigator.onItemLongClick(v, item);
        }
    }
}
