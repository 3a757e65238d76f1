package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * Shows AdsManager.loadingDialog on the UI thread, where showLoadingDialog hands it. Nothing is
 * shown once the dialog was dropped or the activity is finishing.
 */
class InterstitialShowTask implements Runnable {
    @Override
    public void run() {
        try {
            if (AdsManager.loadingDialog != null && AdsManager.currentActivity != null && !AdsManager.currentActivity.isFinishing()) {
                AdsManager.loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
