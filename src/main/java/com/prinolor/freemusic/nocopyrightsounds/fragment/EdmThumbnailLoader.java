/*
 * Loads a video's thumbnail into the given ImageView through Glide, taking the context from the
 * fragment reached through the binder.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.view.ThumbnailCallback;
import com.bumptech.glide.Glide;

class EdmThumbnailLoader implements ThumbnailCallback<ImageView> {

  final EdmVideoBinder binder;
  final VideoItem video;

  EdmThumbnailLoader(EdmVideoBinder binder, VideoItem item) {
    this.binder = binder;
    this.video = item;
  }

  @Override
  public void apply(ImageView item) {
    // A null snippet, thumbnails or thumbnail along this chain raises NullPointerException.
    Glide.with(binder.fragment.getContext()).load(video.getSnippet().getThumbnails().getThumbnail().getUrl()).into(item);
  }
}
