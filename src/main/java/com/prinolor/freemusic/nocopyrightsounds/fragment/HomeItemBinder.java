/*
 * Fills one video row of the home list: the thumbnail through HomeThumbLoader, the title and
 * channel name from the item's snippet, and two click targets, item_holder and lnl_more, each with
 * its own listener tied to this item.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class HomeItemBinder implements ItemBinder<VideoItem> {
    final HomeFragment fragment;

    HomeItemBinder(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(VideoItem item, BinderHolder holder) {
        // Every bind makes a new loader and new listeners, so a recycled row always acts on the
        // item it is showing now.
        holder.with(R.id.img_thumb_video, new HomeThumbLoader(this, item));
        holder.text(R.id.tv_video_name, item.getSnippet().getTitle()).clicked(R.id.item_holder, new SecondaryClickListener(this, item))
                .clicked(R.id.lnl_more, new PrimaryClickListener(this, item))
                .text(R.id.tv_channel_name, item.getSnippet().getChannelTitle());
    }
}
