/*
 * Fills one video row of DubstepFragment's list: the thumbnail through ListThumbLoader, the title
 * and channel name from the snippet, and a single click target, item_holder, handled by
 * ListItemClickListener.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class ListItemBinder implements ItemBinder<VideoItem> {
    final DubstepFragment fragment;

    ListItemBinder(DubstepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(VideoItem item, BinderHolder holder) {
        // Every bind makes a new loader and listener holding this row's item.
        holder.with(R.id.img_thumb_video, new ListThumbLoader(this, item));
        holder.text(R.id.tv_video_name, item.getSnippet().getTitle()).clicked(R.id.item_holder, new ListItemClickListener(this, item))
                .text(R.id.tv_channel_name, item.getSnippet().getChannelTitle());
    }
}
