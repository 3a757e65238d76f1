/*
 * Application subclass that, at startup, keeps the application context in a static field and sets
 * Calligraphy's default font path and font attribute for the whole app.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.app.Application;
import android.content.Context;

import com.freemusic.prinolor.nocopyrightsounds.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppActivity extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/italic.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

    }
}
