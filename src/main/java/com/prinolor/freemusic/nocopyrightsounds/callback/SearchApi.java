/*
 * Retrofit interface describing two GET requests, each returned as an RxJava Observable that emits
 * the converted response body.
 */
package com.prinolor.freemusic.nocopyrightsounds.callback;

import com.prinolor.freemusic.nocopyrightsounds.model.SuggestionResponse;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface SearchApi {
    /**
     * The leading slash makes this path resolve against the host of the base URL; the reply is
     * XML, so it needs a client with an XML converter.
     */
    @GET("/complete/search")
    Observable<SuggestionResponse> searchSuggestions(@Query("output") String output, @Query("hl") String language,
                                                      @Query("q") String query);

    /**
     * Without a leading slash this path is appended to the base URL's path; the result limit is
     * sent as a string and the key goes in the query string.
     */
    @GET("youtube/v3/search")
    Observable<VideoListResponse> searchVideos(@Query("part") String part, @Query("maxResults") String limit,
                                                @Query("q") String query, @Query("type") String type,
                                                @Query("key") String apiKey);
}
