package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * Runs 3000 ms after showAds asked AdManager to show a placement. AdManager shows only a stored ad
 * that has loaded; otherwise nothing opens and no close ever comes. A placement still marked
 * displayed with no interstitial on screen is then ended as not shown, so its caller goes on.
 */
class PendingInterstitialTask implements Runnable {
    final String placement;

    PendingInterstitialTask(String placement) {
        this.placement = placement;
    }

    @Override
    public void run() {
        if (AdsManager.isShown(placement) && !AdsManager.interstitialShown) {
            AdLoadListenerImpl.finish(AdsManager.adsCallback, placement, false);
        }
    }
}
