package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

/**
 * Fills one video row; getSnippet() must be non-null for every item bound here.
 */
class AnimeVideoBinder implements b.a.a.a.h<VideoItem> {

  final AnimeFragment fragment;

  public AnimeVideoBinder(AnimeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(final VideoItem video, b.a.a.a.c.b_2 holder) {

    // The loader captures this row's video, so each row fetches its own thumbnail.
    holder.b(R.id.img_thumb_video, new AnimeThumbnailLoader(this, video));

    holder.b(R.id.tv_video_name, video.getSnippet().getTitle())
        .b(R.id.item_holder, new AnimeItemClickListener(this, video))
        .b(R.id.tv_channel_name, video.getSnippet().getChannelTitle());
  }
}
