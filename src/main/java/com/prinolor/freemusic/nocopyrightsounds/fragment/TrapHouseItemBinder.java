/*
 * Fills one favorite row with the thumbnail, the title and the channel title. Each bind attaches
 * fresh open and delete listeners that hold this binder and the row's video.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import java.util.List;

class TrapHouseItemBinder implements ItemBinder<VideoItem> {
    final TrapHouseFragment fragment;
    final LocalMusicStore repository;
    /**
     * Same list object passed to adapter.updateData; TrapHouseDeleteClickListener removes entries
     * from it.
     */
    final List items;

    TrapHouseItemBinder(TrapHouseFragment fragment, LocalMusicStore repository, List items) {
        this.fragment = fragment;
        this.repository = repository;
        this.items = items;
    }

    public void bind(VideoItem video, BinderHolder binderHolder) {
        binderHolder.with(R.id.img_thumb_video, new TrapHouseThumbnailLoader(this, video));
        // getSnippet() must be non-null for every video. Tapping item_holder opens the video, and
        // ic_remove deletes it without confirmation.
        binderHolder.text(R.id.tv_video_name, video.getSnippet().getTitle()).clicked(R.id.item_holder, new TrapHouseItemClickListener(this, video)).clicked(R.id.ic_remove, new TrapHouseDeleteClickListener(this, video)).text(R.id.tv_channel_name, video.getSnippet().getChannelTitle());
    }
}
