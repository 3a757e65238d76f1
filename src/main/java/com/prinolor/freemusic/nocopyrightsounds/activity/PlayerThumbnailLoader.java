package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import b.a.a.a.c.c_2;

/**
 * Puts a list video's thumbnail into the view, using the application context instead of the
 * activity.
 */
class PlayerThumbnailLoader implements c_2<ImageView> {

    final PlayerVideoBinder binder;

    final VideoItem video;

    PlayerThumbnailLoader(PlayerVideoBinder binder, VideoItem video) {

        this.binder = binder;
        this.video = video;
    }

    @Override
    public void a(ImageView target) {

        // A null snippet, thumbnails or thumbnail along this chain throws.
        com.a.a.c_2.b(binder.playerActivity.getApplicationContext()).a(video.getSnippet().getThumbnails().getThumbnail().getUrl()).a(target);
    }
}
