/*
 * Decodes a Base64 config string off the main thread and parses its JSON into AdsManager's shared
 * state. Each "inters_ads" placement becomes an AdConfig in AdsManager.adConfigs and is passed to
 * AdsManager.showSdkAd, and each "fb" or "admob" entry under "nb_ads" adds banner, native and
 * native-banner configs under prefixed keys such as "admob_banner". Then onPostExecute, on the
 * main thread, either starts the run-app interstitial load once through AdManager or closes the
 * loading dialog and reports onLoadFinished. Errors are printed and swallowed, so a bad payload
 * keeps the entries stored before the failure and still reaches onPostExecute.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdsConfigTask extends AsyncTask<String, Void, Void> {

    /**
     * Runs three separate try blocks in turn: the outer parse, the inters_ads section and the
     * nb_ads section, so a JSONException in one section does not stop the next.
     */
    private static void parseAdsJson(String configJson) {
        AdConfig config;
        JSONObject adsPayload = null;
        try {
            // Text that is not a JSON object leaves adsPayload null, and both sections below are
            // then skipped.
            adsPayload = new JSONObject(configJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!(adsPayload == null || !adsPayload.has("inters_ads"))) {
                // Parses configJson again instead of reusing adsPayload; both hold the same
                // content.
                JSONObject interstitialMap = new JSONObject(configJson).getJSONObject("inters_ads");
                Iterator<String> interstitialKeys = interstitialMap.keys();
                while (interstitialKeys.hasNext()) {
                    String placementKey = interstitialKeys.next();
                    JSONObject placement = interstitialMap.getJSONObject(placementKey);
                    // "first", "next" and "ads" are required: a missing one throws and ends the
                    // whole inters_ads section at this placement, keeping placements already
                    // handled. "percent_i", "percent_r" and "time_over" default to 0.
                    int firstShow = placement.getInt("first");
                    int nextShow = placement.getInt("next");
                    int percentInter = placement.has("percent_i") ? placement.getInt("percent_i") : 0;
                    int percentReward = placement.has("percent_r") ? placement.getInt("percent_r") : 0;
                    int timeOver = placement.has("time_over") ? placement.getInt("time_over") : 0;
                    JSONArray adList = placement.getJSONArray("ads");
                    // Only the first ad of the list is used; an empty list skips the placement,
                    // storing nothing and not calling showSdkAd.
                    if (adList.length() > 0) {
                        JSONObject firstAd = adList.getJSONObject(0);
                        String type = firstAd.getString("type");
                        String adId = firstAd.getString("id");
                        // The first stored config wins: if a later run's payload has first=3 for a
                        // key already stored with first=2, the map keeps 2, while showSdkAd below
                        // still gets 3.
                        if (!AdsManager.adConfigs.containsKey(placementKey)) {
                            config = new AdConfig();
                            config.setKey(placementKey);
                            config.setFirstShow(firstShow);
                            config.setNextShow(nextShow);
                            config.setNetwork(type);
                            config.setAdId(adId);
                            config.setPercentInter(percentInter);
                            config.setPercentReward(percentReward);
                            config.setTimeOver(timeOver);
                            AdsManager.adConfigs.put(placementKey, config);
                        }
                        // Called for every placement with a non-empty list, even when its config
                        // was already present.
                        AdsManager.showSdkAd(AdsManager.currentActivity, type, placementKey, adId, firstShow, nextShow);
                    }
                }
            }
        } catch (JSONException e2) {
            // Only JSONException is caught here; any other exception in this section, for example
            // one from showSdkAd, leaves parseAdsJson, the nb_ads section is skipped, and
            // doInBackground prints it.
            e2.printStackTrace();
        }
        try {
            if (!(adsPayload == null || !adsPayload.has("nb_ads"))) {
                JSONObject networkMap = adsPayload.getJSONObject("nb_ads");
                Iterator<String> networkKeys = networkMap.keys();
                // keyIndex counts every key in the order keys() returns them, known or not, so
                // only the first key can set adNetwork: 1 for "fb", 2 for "admob"; an unknown
                // first key leaves it unchanged.
                int keyIndex = 0;
                while (networkKeys.hasNext()) {
                    String networkType = networkKeys.next();
                    if (networkType.equals("fb")) {
                        if (keyIndex == 0) {
                            AdsManager.adNetwork = 1;
                        }
                        JSONObject networkConfig = networkMap.getJSONObject(networkType);
                        if (networkConfig.has("banner")) {
                            String bannerId = networkConfig.getString("banner");
                            // The map key carries the network prefix, "fb_banner", while the
                            // config's own key is the bare "banner"; percent and time values use
                            // the "bn_" prefix.
                            if (!AdsManager.adConfigs.containsKey("fb_banner")) {
                                int bnPercentInter = networkConfig.has("bn_percent_i") ? networkConfig.getInt("bn_percent_i") : 0;
                                int bnPercentReward = networkConfig.has("bn_percent_r") ? networkConfig.getInt("bn_percent_r") : 0;
                                int bnTimeOver = networkConfig.has("bn_time_over") ? networkConfig.getInt("bn_time_over") : 0;
                                config = new AdConfig();
                                config.setKey("banner");
                                config.setNetwork(networkType);
                                config.setAdId(bannerId);
                                config.setPercentInter(bnPercentInter);
                                config.setPercentReward(bnPercentReward);
                                config.setTimeOver(bnTimeOver);
                                AdsManager.adConfigs.put("fb_banner", config);
                            }
                        }
                        // Native-banner values use the "nb_" prefix and are stored under
                        // "fb_native_banner".
                        if (networkConfig.has("native_banner")) {
                            String nativeBannerId = networkConfig.getString("native_banner");
                            if (!AdsManager.adConfigs.containsKey("fb_native_banner")) {
                                int nbPercentInter = networkConfig.has("nb_percent_i") ? networkConfig.getInt("nb_percent_i") : 0;
                                int nbPercentReward = networkConfig.has("nb_percent_r") ? networkConfig.getInt("nb_percent_r") : 0;
                                int nbTimeOver = networkConfig.has("nb_time_over") ? networkConfig.getInt("nb_time_over") : 0;
                                config = new AdConfig();
                                config.setKey("native_banner");
                                config.setNetwork(networkType);
                                config.setAdId(nativeBannerId);
                                config.setPercentInter(nbPercentInter);
                                config.setPercentReward(nbPercentReward);
                                config.setTimeOver(nbTimeOver);
                                AdsManager.adConfigs.put("fb_native_banner", config);
                            }
                        }
                        // Native values use the "nt_" prefix and are stored under "fb_native".
                        if (networkConfig.has("native")) {
                            String nativeId = networkConfig.getString("native");
                            if (!AdsManager.adConfigs.containsKey("fb_native")) {
                                int ntPercentInter = networkConfig.has("nt_percent_i") ? networkConfig.getInt("nt_percent_i") : 0;
                                int ntPercentReward = networkConfig.has("nt_percent_r") ? networkConfig.getInt("nt_percent_r") : 0;
                                int ntTimeOver = networkConfig.has("nt_time_over") ? networkConfig.getInt("nt_time_over") : 0;
                                config = new AdConfig();
                                config.setKey("native");
                                config.setNetwork(networkType);
                                config.setAdId(nativeId);
                                config.setPercentInter(ntPercentInter);
                                config.setPercentReward(ntPercentReward);
                                config.setTimeOver(ntTimeOver);
                                AdsManager.adConfigs.put("fb_native", config);
                            }
                        }
                    }
                    // Same three slots as for "fb", stored under "admob_" keys; either network can
                    // fill its slots in the same payload.
                    if (networkType.equals("admob")) {
                        if (keyIndex == 0) {
                            AdsManager.adNetwork = 2;
                        }
                        JSONObject networkConfig = networkMap.getJSONObject(networkType);
                        if (networkConfig.has("banner")) {
                            String bannerId = networkConfig.getString("banner");
                            if (!AdsManager.adConfigs.containsKey("admob_banner")) {
                                int bnPercentInter = networkConfig.has("bn_percent_i") ? networkConfig.getInt("bn_percent_i") : 0;
                                int bnPercentReward = networkConfig.has("bn_percent_r") ? networkConfig.getInt("bn_percent_r") : 0;
                                int bnTimeOver = networkConfig.has("bn_time_over") ? networkConfig.getInt("bn_time_over") : 0;
                                config = new AdConfig();
                                config.setKey("banner");
                                config.setNetwork(networkType);
                                config.setAdId(bannerId);
                                config.setPercentInter(bnPercentInter);
                                config.setPercentReward(bnPercentReward);
                                config.setTimeOver(bnTimeOver);
                                AdsManager.adConfigs.put("admob_banner", config);
                            }
                        }
                        if (networkConfig.has("native")) {
                            String nativeId = networkConfig.getString("native");
                            if (!AdsManager.adConfigs.containsKey("admob_native")) {
                                int ntPercentInter = networkConfig.has("nt_percent_i") ? networkConfig.getInt("nt_percent_i") : 0;
                                int ntPercentReward = networkConfig.has("nt_percent_r") ? networkConfig.getInt("nt_percent_r") : 0;
                                int ntTimeOver = networkConfig.has("nt_time_over") ? networkConfig.getInt("nt_time_over") : 0;
                                config = new AdConfig();
                                config.setKey("native");
                                config.setNetwork(networkType);
                                config.setAdId(nativeId);
                                config.setPercentInter(ntPercentInter);
                                config.setPercentReward(ntPercentReward);
                                config.setTimeOver(ntTimeOver);
                                AdsManager.adConfigs.put("admob_native", config);
                            }
                        }
                        if (networkConfig.has("native_banner")) {
                            String nativeBannerId = networkConfig.getString("native_banner");
                            if (!AdsManager.adConfigs.containsKey("admob_native_banner")) {
                                int nbPercentInter = networkConfig.has("nb_percent_i") ? networkConfig.getInt("nb_percent_i") : 0;
                                int nbPercentReward = networkConfig.has("nb_percent_r") ? networkConfig.getInt("nb_percent_r") : 0;
                                int nbTimeOver = networkConfig.has("nb_time_over") ? networkConfig.getInt("nb_time_over") : 0;
                                config = new AdConfig();
                                config.setKey("native_banner");
                                config.setNetwork(networkType);
                                config.setAdId(nativeBannerId);
                                config.setPercentInter(nbPercentInter);
                                config.setPercentReward(nbPercentReward);
                                config.setTimeOver(nbTimeOver);
                                AdsManager.adConfigs.put("admob_native_banner", config);
                            }
                        }
                    }
                    keyIndex++;
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Runs in the background. An empty decoded payload skips parsing.
     */
    @Override
    protected Void doInBackground(String... args) {
        try {
            // args[0] must be present; an input that is not valid Base64 throws, and the general
            // catch below prints it, so parsing is skipped and onPostExecute still runs.
            String configPayload = new String(Base64.decode(args[0], Base64.DEFAULT), "UTF-8");
            if (!configPayload.equals("")) {
                parseAdsJson(configPayload);
            }
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // retryUsed is static, so the run-app interstitial is requested at most once per process
        // while ads are enabled, however often this task runs. Without it the dialog closes and
        // the start-up ends at once, as after a failed fetch.
        if (AdsManager.adsEnabled && !AdsManager.retryUsed) {
            AdsManager.retryUsed = true;
            AdsManager.scheduleTimeout(AdsManager.placementRunApp);
            AdsManager.markRequested(AdsManager.placementRunApp);
            AdManager.loadAd(AdsManager.placementRunApp, AdsManager.currentActivity);
        } else {
            // Reached when ads are disabled or the run-app request was already used: the loading
            // dialog is closed and the callback told that loading ended.
            AdsManager.dismissLoadingDialog();
            if (AdsManager.adsCallback != null) {
                AdsManager.adsCallback.onLoadFinished();
            }
        }
        Log.d("AdsControler", "5");
    }
}
