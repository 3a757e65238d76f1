package com.prinolor.freemusic.nocopyrightsounds.fragment;

import b.a.a.a.h;
import b.a.a.a.c.b_2;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;

import java.util.List;

/**
 * Binds one playlist row. playLists is the list the fragment loaded, and DeleteConfirmCallback
 * removes entries from it.
 */
class PlayListItemBinder implements h<Playlist> {
    final PlayListFragment fragment;
    final List playLists;

    PlayListItemBinder(PlayListFragment fragment, List playLists) {
        this.fragment = fragment;
        this.playLists = playLists;
    }

    public void a(Playlist playList, b_2 binderHolder) {
        binderHolder.b(R.id.img_thumb_video, new PlayListThumbnailLoader(this, playList));
        // The second line shows the size of the video list. For example, 3 videos shows "3
        // musics".
        binderHolder.b(R.id.tv_video_name, playList.getName()).b(R.id.item_holder, new PlayListItemClickListener(this, playList)).b(R.id.ic_remove, new PlayListDeleteClickListener(this, playList)).b(R.id.tv_channel_name, playList.getVideos().size() + " musics");
    }
}
