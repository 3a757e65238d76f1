/*
 * Loads a video's thumbnail into a row image for rows bound by VideoListBinder, using Glide scoped
 * to the list activity.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.view.ThumbnailCallback;

import com.bumptech.glide.Glide;

class FeedThumbnailLoader implements ThumbnailCallback<ImageView> {

    final VideoListBinder binder;

    final VideoItem video;

    FeedThumbnailLoader(VideoListBinder binder, VideoItem video) {

        this.binder = binder;
        this.video = video;
    }

    @Override
    public void apply(ImageView target) {

        // Glide bound to the activity ties the request to that activity's lifecycle, and the URL
        // comes from the snippet's thumbnail entry.
        Glide.with(binder.activity).load(video.getSnippet().getThumbnails().getThumbnail().getUrl()).into(target);
    }
}
