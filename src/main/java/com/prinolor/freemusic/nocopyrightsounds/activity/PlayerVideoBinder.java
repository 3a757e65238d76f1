package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import b.a.a.a.c.b_2;
import b.a.a.a.h;

/**
 * Binds the player's list rows. Unlike the feed rows, it binds no "more" button and sends taps to
 * the player.
 */
class PlayerVideoBinder implements h<VideoItem> {

    final PlayerActivity playerActivity;

    /**
     * Receives each tapped video as a favorite.
     */
    final LocalMusicStore itemHolder;

    PlayerVideoBinder(PlayerActivity playerActivity, LocalMusicStore itemHolder) {

        this.playerActivity = playerActivity;
        this.itemHolder = itemHolder;
    }

    @Override
    public void a(VideoItem model, b_2 holder) {

        holder.b(R.id.img_thumb_video, new PlayerThumbnailLoader(this, model));
        holder.b(R.id.tv_video_name, model.getSnippet().getTitle())
                .b(R.id.item_holder, new PlayerItemClickListener(this, model))
                .b(R.id.tv_channel_name, model.getSnippet().getChannelTitle());
    }
}
