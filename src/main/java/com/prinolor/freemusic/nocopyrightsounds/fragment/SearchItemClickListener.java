/*
 * Passes a tap on a search result row to the fragment's navigator as onItemClick, with the tapped
 * view and the row's video. Nothing happens while navigator is null.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class SearchItemClickListener implements View.OnClickListener {
    final SearchItemBinder binder;
    final VideoItem item;

    SearchItemClickListener(SearchItemBinder binder, VideoItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.navigator != null) {
            binder.fragment.navigator.onItemClick(v, item);
        }
    }
}
