package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

/**
 * Binds the rows of a saved playlist. A row tap plays the video like a category row; the more
 * button does nothing.
 */
class ListVideoBinder implements ItemBinder<VideoItem> {

    final ListVideoActivity context;

    ListVideoBinder(ListVideoActivity context) {

        this.context = context;
    }

    @Override
    public void bind(VideoItem model, BinderHolder holder) {

        holder.with(R.id.img_thumb_video, new VideoThumbnailLoader(this, model));
        holder.text(R.id.tv_video_name, model.getSnippet().getTitle())
                .clicked(R.id.item_holder, new SelectVideoClickListener(new VideoListBinder(context), model))
                .clicked(R.id.lnl_more, new FooterClickListener(this))
                .text(R.id.tv_channel_name, model.getSnippet().getChannelTitle());
    }
}
