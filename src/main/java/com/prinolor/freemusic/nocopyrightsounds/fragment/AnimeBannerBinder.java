package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.RelativeLayout;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.util.AdsHelper;

/**
 * Binds the banner row and starts loading a native banner ad for it.
 */
class AnimeBannerBinder implements b.a.a.a.h<Object> {

  final AnimeFragment fragment;

  AnimeBannerBinder(AnimeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(Object item, b.a.a.a.c.b_2 holder) {
    // Overwrites the fragment's container and ad on each bind, so a loaded ad only goes to the
    // most recently bound banner row.
    fragment.bannerContainer = (RelativeLayout) holder.a(R.id.rll_banner_ads);
    /*Create a native banner ad*/
    fragment.bannerAd = AdsHelper.loadBannerAd(fragment.getContext(), new BannerAdListener(this));
  }
}
