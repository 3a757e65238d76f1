/*
 * Takes suggestion responses from SearchFragment.search on the main thread and passes non-null
 * ones to showSearchResults. Errors are only logged under the fragment's TAG.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;
import com.prinolor.freemusic.nocopyrightsounds.model.SuggestionResponse;

class SearchResultObserver extends DisposableObserver<Object> {
    final SearchFragment fragment;

    SearchResultObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onSearchResult(SuggestionResponse response) {
        if (response != null) {
            this.fragment.showSearchResults(response);
        }

    }

    @Override
    public void onError(Throwable e) {
        Log.e(this.fragment.TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onNext(Object response) {
        // The cast assumes every emission is a SuggestionResponse; any other type throws
        // ClassCastException.
        this.onSearchResult((SuggestionResponse) response);
    }

    @Override
    public void onComplete() {

    }
}
