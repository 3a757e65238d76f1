package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import b.a.a.a.c.b_2;
import b.a.a.a.h;

class VideoListBinder implements h<VideoItem> {

    final ListVideoActivity activity;

    VideoListBinder(ListVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(VideoItem model, b_2 holder) {

        // Each bind creates a new loader and new listeners, so every row captures its own model.
        holder.b(R.id.img_thumb_video, new FeedThumbnailLoader(this, model));
        // Title and channel both read getSnippet(), so a null snippet throws before these views
        // are set.
        holder.b(R.id.tv_video_name, model.getSnippet().getTitle())
                .b(R.id.item_holder, new SelectVideoClickListener(this, model))
                .b(R.id.lnl_more, new MoreClickListener(this))
                .b(R.id.tv_channel_name, model.getSnippet().getChannelTitle());
    }
}
