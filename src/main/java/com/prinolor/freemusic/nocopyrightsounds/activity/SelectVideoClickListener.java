package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.ads.AdsManager;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class SelectVideoClickListener implements View.OnClickListener {

    final VideoListBinder binder;

    final VideoItem video;

    SelectVideoClickListener(VideoListBinder binder, VideoItem video) {

        this.binder = binder;
        this.video = video;
    }

    @Override
    public void onClick(View v) {

        // Records the selection, then the play_video_list placement leads on to playback through
        // MainScreenListener, which calls refreshFromSongInfo.
        binder.activity.songInfo = video;
        AdsManager.runAds(binder.activity, AdsManager.placementPlayVideoList);
    }
}
