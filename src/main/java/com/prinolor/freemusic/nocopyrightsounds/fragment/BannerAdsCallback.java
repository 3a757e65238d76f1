package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.RelativeLayout;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsManager;

import b.a.a.a.h;
import b.a.a.a.c.b_2;

class BannerAdsCallback implements h<Object> {
    final HomeFragment fragment;

    BannerAdsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object item, b_2 binderHolder) {
        // The container is kept on the fragment so later code can reach the ad view.
        fragment.bannerContainer = (RelativeLayout) binderHolder.a(R.id.rll_banner_ads);
        // Needs an attached fragment, since the ad is shown with its activity.
        AdsManager.showNative(fragment.getActivity(), fragment.bannerContainer);
    }
}
