/*
 * Gson model of a video search reply; items stays null when the reply has no items field.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse {
    @Expose
    @SerializedName("items")
    private List<VideoItem> items = null;

    public List<VideoItem> getItems() {
        return items;
    }
}
