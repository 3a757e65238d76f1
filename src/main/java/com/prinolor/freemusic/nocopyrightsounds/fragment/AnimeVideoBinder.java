/*
 * Fills one video row with the thumbnail through AnimeThumbnailLoader, the title and channel name
 * as text, and a click listener on the row holder.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class AnimeVideoBinder implements ItemBinder<VideoItem> {

  final AnimeFragment fragment;

  public AnimeVideoBinder(AnimeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void bind(final VideoItem video, BinderHolder holder) {

    // A new loader and listener are made on each bind, so a recycled row always refers to the
    // video bound to it last.
    holder.with(R.id.img_thumb_video, new AnimeThumbnailLoader(this, video));

    holder.text(R.id.tv_video_name, video.getSnippet().getTitle())
        .clicked(R.id.item_holder, new AnimeItemClickListener(this, video))
        .text(R.id.tv_channel_name, video.getSnippet().getChannelTitle());
  }
}
