package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import b.a.a.a.c.c_2;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

/**
 * Loads the video's thumbnail URL into the row image. Unlike playlist rows, there is no fallback
 * icon.
 */
class TrapHouseThumbnailLoader implements c_2<ImageView> {
    final TrapHouseItemBinder binder;
    final VideoItem video;

    TrapHouseThumbnailLoader(TrapHouseItemBinder binder, VideoItem video) {
        this.binder = binder;
        this.video = video;
    }

    public void a(ImageView imageView) {
        com.a.a.c_2.b(this.binder.fragment.getContext()).a(this.video.getSnippet().getThumbnails().getThumbnail().getUrl()).a(imageView);
    }
}
