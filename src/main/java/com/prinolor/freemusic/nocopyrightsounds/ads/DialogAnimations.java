package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The loading dialog's animations: its content fades in while growing from 90 %, and fades out
 * while shrinking back. Both take the platform's short animation time.
 */
final class DialogAnimations {
    static AnimationSet createShowAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return set;
    }

    static AnimationSet createHideAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.addAnimation(new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Keeps the content hidden until DialogHideListener closes the window.
        set.setFillAfter(true);
        return set;
    }
}
