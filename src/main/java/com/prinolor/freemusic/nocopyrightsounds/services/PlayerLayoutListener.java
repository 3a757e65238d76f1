/*
 * After the player view's first layout, unregisters itself and stores the player's measured width
 * and height. The width is also kept as defaultPlayerWidth, which the touch listener uses whenever
 * the player is not full width.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.util.Log;
import android.view.ViewTreeObserver;

class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Service service;

    PlayerLayoutListener(Service service) {
        this.service = service;
    }


    @Override
    public void onGlobalLayout() {
        Service.playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        service.playerWidth = Service.playerView.getMeasuredWidth();
        service.defaultPlayerWidth = service.playerWidth;

        service.playerHeight = Service.playerView.getMeasuredHeight();
        Log.d("Player W and H ", service.playerWidth + " " + service.playerHeight);
    }
}
