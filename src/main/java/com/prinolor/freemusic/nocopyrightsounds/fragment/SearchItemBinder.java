/*
 * Fills one row of SearchFragment's results: the thumbnail through SearchThumbLoader, the title
 * and channel name from the snippet, a tap on item_holder sent to SearchItemClickListener, and a
 * tap on lnl_more sent to SearchMoreClickListener.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class SearchItemBinder implements ItemBinder<VideoItem> {
    final SearchFragment fragment;

    SearchItemBinder(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(VideoItem item, BinderHolder holder) {
        holder.with(R.id.img_thumb_video, new SearchThumbLoader(this, item));
        // Both listeners hold the same item, so the two targets act on the same video.
        holder.text(R.id.tv_video_name, item.getSnippet().getTitle()).clicked(R.id.item_holder, new SearchItemClickListener(this, item))
                .clicked(R.id.lnl_more, new SearchMoreClickListener(this, item))
                .text(R.id.tv_channel_name, item.getSnippet().getChannelTitle());
    }
}
