package com.prinolor.freemusic.nocopyrightsounds.services;

import android.graphics.Bitmap;

import com.freemusic.prinolor.nocopyrightsounds.R;

final class NotificationThumbnailTarget extends com.a.a.g.a.f<Bitmap> {

    @Override
    public void a(Bitmap resource, com.a.a.g.b.c_2<? super Bitmap> transition) {
        // The same bitmap goes to both notification layouts, so the compact and expanded views
        // match.
        Service.compactNotificationViews.setImageViewBitmap(R.id.thumbnail, resource);
        Service.expandedNotificationViews.setImageViewBitmap(R.id.thumbnail, resource);
    }

}
