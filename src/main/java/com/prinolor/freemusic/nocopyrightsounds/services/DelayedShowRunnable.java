/*
 * Shows the close area only if the shared pressed flag says the finger is still down, so a quick
 * tap never shows it.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.view.View;

class DelayedShowRunnable implements Runnable {
    final ChatHeadTouchListener touchListener;

    DelayedShowRunnable(ChatHeadTouchListener chatHeadTouchListener){
        this.touchListener = chatHeadTouchListener;
    }
    @Override
    public void run() {
        if (touchListener.pressedState[0]) {
            Service.closeArea.setVisibility(View.VISIBLE);
        }
    }
}
