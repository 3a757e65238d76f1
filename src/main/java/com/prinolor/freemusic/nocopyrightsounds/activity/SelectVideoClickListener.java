package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.view.View;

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

        // Only records the selection on the activity. Nothing is played or opened from here.
        binder.activity.songInfo = video;
    }
}
