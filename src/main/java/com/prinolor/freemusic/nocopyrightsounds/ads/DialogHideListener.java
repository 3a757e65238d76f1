/*
 * Listens to LoadingDialog's hide animation and, when it ends, posts the real dismissal to the
 * dialog's content view instead of dismissing inside the animation callback.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.view.animation.Animation;

class DialogHideListener implements Animation.AnimationListener {
    final LoadingDialog dialog;

    DialogHideListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.contentView.post(new DialogDismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
