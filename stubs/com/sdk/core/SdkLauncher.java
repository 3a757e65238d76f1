/*
 * Stand-in for com.sdk.core.SdkLauncher (an advertiser SDK's launcher, not served by any package
 * registry here). It starts nothing and nothing leaves the machine: launch only records, while
 * enabled, the key it was launched with in the static field launchedKey, which tests read.
 */
package com.sdk.core;

import android.content.Context;

public class SdkLauncher {
    public static volatile String launchedKey;

    private boolean enabled;

    public SdkLauncher setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void launch(Context context, String key) {
        if (enabled) {
            launchedKey = key;
        }
    }
}
