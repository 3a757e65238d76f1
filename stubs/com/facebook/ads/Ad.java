/*
 * Stand-in for com.facebook.ads.Ad (Facebook Audience Network SDK, not served by any package
 * registry here): what every ad is, as its listeners see it.
 */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
