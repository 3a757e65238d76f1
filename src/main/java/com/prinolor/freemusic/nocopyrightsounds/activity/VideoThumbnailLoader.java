package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import b.a.a.a.c.c_2;

/**
 * Puts the video's thumbnail into the given view, with host.context as the context.
 */
class VideoThumbnailLoader implements c_2<ImageView> {

    final ListVideoBinder host;

    final VideoItem video;

    VideoThumbnailLoader(ListVideoBinder host, VideoItem video) {

        this.host = host;
        this.video = video;
    }

    @Override
    public void a(ImageView target) {

        // A null snippet, thumbnails or thumbnail along this chain throws, and nothing here
        // catches it.
        com.a.a.c_2.a(host.context).a(video.getSnippet().getThumbnails().getThumbnail().getUrl()).a(target);
    }
}
