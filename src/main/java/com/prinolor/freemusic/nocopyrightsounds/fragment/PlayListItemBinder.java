/*
 * Fills one playlist row with the thumbnail via PlayListThumbnailLoader, the name and the track
 * count. Each bind attaches fresh open and delete listeners, each holding this binder and the
 * row's playlist.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;

import java.util.List;

class PlayListItemBinder implements ItemBinder<Playlist> {
    final PlayListFragment fragment;
    /**
     * Same list object passed to adapter.updateData; DeleteConfirmCallback removes entries from
     * it.
     */
    final List playLists;

    PlayListItemBinder(PlayListFragment fragment, List playLists) {
        this.fragment = fragment;
        this.playLists = playLists;
    }

    public void bind(Playlist playList, BinderHolder binderHolder) {
        binderHolder.with(R.id.img_thumb_video, new PlayListThumbnailLoader(this, playList));
        // The count label comes from the video list size, e.g. 3 videos give "3 musics";
        // getVideos() must be non-null here.
        binderHolder.text(R.id.tv_video_name, playList.getName()).clicked(R.id.item_holder, new PlayListItemClickListener(this, playList)).clicked(R.id.ic_remove, new PlayListDeleteClickListener(this, playList)).text(R.id.tv_channel_name, playList.getVideos().size() + " musics");
    }
}
