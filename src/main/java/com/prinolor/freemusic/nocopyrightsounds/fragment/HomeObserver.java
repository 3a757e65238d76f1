/*
 * Receives the home search result on the main thread, turns it into rows in
 * HomeFragment.cachedItems and then asks the fragment to render them. An error is logged and shown
 * as a short toast. Completion does nothing.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.util.Log;
import android.widget.Toast;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import io.reactivex.observers.DisposableObserver;

class HomeObserver extends DisposableObserver<Object> {
    final HomeFragment fragment;

    HomeObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object response) {
        showVideos((VideoListResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("xxx", "onError: " + e.getMessage());
        Toast.makeText(fragment.getContext(), "Error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    public void showVideos(VideoListResponse response) {
        // Rows are appended in order, with one extra entry after the second video. For example, 50
        // videos give 51 entries: videos 0 and 1, the extra entry, then videos 2 to 49. A single
        // video gives one entry, because i never reaches 1.
        if (response != null && response.getItems() != null && response.getItems().size() > 0) {
            for (int i = 0; i < response.getItems().size(); i++) {
                HomeFragment.cachedItems.add(response.getItems().get(i));
                // an empty string becomes a native banner ad row
                if (i == 1) {
                    HomeFragment.cachedItems.add("");
                }
            }

            fragment.renderVideos(response);
        } else {
            // With no items, one entry is appended but renderVideos is not called, so the list
            // keeps what it showed before.
            HomeFragment.cachedItems.add("");
        }
    }
}
