package com.prinolor.freemusic.nocopyrightsounds.util;

import c.aq;

import e.a.a.l;
import e.bl;
import e.bn;

import org.b.a.b.eh;

/**
 * Each client is created on its first request and reused after that.
 */
public class RetrofitClients {
    private static bl googleApisClient;
    private static bl googleClient;

    public static bl getGoogleApisClient() {
        if (googleApisClient == null) {
            // Base URL for the video search endpoint.
            googleApisClient = new bn()
                    .a("https://www.googleapis.com/")
                    .a(e.b.a.a_2.a())
                    .a(l.a())
                    .a();
        }
        return googleApisClient;
    }

    public static bl getGoogleClient() {
        if (googleClient == null) {
            // Base URL for the suggestion endpoint, which is built with a different converter
            // chain than the other client.
            googleClient = new bn()
                    .a("http://google.com/")
                    .a(new aq())
                    .a(e.b.b.a_2.a(new eh(new org.b.a.a.a_2())))
                    .a(l.a())
                    .a();
        }
        return googleClient;
    }
}
