/*
 * Closes the playlist screen when the toolbar's up arrow is tapped, by finishing the
 * ListVideoActivity it was built with.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.view.View;

/**
 * The toolbar's up arrow: leaves the list.
 */
class ListVideoBackClickListener implements View.OnClickListener {

    final ListVideoActivity activity;

    ListVideoBackClickListener(ListVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
