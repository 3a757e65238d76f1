/*
 * Gson model of a result's descriptive data: its title, its channel title and its set of
 * thumbnails, each left null when the reply omits that field.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoSnippet {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("thumbnails")
    private Thumbnails thumbnails;

    @Expose
    @SerializedName("channelTitle")
    private String channelTitle;

    public String getTitle() {
        return title;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getChannelTitle() {
        return channelTitle;
    }
}
