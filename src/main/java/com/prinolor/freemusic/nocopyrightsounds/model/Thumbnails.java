/*
 * Gson model of a thumbnail set; only the high-resolution entry is read, through getThumbnail.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails {
    @Expose
    @SerializedName("high")
    private ThumbnailImage high;

    public ThumbnailImage getThumbnail() {
        return high;
    }

}
