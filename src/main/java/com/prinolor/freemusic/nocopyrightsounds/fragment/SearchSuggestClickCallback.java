/*
 * Handles a tapped suggestion: tells the host activity, puts the text into the search field with
 * the cursor at its end, and starts a video search for it.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.prinolor.freemusic.nocopyrightsounds.callback.StringCallback;

class SearchSuggestClickCallback implements StringCallback {
    final SearchFragment fragment;

    SearchSuggestClickCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(String value) {
        if (this.fragment.queryListener != null) {
            this.fragment.queryListener.onResult(value);
        }
        // setText also fires the text watcher registered in initViews.
        this.fragment.searchInput.setText(value);
        this.fragment.searchInput.setSelection(value.length());
        this.fragment.searchVideos(value);
    }
}
