/*
 * Lazily creates and caches two Retrofit clients, both returning RxJava 2 observables: one
 * converts JSON with Gson, and the other converts XML with Simple XML. The first caller builds
 * each instance and later calls reuse it.
 */
package com.prinolor.freemusic.nocopyrightsounds.util;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import org.simpleframework.xml.core.Persister;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import org.simpleframework.xml.convert.AnnotationStrategy;

public class RetrofitClients {
    private static Retrofit googleApisClient;
    private static Retrofit googleClient;

    public static Retrofit getGoogleApisClient() {
        if (googleApisClient == null) {
            // The api.base.url system property overrides the base URL when it is set; both clients
            // read the same property, so setting it points both at the same host.
            googleApisClient = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://www.googleapis.com/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return googleApisClient;
    }

    public static Retrofit getGoogleClient() {
        if (googleClient == null) {
            // Uses a Persister with AnnotationStrategy so that Simple XML honours converter
            // annotations; this is the client for the XML suggestion models.
            googleClient = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "http://google.com/"))
                    .client(new OkHttpClient())
                    .addConverterFactory(SimpleXmlConverterFactory.create(new Persister(new AnnotationStrategy())))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return googleClient;
    }
}
