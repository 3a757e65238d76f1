package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * The AdStateListener that init hands to AdManager. AdLogListener and SecondAdLogListener pass the
 * placement key as the ad unit id, so events are kept per placement in AdsManager's buffers. A
 * placement that runAds or the start-up waits for (requested) is shown as soon as it loads and
 * ended as soon as it fails or closes; one nobody waits for only records its state for the next
 * runAds.
 */
class AdLoadListenerImpl implements AdStateListener {
    final AdsCallback callback;

    AdLoadListenerImpl(AdsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        AdsManager.removeLoading(adUnitId);
        AdsManager.markLoaded(adUnitId);
        if (AdsManager.isRequested(adUnitId) && !AdsManager.isShown(adUnitId) && AdsManager.currentActivity != null) {
            AdsManager.showAds(AdsManager.currentActivity, adUnitId);
        }
    }

    @Override
    public void onAdClosed(String adUnitId) {
        AdsManager.interstitialShown = false;
        finish(callback, adUnitId, true);
    }

    @Override
    public void onAdFailed(String errorMessage, String adUnitId) {
        AdsManager.removeLoading(adUnitId);
        if (AdsManager.isRequested(adUnitId)) {
            finish(callback, adUnitId, false);
        } else {
            // runAds finds it failed, then clears and reports it at once.
            AdsManager.markFailed(adUnitId);
        }
    }

    /**
     * Ends a placement someone waited for: clears it, closes the loading dialog and reports
     * whether it was shown. run_app is the start-up ad, so its end also starts the main screen
     * (onLoadStarted) and hands over the update entry that UpdateCheckTask parsed, once.
     */
    static void finish(AdsCallback callback, String placement, boolean shown) {
        AdsManager.clearPlacement(placement);
        AdsManager.dismissLoadingDialog();
        if (callback == null) {
            return;
        }
        callback.onAdRequested(AdsManager.currentActivity, placement, shown);
        if (placement.equals(AdsManager.placementRunApp)) {
            callback.onLoadStarted();
            if (AdsManager.updateLoaded && AdsManager.updateInfo != null) {
                AdsManager.updateLoaded = false;
                callback.onUpdateAvailable(AdsManager.updateInfo);
            }
        }
    }
}
