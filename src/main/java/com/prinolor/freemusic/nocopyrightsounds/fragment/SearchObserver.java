/*
 * Handles a search response for SearchFragment. It passes the response to showHomeSection, then
 * hides the soft keyboard, the suggestion view and the top-keyword views. An error shows a short
 * toast. Completion does nothing.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;
import android.widget.Toast;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import io.reactivex.observers.DisposableObserver;

class SearchObserver extends DisposableObserver<VideoListResponse> {
    final SearchFragment fragment;

    SearchObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(VideoListResponse response) {
        showResults(response);
    }

    public void showResults(VideoListResponse response) {
        fragment.showHomeSection(response);
        // The window token of searchResults names the window whose keyboard is closed; the flag
        // value 0 adds no conditions to hiding it.
        fragment.inputManager.hideSoftInputFromWindow(fragment.searchResults.getWindowToken(), 0);
        fragment.suggestSearch.setVisibility(View.GONE);
        fragment.topKeywordsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(fragment.getContext(), "Error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
