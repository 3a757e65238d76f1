/*
 * Does no background work; onPostExecute dismisses AdsManager.loadingDialog on the main thread,
 * and only when the activity exists and is not finishing and the dialog is showing.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.os.AsyncTask;

class DismissDialogTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            if (!(AdsManager.currentActivity == null || AdsManager.currentActivity.isFinishing() || AdsManager.loadingDialog == null || !AdsManager.loadingDialog.isShowing())) {
                AdsManager.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
