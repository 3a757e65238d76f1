/*
 * Gson model wrapping the video ID string, which LocalMusicStore uses as identity when comparing
 * stored videos.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoId {
    @Expose
    @SerializedName("videoId")
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
