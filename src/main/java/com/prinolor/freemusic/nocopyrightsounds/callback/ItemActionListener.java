/*
 * Callback pair that reports either a click or a long click on a view, together with the video
 * item behind it.
 */
package com.prinolor.freemusic.nocopyrightsounds.callback;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

public interface ItemActionListener {
    void onItemClick(View v, VideoItem item);

    void onItemLongClick(View v, VideoItem item);
}
