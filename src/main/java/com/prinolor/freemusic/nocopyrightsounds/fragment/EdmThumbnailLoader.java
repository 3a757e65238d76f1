package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

/**
 * Loads the thumbnail of one video into a row's ImageView.
 */
class EdmThumbnailLoader implements b.a.a.a.c.c_2<ImageView> {

  final EdmVideoBinder binder;
  final VideoItem video;

  EdmThumbnailLoader(EdmVideoBinder binder, VideoItem item) {
    this.binder = binder;
    this.video = item;
  }

  @Override
  public void a(ImageView item) {
    // Every getter in this chain must return non-null, or binding throws NullPointerException.
    com.a.a.c_2.b(binder.fragment.getContext()).a(video.getSnippet().getThumbnails().getThumbnail().getUrl()).a(item);
  }
}
