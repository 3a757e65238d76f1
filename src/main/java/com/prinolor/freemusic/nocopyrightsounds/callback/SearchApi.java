package com.prinolor.freemusic.nocopyrightsounds.callback;

import com.prinolor.freemusic.nocopyrightsounds.model.SuggestionResponse;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import e.c.f;
import e.c.t;

public interface SearchApi {
    /**
     * Suggestion query keys are output, hl and q; the path starts with a slash.
     */
    @f(a = "/complete/search")
    a.b.e_2<SuggestionResponse> searchSuggestions(@t(a = "output") String output, @t(a = "hl") String language,
                                                      @t(a = "q") String query);

    /**
     * maxResults is passed as a String, so callers format the count themselves; the key goes with
     * every request.
     */
    @f(a = "youtube/v3/search")
    a.b.e_2<VideoListResponse> searchVideos(@t(a = "part") String part, @t(a = "maxResults") String limit,
                                                @t(a = "q") String query, @t(a = "type") String type,
                                                @t(a = "key") String apiKey);
}
