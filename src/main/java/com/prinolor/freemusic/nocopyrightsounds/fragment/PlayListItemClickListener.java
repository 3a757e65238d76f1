/*
 * Opens ListVideoActivity for a tapped playlist. The extras Bundle carries a playlist flag, the
 * playlist name and, when the playlist has videos, the first video's thumbnail URL.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.activity.ListVideoActivity;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;

class PlayListItemClickListener implements View.OnClickListener {
    final PlayListItemBinder binder;
    final Playlist playList;

    PlayListItemClickListener(PlayListItemBinder binder, Playlist playList) {
        this.binder = binder;
        this.playList = playList;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(binder.fragment.getContext(), ListVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_playlist", true);
        // The cover URL is added only for a non-null, non-empty video list. For an empty playlist
        // the "url_image_playlist" key is absent from the extras, while "is_playlist" and
        // "playlist" are always set.
        if (playList.getVideos() != null && playList.getVideos().size() > 0) {
            String imageURL = playList.getVideos().get(0).getSnippet().getThumbnails().getThumbnail().getUrl();
            bundle.putString("url_image_playlist", imageURL);
        }
        bundle.putString("playlist", playList.getName());
        intent.putExtras(bundle);
        binder.fragment.startActivity(intent);
    }
}
