package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * The timeout of a placement waited for behind the loading dialog. A placement no longer
 * requested, or already displayed, was settled in the meantime and is left alone. A loaded one is
 * shown now; one still loading is given up: cleared, the dialog closed and the callback told it
 * was not shown.
 */
class AdLoadDecisionTask implements Runnable {
    final String placement;

    AdLoadDecisionTask(String placement) {
        this.placement = placement;
    }

    @Override
    public void run() {
        if (!AdsManager.isRequested(placement) || AdsManager.isShown(placement)) {
            return;
        }
        if (AdsManager.isLoaded(placement) && AdsManager.currentActivity != null) {
            AdsManager.showAds(AdsManager.currentActivity, placement);
        } else {
            AdLoadListenerImpl.finish(AdsManager.adsCallback, placement, false);
        }
    }
}
