package com.prinolor.freemusic.nocopyrightsounds.services;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.freemusic.prinolor.nocopyrightsounds.R;

final class NotificationThumbnailTarget extends SimpleTarget<Bitmap> {

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The same bitmap goes to both notification layouts, so the compact and expanded views
        // match.
        Service.compactNotificationViews.setImageViewBitmap(R.id.thumbnail, resource);
        Service.expandedNotificationViews.setImageViewBitmap(R.id.thumbnail, resource);
        // Posted again, since the system holds a copy of the views made when it was last posted.
        Service.notificationManager.notify(Service.NOTIFICATION_ID, Service.notification);
    }

}
