/*
 * Loads a video's thumbnail into a row image for ListVideoBinder using Glide and the context that
 * binder holds.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.view.ThumbnailCallback;

import com.bumptech.glide.Glide;

class VideoThumbnailLoader implements ThumbnailCallback<ImageView> {

    final ListVideoBinder host;

    final VideoItem video;

    VideoThumbnailLoader(ListVideoBinder host, VideoItem video) {

        this.host = host;
        this.video = video;
    }

    @Override
    public void apply(ImageView target) {

        // The URL is read through the snippet, its thumbnails and the thumbnail entry, and a null
        // at any step throws here.
        Glide.with(host.context).load(video.getSnippet().getThumbnails().getThumbnail().getUrl()).into(target);
    }
}
