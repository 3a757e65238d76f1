/*
 * Loads a video's thumbnail into a row image for PlayerVideoBinder using Glide.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.view.ThumbnailCallback;

import com.bumptech.glide.Glide;

class PlayerThumbnailLoader implements ThumbnailCallback<ImageView> {

    final PlayerVideoBinder binder;

    final VideoItem video;

    PlayerThumbnailLoader(PlayerVideoBinder binder, VideoItem video) {

        this.binder = binder;
        this.video = video;
    }

    @Override
    public void apply(ImageView target) {

        // Glide is given the application context, so this load is not tied to PlayerActivity's
        // lifecycle, unlike FeedThumbnailLoader.
        Glide.with(binder.playerActivity.getApplicationContext()).load(video.getSnippet().getThumbnails().getThumbnail().getUrl()).into(target);
    }
}
