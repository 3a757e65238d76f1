/*
 * Feeds Base64-encoded JSON ad payloads to AdsConfigTask and checks the static
 * AdsManager.adConfigs and adNetwork. The state is static and never reset, so the three decodes
 * build on each other and their order matters. A key already configured keeps its first value,
 * nb_ads entries are stored under their network name plus an underscore, and adNetwork is set from
 * the first nb_ads key: "admob" gives 2, "fb" gives 1, and an unknown first key leaves it
 * unchanged.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ads payload: the first config seen for a key wins, nb_ads entries are stored under their
 * network's prefix, and adNetwork follows the first key of nb_ads only.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTaskTest {
    private static void decode(String json) {
        // doInBackground is called directly on the test thread, so decoding finishes before the
        // assertions run.
        new AdsConfigTask().doInBackground(Base64.encodeToString(json.getBytes(), Base64.DEFAULT));
    }

    private static String id(String key) {
        return AdsManager.adConfigs.get(key).getAdId();
    }

    @Test
    public void firstConfigWinsAndNbAdsKeys() {
        decode("{'inters_ads': {'play_video': {'first': 1, 'next': 2, 'percent_i': 30, 'ads': [{'type': 'admob', 'id': 'pv-1'}]}},"
                + " 'nb_ads': {'admob': {'banner': 'ab-1', 'native_banner': 'anb-1'}, 'fb': {'banner': 'fb-1', 'native': 'fn-1'}}}");
        assertEquals("pv-1", id("play_video"));
        assertEquals(30, AdsManager.adConfigs.get("play_video").getPercentInter());
        assertEquals("ab-1", id("admob_banner"));
        assertEquals("anb-1", id("admob_native_banner"));
        assertEquals("fb-1", id("fb_banner"));
        assertEquals("fn-1", id("fb_native"));
        // "admob" is the first nb_ads key here, so adNetwork is 2.
        assertEquals(2, AdsManager.adNetwork);

        decode("{'inters_ads': {'play_video': {'first': 1, 'next': 2, 'ads': [{'type': 'admob', 'id': 'pv-2'}]}},"
                + " 'nb_ads': {'fb': {'banner': 'fb-2', 'native_banner': 'fnb-2'}, 'admob': {'banner': 'ab-2', 'native': 'an-2'}}}");
        // pv-2 is ignored because play_video already holds pv-1, while keys not seen before
        // (fb_native_banner, admob_native) are added.
        assertEquals("pv-1", id("play_video"));
        assertEquals("fb-1", id("fb_banner"));
        assertEquals("ab-1", id("admob_banner"));
        assertEquals("fnb-2", id("fb_native_banner"));
        assertEquals("an-2", id("admob_native"));
        // "fb" comes first this time, so adNetwork switches to 1.
        assertEquals(1, AdsManager.adNetwork);

        decode("{'nb_ads': {'other': {}, 'admob': {}}}");
        // "other" comes first, so adNetwork stays 1 even though "admob" follows it.
        assertEquals(1, AdsManager.adNetwork);
    }
}
