/*
 * Gson model of one search result, pairing its ID object with its snippet; favorites and playlists
 * store the same type.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoItem {

    @Expose
    @SerializedName("id")
    private VideoId id;
    @Expose
    @SerializedName("snippet")
    private VideoSnippet snippet;

    public VideoId getId() {
        return id;
    }

    public VideoSnippet getSnippet() {
        return snippet;
    }

}
