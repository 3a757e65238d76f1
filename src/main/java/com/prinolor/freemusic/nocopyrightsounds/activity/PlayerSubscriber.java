/*
 * Receives video list results for PlayerActivity from an RxJava stream. A non-empty list is shown
 * through PlayerActivity.showVideos. After each result and on error, the activity's media player
 * is stopped, and any failure from stop is printed rather than thrown.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import io.reactivex.observers.DisposableObserver;

class PlayerSubscriber extends DisposableObserver<Object> {

    final PlayerActivity player;

    PlayerSubscriber(PlayerActivity player) {
        this.player = player;
    }

    public void onVideosLoaded(VideoListResponse response) {
        if (response != null &&
                response.getItems() != null &&
                response.getItems().size() > 0) {
            PlayerActivity.showVideos(player, response);
        }

        try {
            if (player.mediaPlayer != null) player.mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

        try {
            if (player.mediaPlayer != null) player.mediaPlayer.stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNext(Object response) {
        // Each emitted item is cast to VideoListResponse, so any other type throws
        // ClassCastException here.
        onVideosLoaded((VideoListResponse) response);
    }
}
