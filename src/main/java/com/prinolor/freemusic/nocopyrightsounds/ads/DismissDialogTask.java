package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.os.AsyncTask;

/**
 * The background step does nothing. The task only defers the dismiss to onPostExecute on the main
 * thread.
 */
class DismissDialogTask extends AsyncTask {
    protected Void runInBackground(Void... params) {
        return null;
    }

    protected void dismissProgress(Void result) {
        super.onPostExecute(result);
        try {
            // Dismiss only while the activity is alive and the dialog is showing; in every other
            // case nothing happens.
            if (!(AdsManager.currentActivity == null || AdsManager.currentActivity.isFinishing() || AdsManager.loadingDialog == null || !AdsManager.loadingDialog.isShowing())) {
                AdsManager.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        dismissProgress((Void) result);
    }
}
