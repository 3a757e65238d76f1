/*
 * Fills one video row of TrapHouseFragment2's list: the thumbnail through TrapThumbLoader, the
 * title and channel name from the snippet, and a single click target, item_holder, handled by
 * TrapItemClickListener.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class TrapItemBinder implements ItemBinder<VideoItem> {
    final TrapHouseFragment2 fragment;

    TrapItemBinder(TrapHouseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(VideoItem item, BinderHolder holder) {
        // Every bind makes a new loader and listener, so a recycled row acts on the item it is
        // showing now.
        holder.with(R.id.img_thumb_video, new TrapThumbLoader(this, item));
        holder.text(R.id.tv_video_name, item.getSnippet().getTitle()).clicked(R.id.item_holder, new TrapItemClickListener(this, item))
                .text(R.id.tv_channel_name, item.getSnippet().getChannelTitle());
    }
}
