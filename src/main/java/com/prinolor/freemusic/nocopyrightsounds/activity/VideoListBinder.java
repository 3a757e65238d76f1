/*
 * Binds a VideoItem to a row of ListVideoActivity's list: the thumbnail through
 * FeedThumbnailLoader, the title and channel as text, a row click that selects the video through
 * SelectVideoClickListener, and a listener on the more button.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class VideoListBinder implements ItemBinder<VideoItem> {

    final ListVideoActivity activity;

    VideoListBinder(ListVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void bind(VideoItem model, BinderHolder holder) {

        holder.with(R.id.img_thumb_video, new FeedThumbnailLoader(this, model));
        // text and clicked return the holder, so the calls chain on the same row.
        holder.text(R.id.tv_video_name, model.getSnippet().getTitle())
                .clicked(R.id.item_holder, new SelectVideoClickListener(this, model))
                .clicked(R.id.lnl_more, new MoreClickListener(this))
                .text(R.id.tv_channel_name, model.getSnippet().getChannelTitle());
    }
}
