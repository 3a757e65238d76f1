/*
 * Takes a video list response for DubstepFragment and appends its items to the static
 * DubstepFragment.cachedItems, with an empty-string entry after the second item. It then shows the
 * response and stops the loading view, which is also stopped on error.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.Toast;

import io.reactivex.observers.DisposableObserver;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

class SearchHomeObserver extends DisposableObserver<Object> {
    final DubstepFragment fragment;

    SearchHomeObserver(DubstepFragment fragment) {
        this.fragment = fragment;
    }

    public void handleHomeSection(VideoListResponse response) {
        // A null or empty response appends a single "" and skips showResults.
        if (response == null || response.getItems() == null || response.getItems().size() <= 0) {
            DubstepFragment.cachedItems.add("");
        } else {
            for (int i = 0; i < response.getItems().size(); i++) {
                DubstepFragment.cachedItems.add(response.getItems().get(i));
                // An extra "" follows index 1, e.g. items A, B, C, D append A, B, "", C, D; with a
                // single item no "" is added.
                if (i == 1) {
                    DubstepFragment.cachedItems.add("");
                }

            }

            this.fragment.showResults(response);
        }
        // The null check and the catch keep a failure in stopping the loader from escaping the
        // callback.
        try {
            if (this.fragment.loadingView != null) {
                this.fragment.loadingView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this.fragment.getContext(), "Error!", Toast.LENGTH_SHORT).show();
        try {
            if (this.fragment.loadingView != null) {
                this.fragment.loadingView.stop();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onNext(Object response) {
        handleHomeSection((VideoListResponse) response);
    }

    @Override
    public void onComplete() {

    }
}
