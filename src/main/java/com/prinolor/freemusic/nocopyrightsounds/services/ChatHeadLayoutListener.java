/*
 * Runs once, after the chat head's first layout: it unregisters itself, stores the head's measured
 * height as chatHeadSize and moves the player window down by that height so it sits just under the
 * head.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.util.Log;
import android.view.ViewTreeObserver;

class ChatHeadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Service service;

    ChatHeadLayoutListener(Service service) {
        this.service = service;
    }

    @Override
    public void onGlobalLayout() {
        Service.chatHeadView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        service.chatHeadSize = Service.chatHeadView.getMeasuredHeight();
        Log.d("ChatHead Size", String.valueOf(service.chatHeadSize));
        Service.playerParams.y = service.chatHeadSize;
        // A 120 px head gives an offset of -30.
        service.chatHeadEdgeOffset = -service.chatHeadSize / 4;

        Service.windowManager.updateViewLayout(Service.playerView, Service.playerParams);

    }


}
