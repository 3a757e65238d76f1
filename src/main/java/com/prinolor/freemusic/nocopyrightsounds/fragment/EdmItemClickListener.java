/*
 * Forwards a tap on a video row to the host activity's ItemActionListener, passing the tapped view
 * and the row's video.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

class EdmItemClickListener implements View.OnClickListener {
  final EdmVideoBinder binder;
  final VideoItem video;

  EdmItemClickListener(EdmVideoBinder binder, VideoItem item) {
    this.binder = binder;
    this.video = item;
  }

  @Override
  public void onClick(View view) {
    // callback comes from EdmFragment.onAttach; while it is null the tap is ignored.
    if (binder.fragment.callback != null) {
      binder.fragment.callback.onItemClick(view, video);
    }
  }
}
