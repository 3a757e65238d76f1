/*
 * Supplies a playlist row's image: the first video's thumbnail, loaded through Glide, when the
 * playlist has videos, and otherwise the ic_play_list drawable.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import recycler.adapter.injection.core.view.ThumbnailCallback;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.bumptech.glide.Glide;

class PlayListThumbnailLoader implements ThumbnailCallback<ImageView> {
    final PlayListItemBinder binder;
    final Playlist playList;

    PlayListThumbnailLoader(PlayListItemBinder binder, Playlist playList) {
        this.binder = binder;
        this.playList = playList;
    }

    public void apply(ImageView imageView) {
        // Both checks are needed, and a null or an empty list falls through to the placeholder.
        // New playlists from PlayListNameInputCallback start empty, so they show the icon.
        if (this.playList.getVideos() != null && this.playList.getVideos().size() > 0) {
            Glide.with(this.binder.fragment.getContext()).load(this.playList.getVideos().get(0).getSnippet().getThumbnails().getThumbnail().getUrl()).into(imageView);
        } else {
            imageView.setImageDrawable(this.binder.fragment.getResources().getDrawable(R.drawable.ic_play_list));
        }

    }
}
