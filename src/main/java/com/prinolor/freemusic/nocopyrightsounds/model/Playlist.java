/*
 * A named list of videos, serialized by Gson and kept in local storage by LocalMusicStore.
 */
package com.prinolor.freemusic.nocopyrightsounds.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Playlist implements Serializable {
    // JSON keys as stored in the saved playlists
    @SerializedName("a")
    private String name;
    @SerializedName("b")
    private List<VideoItem> videos;

    public Playlist(String name, List<VideoItem> videos) {
        this.name = name;
        this.videos = videos;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces the list reference; LocalMusicStore merges playlists by changing the returned list
     * and setting it back.
     */
    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }
}
