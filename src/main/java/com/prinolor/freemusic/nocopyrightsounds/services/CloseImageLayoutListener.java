/*
 * After the close image's first layout, unregisters itself and stores the image's measured height
 * as closeImageSize, the size the chat head takes while over it.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.util.Log;
import android.view.ViewTreeObserver;

class CloseImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Service service;

    CloseImageLayoutListener(Service service) {
        this.service = service;
    }
    @Override
    public void onGlobalLayout() {
        service.closeImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        service.closeImageSize = service.closeImage.getMeasuredHeight();
        Log.d("Close Image Size ", String.valueOf(service.closeImageSize));

    }

}
