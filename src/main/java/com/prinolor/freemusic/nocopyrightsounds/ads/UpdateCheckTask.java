package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses update info in the background into AdsManager.updateInfo. There is no onPostExecute, so
 * results are seen only through static fields.
 */
class UpdateCheckTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... args) {
        try {
            // All six fields are required. A missing one throws before updateInfo is replaced, which
            // leaves the old value and updateLoaded untouched.
            JSONObject updatePayload = new JSONObject(new String(Base64.decode(args[0], Base64.DEFAULT), "UTF-8"));
            String title = updatePayload.getString("title");
            String description = updatePayload.getString("des");
            int status = updatePayload.getInt("status");
            String url = updatePayload.getString("url");
            boolean force = updatePayload.getBoolean("force");
            int versionCode = updatePayload.getInt("version_code");
            AdsManager.updateInfo = new UpdateInfo();
            AdsManager.updateInfo.setDescription(description);
            AdsManager.updateInfo.setTitle(title);
            AdsManager.updateInfo.setUrl(url);
            AdsManager.updateInfo.setStatus(status);
            AdsManager.updateInfo.setVersionCode(versionCode);
            AdsManager.updateInfo.setForce(force);
            // Set last, so it turns true only after a full parse.
            AdsManager.updateLoaded = true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return null;
    }
}
