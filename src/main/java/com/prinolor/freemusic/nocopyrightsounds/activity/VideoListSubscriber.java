/*
 * Receives video list results for ListVideoActivity from an RxJava stream and shows non-empty
 * lists through ListVideoActivity.showVideos. Errors show a short toast.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.Toast;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import io.reactivex.observers.DisposableObserver;

class VideoListSubscriber extends DisposableObserver<Object> {

    final ListVideoActivity activity;

    VideoListSubscriber(ListVideoActivity activity) {
        this.activity = activity;
    }

    public void onVideosLoaded(VideoListResponse response) {
        // A null response, a null item list or an empty list is ignored without notice, leaving
        // the screen unchanged.
        if (response != null &&
                response.getItems() != null &&
                response.getItems().size() > 0) {
            ListVideoActivity.showVideos(activity, response);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object response) {
        // Each emitted item is cast to VideoListResponse, so any other type throws here.
        onVideosLoaded((VideoListResponse) response);
    }
}
