package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.view.View;

class MoreClickListener implements View.OnClickListener {

    /**
     * Binder whose list rows this more-button listener belongs to.
     */
    final VideoListBinder binder;

    MoreClickListener(VideoListBinder binder) {

        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
    }
}
