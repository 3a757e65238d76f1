package com.prinolor.freemusic.nocopyrightsounds.callback;

import com.prinolor.freemusic.nocopyrightsounds.model.SuggestionResponse;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {
    /**
     * Suggestion query keys are output, hl and q; the path starts with a slash.
     */
    @GET("/complete/search")
    io.reactivex.Observable<SuggestionResponse> searchSuggestions(@Query("output") String output, @Query("hl") String language,
                                                      @Query("q") String query);

    /**
     * maxResults is passed as a String, so callers format the count themselves; the key goes with
     * every request.
     */
    @GET("youtube/v3/search")
    io.reactivex.Observable<VideoListResponse> searchVideos(@Query("part") String part, @Query("maxResults") String limit,
                                                @Query("q") String query, @Query("type") String type,
                                                @Query("key") String apiKey);
}
