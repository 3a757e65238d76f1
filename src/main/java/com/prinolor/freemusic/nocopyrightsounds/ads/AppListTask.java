/*
 * Decodes a Base64 JSON object of apps in the background and replaces AdsManager.appList with a
 * new list holding one AppInfo per top-level value. On the main thread it then passes that list to
 * adsCallback.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class AppListTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... args) {
        try {
            if (!(AdsManager.appList == null)) {
                // The old list is emptied before it is replaced, so any code still holding it sees
                // it empty.
                AdsManager.appList.clear();
            }
            // The new list is assigned before parsing, so a parse error leaves appList partly
            // filled.
            AdsManager.appList = new ArrayList<>();
            // The payload must be UTF-8 JSON.
            String jsonString = new String(Base64.decode(args[0], Base64.DEFAULT), "UTF-8");
            JSONObject jsonApps = new JSONObject(jsonString);
            Iterator<String> keys = jsonApps.keys();
            // Each value must carry all nine fields; a missing one throws, stops the loop and
            // leaves appListLoaded as it was.
            while (keys.hasNext()) {
                JSONObject jsonApp = jsonApps.getJSONObject(keys.next());
                String id = jsonApp.getString("id");
                String name = jsonApp.getString("name");
                String icon = jsonApp.getString("icon");
                String cover = jsonApp.getString("cover");
                int priority = jsonApp.getInt("priority");
                String packageName = jsonApp.getString("package_name");
                String url = jsonApp.getString("url");
                String info = jsonApp.getString("info");
                int status = jsonApp.getInt("status");
                AppInfo app = new AppInfo();
                app.setId(id);
                app.setName(name);
                app.setIcon(icon);
                app.setCover(cover);
                app.setPriority(priority);
                app.setPackageName(packageName);
                app.setUrl(url);
                app.setInfo(info);
                app.setStatus(status);
                AdsManager.appList.add(app);
            }
            // Nothing here sets this back to false, so after one successful run a later failed run
            // still passes onPostExecute's check and reports the partly filled list.
            AdsManager.appListLoaded = true;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (AdsManager.appListLoaded && AdsManager.adsCallback != null) {
            AdsManager.adsCallback.onAppListLoaded(AdsManager.appList);
        }
    }
}
