/*
 * Handles a tapped keyword tag with the same steps as SearchSuggestClickCallback: notify the host,
 * fill the search field, move the cursor to the end and run searchVideos.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.prinolor.freemusic.nocopyrightsounds.callback.StringCallback;

class SearchTagClickCallback implements StringCallback {
    final SearchFragment fragment;

    SearchTagClickCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(String value) {
        if (this.fragment.queryListener != null) {
            this.fragment.queryListener.onResult(value);
        }
        // Selection at value.length() puts the cursor after the last character, and setText also
        // fires the text watcher.
        this.fragment.searchInput.setText(value);
        this.fragment.searchInput.setSelection(value.length());
        this.fragment.searchVideos(value);
    }
}
