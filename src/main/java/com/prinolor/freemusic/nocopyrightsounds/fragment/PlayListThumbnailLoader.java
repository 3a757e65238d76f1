package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import b.a.a.a.c.c_2;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

/**
 * Fills a playlist row's image from the thumbnail of its first video.
 */
class PlayListThumbnailLoader implements c_2<ImageView> {
    final PlayListItemBinder binder;
    final Playlist playList;

    PlayListThumbnailLoader(PlayListItemBinder binder, Playlist playList) {
        this.binder = binder;
        this.playList = playList;
    }

    public void a(ImageView imageView) {
        // A null or empty video list shows the bundled playlist icon instead, so get(0) is never
        // called on it.
        if (this.playList.getVideos() != null && this.playList.getVideos().size() > 0) {
            com.a.a.c_2.b(this.binder.fragment.getContext()).a(((VideoItem) this.playList.getVideos().get(0)).getSnippet().getThumbnails().getThumbnail().getUrl()).a(imageView);
        } else {
            imageView.setImageDrawable(this.binder.fragment.getResources().getDrawable(R.drawable.ic_play_list));
        }

    }
}
