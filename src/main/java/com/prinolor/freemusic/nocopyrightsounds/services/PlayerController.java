package com.prinolor.freemusic.nocopyrightsounds.services;

import android.webkit.WebView;

import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

/**
 * Drives the YouTube iframe player of a page in a web view through javascript: URL calls. The
 * first loadVideo loads the page itself; later ones switch the video in that page.
 */
public class PlayerController {

    /**
     * The page's origin, which the iframe player API needs.
     */
    static final String BASE_URL = "https://www.youtube.com";

    private final WebView webView;
    private boolean pageLoaded;

    public PlayerController(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // Playback is started by script, never by a tap in the page.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Does nothing for a null video or one without an id.
     */
    public void load(VideoItem video) {
        if (video != null && video.getId() != null) {
            loadVideo(video.getId().getVideoId());
        }
    }

    public void loadVideo(String videoId) {
        if (pageLoaded) {
            call("loadVideoById('" + clean(videoId) + "')");
        } else {
            webView.loadDataWithBaseURL(BASE_URL, page(videoId), "text/html", "utf-8", null);
            pageLoaded = true;
        }
    }

    public void play() {
        call("playVideo()");
    }

    public void stop() {
        call("stopVideo()");
    }

    private void call(String function) {
        webView.loadUrl("javascript:player." + function);
    }

    /**
     * Keeps only the characters video ids are made of, so an id cannot break out of the script.
     */
    private static String clean(String videoId) {
        return videoId == null ? "" : videoId.replaceAll("[^A-Za-z0-9_-]", "");
    }

    /**
     * A page filled by a player for the video, which starts playing once ready.
     */
    static String page(String videoId) {
        return "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>html,body{margin:0;height:100%;background:#000;overflow:hidden}</style>"
                + "</head><body><div id=\"player\"></div><script>"
                + "var player;"
                + "function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',"
                + "videoId:'" + clean(videoId) + "',playerVars:{autoplay:1,playsinline:1,rel:0},"
                + "events:{onReady:function(e){e.target.playVideo();}}});}"
                + "</script><script src=\"https://www.youtube.com/iframe_api\"></script>"
                + "</body></html>";
    }
}
