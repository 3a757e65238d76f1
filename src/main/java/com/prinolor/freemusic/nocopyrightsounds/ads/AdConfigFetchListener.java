package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.util.Log;

import com.config.remote.RemoteConfigClient;

/**
 * Hands the fetched Base64 payloads to their tasks: "app_list" to AppListTask, "update_info" to
 * UpdateCheckTask and "ads_config" to AdsConfigTask. The tasks share the serial executor, so the
 * update entry is parsed before AdsConfigTask requests run_app, whose end hands it over.
 */
class AdConfigFetchListener implements RemoteConfigClient.OnFetchListener {
    final RemoteConfigClient client;

    AdConfigFetchListener(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public void onFetchSuccess() {
        String apps = client.getString("app_list");
        if (!apps.equals("")) {
            new AppListTask().execute(apps);
        }
        String update = client.getString("update_info");
        if (!update.equals("")) {
            new UpdateCheckTask().execute(update);
        }
        // Runs even without an ads payload, so the start-up still goes through run_app.
        AdsManager.adsConfigTask = new AdsConfigTask();
        AdsManager.adsConfigTask.execute(client.getString("ads_config"));
    }

    /**
     * Without a config there is no start-up ad: the dialog closes and the start-up ends at once,
     * as it does offline.
     */
    @Override
    public void onFetchFailure(String reason) {
        Log.e("AdsControler", "remote config: " + reason);
        AdsManager.dismissLoadingDialog();
        if (AdsManager.adsCallback != null) {
            AdsManager.adsCallback.onLoadFinished();
        }
    }
}
