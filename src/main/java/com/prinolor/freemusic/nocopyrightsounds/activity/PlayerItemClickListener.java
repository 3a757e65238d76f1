/*
 * Plays a tapped video in PlayerActivity: it loads the video by id, starts playback, puts the
 * title in the toolbar and records the video through the music store.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class PlayerItemClickListener implements View.OnClickListener {

    final PlayerVideoBinder binder;

    final VideoItem video;

    PlayerItemClickListener(PlayerVideoBinder binder, VideoItem video) {

        this.binder = binder;
        this.video = video;
    }

    @Override
    public void onClick(View v) {

        // With no player controller yet, the tap does nothing, including the favorite record.
        if (binder.playerActivity.playerController != null) {
            binder.playerActivity.playerController.loadVideo(video.getId().getVideoId());
            binder.playerActivity.playerController.play();
            binder.playerActivity.toolbar.setTitle(video.getSnippet().getTitle());
            binder.musicStore.addFavorite(binder.playerActivity, video);
        }

    }
}
