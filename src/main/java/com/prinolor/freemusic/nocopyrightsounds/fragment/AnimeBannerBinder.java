package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.util.AdsHelper;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

/**
 * Binds the banner row and starts loading a native banner ad for it.
 */
class AnimeBannerBinder implements ItemBinder<Object> {

  final AnimeFragment fragment;

  AnimeBannerBinder(AnimeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void bind(Object item, BinderHolder holder) {
    // Overwrites the fragment's container and ad on each bind, so a loaded ad only goes to the
    // most recently bound banner row.
    fragment.bannerContainer = holder.findView(R.id.rll_banner_ads);
    /*Create a native banner ad*/
    // The ad of the previous bind is let go before a new one loads.
    if (fragment.bannerAd != null) {
      fragment.bannerAd.destroy();
    }
    fragment.bannerAd = AdsHelper.loadBannerAd(fragment.getContext(), new BannerAdListener(this));
  }
}
