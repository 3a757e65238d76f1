/*
 * Reacts to screen broadcasts by loading a page into the shared web view. Screen off loads one
 * url; screen on and user unlock both load another and then call the service's onScreenTurnedOn.
 * When no browser controller exists, it only logs, because loadUrl would act on a missing web
 * view.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ScreenStateReceiver extends BroadcastReceiver {
    final Service service;

    ScreenStateReceiver(Service service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            if (Service.browserController != null) {
                BrowserController.loadUrl(Constants.screenOffUrl());
            }
            Log.e("onReceive: ", "ACTION_SCREEN_OFF");
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) || intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            if (Service.browserController != null) {
                BrowserController.loadUrl(Constants.screenOnUrl());
                service.onScreenTurnedOn();
            }
            Log.e("onReceive: ", "ACTION_SCREEN_ON");
        }
    }
}
