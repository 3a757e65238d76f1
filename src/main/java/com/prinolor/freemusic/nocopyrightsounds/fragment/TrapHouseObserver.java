/*
 * Receives the search result for TrapHouseFragment2 on the main thread, appends its rows to the
 * fragment's shared cachedItems, asks the fragment to render them and stops the loading view. On
 * error it shows a short toast and also stops the loading view, so the view stops after a response
 * and after an error.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.Toast;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import io.reactivex.observers.DisposableObserver;

class TrapHouseObserver extends DisposableObserver<Object> {
    final TrapHouseFragment2 fragment;

    TrapHouseObserver(TrapHouseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object response) {
        onVideosLoaded((VideoListResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(fragment.getContext(), "Error!", Toast.LENGTH_SHORT).show();
        // Stopping is wrapped so that an exception from the view is printed instead of escaping
        // the callback.
        try {
            if (fragment.loadingView != null) {
                fragment.loadingView.stop();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    public void onVideosLoaded(VideoListResponse response) {
        // Rows keep their order, with one extra entry after the second video. For example, 3
        // videos give 4 entries: videos 0 and 1, the extra entry, then video 2.
        if (response != null && response.getItems() != null && response.getItems().size() > 0) {
            for (int i = 0; i < response.getItems().size(); i++) {
                TrapHouseFragment2.cachedItems.add(response.getItems().get(i));
                // an empty string becomes a native banner ad row
                if (i == 1) {
                    TrapHouseFragment2.cachedItems.add("");
                }
            }
            fragment.renderVideos(response);
        } else {
            // No items: one entry is appended and nothing is rendered, but the loading view is
            // still stopped below.
            TrapHouseFragment2.cachedItems.add("");
        }
        try {
            if (fragment.loadingView != null) {
                fragment.loadingView.stop();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
