/*
 * Stand-in for com.facebook.ads.AdError (Facebook Audience Network SDK, not served by any package
 * registry here). The stand-in ads report NO_FILL for an empty placement id.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
