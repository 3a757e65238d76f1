package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import b.a.a.a.c.c_2;

/**
 * Puts the video's thumbnail into the view, with binder.activity as the context.
 */
class FeedThumbnailLoader implements c_2<ImageView> {

    final VideoListBinder binder;

    final VideoItem video;

    FeedThumbnailLoader(VideoListBinder binder, VideoItem video) {

        this.binder = binder;
        this.video = video;
    }

    @Override
    public void a(ImageView target) {

        // A null snippet, thumbnails or thumbnail along this chain throws, and nothing here
        // catches it.
        com.a.a.c_2.a(binder.activity).a(video.getSnippet().getThumbnails().getThumbnail().getUrl()).a(target);
    }
}
