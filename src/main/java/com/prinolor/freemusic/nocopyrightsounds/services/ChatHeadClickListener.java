package com.prinolor.freemusic.nocopyrightsounds.services;

import android.view.View;

/**
 * Shows the player under the chat head, or hides it, turn by turn.
 */
class ChatHeadClickListener implements View.OnClickListener {
    final Service service;

    ChatHeadClickListener(Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.showPlayer = !service.isPlayerVisible;
        if (service.showPlayer) {
            service.displayPlayer();
        } else {
            service.hidePlayer();
        }
    }
}
