/*
 * Binds a VideoItem to a player list row: the thumbnail through PlayerThumbnailLoader, the title
 * and channel name as text, and a row click that plays the item through PlayerItemClickListener.
 * Those helpers read the activity and music store through this binder.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class PlayerVideoBinder implements ItemBinder<VideoItem> {

    final PlayerActivity playerActivity;

    final LocalMusicStore musicStore;

    PlayerVideoBinder(PlayerActivity playerActivity, LocalMusicStore musicStore) {

        this.playerActivity = playerActivity;
        this.musicStore = musicStore;
    }

    @Override
    public void bind(VideoItem model, BinderHolder holder) {

        // Each bind creates new loader and listener objects that capture this row's model, so a
        // recycled row acts on the item bound to it last.
        holder.with(R.id.img_thumb_video, new PlayerThumbnailLoader(this, model));
        holder.text(R.id.tv_video_name, model.getSnippet().getTitle())
                .clicked(R.id.item_holder, new PlayerItemClickListener(this, model))
                .text(R.id.tv_channel_name, model.getSnippet().getChannelTitle());
    }
}
