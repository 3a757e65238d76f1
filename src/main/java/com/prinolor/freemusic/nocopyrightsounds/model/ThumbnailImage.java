/*
 * Gson model of one thumbnail entry, exposing only its image URL.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbnailImage {
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
