package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

/**
 * Hides the native ad's container when the load fails, so it takes no space.
 */
class AdmobNativeAdListener extends AdListener {
    final ViewGroup container;

    AdmobNativeAdListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        container.setVisibility(View.GONE);
    }
}
