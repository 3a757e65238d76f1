/*
 * Holds one ad slot's settings as parsed from the remote ads JSON: the network, the unit id, the
 * first and next show counts, and the percent and time values that the banner code reads. Each
 * field starts as an empty string or zero, so an entry with no optional percent or time keys reads
 * back zero.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

public class AdConfig {
    private String key = "";
    private String network = "";
    private String adId = "";
    private int firstShow;
    private int nextShow;
    private int percentInter;
    private int percentReward;
    /**
     * The banner overlay code passes this to Handler.postDelayed, so it is a delay in
     * milliseconds.
     */
    private int timeOver;

    public String getAdId() {
        return this.adId;
    }

    public void setFirstShow(int firstShow) {
        this.firstShow = firstShow;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNetwork() {
        return this.network;
    }

    public void setNextShow(int nextShow) {
        this.nextShow = nextShow;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getPercentInter() {
        return this.percentInter;
    }

    public void setPercentInter(int percentInter) {
        this.percentInter = percentInter;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getPercentReward() {
        return this.percentReward;
    }

    public void setPercentReward(int percentReward) {
        this.percentReward = percentReward;
    }

    public int getTimeOver() {
        return this.timeOver;
    }

    public void setTimeOver(int timeOver) {
        this.timeOver = timeOver;
    }
}
