/*
 * Loading dialog whose dismissal can run through a hide animation before the window closes.
 * dismiss() starts the hide animation, DialogHideListener waits for its end, and
 * DialogDismissRunnable then calls dismissNow(). Both animations are built in the constructor, but
 * the content view they play on only exists after onCreate, so the show animation starts from
 * onStart. Back presses are ignored unless cancelable is set.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;

import com.freemusic.prinolor.nocopyrightsounds.R;

public class LoadingDialog extends Dialog {
    private boolean animate;
    private boolean cancelable;
    View contentView;
    private AnimationSet hideAnimation;
    private AnimationSet showAnimation;

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    /**
     * themeResId is ignored. The theme is always loading_dialog_style.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, R.style.loading_dialog_style);
        initAnimations();
    }

    final void dismissNow() {
        // Bypasses the overridden dismiss() so the final close does not restart the hide
        // animation.
        super.dismiss();
    }

    private void startShowAnimation(boolean animate) {
        if (animate) {
            contentView.startAnimation(showAnimation);
        }
    }

    private void initAnimations() {
        showAnimation = DialogAnimations.createShowAnimation(getContext());
        hideAnimation = DialogAnimations.createHideAnimation(getContext());
        setupAnimationListener();
    }

    private void startHideAnimation(boolean animate) {
        if (animate) {
            contentView.startAnimation(hideAnimation);
        } else {
            super.dismiss();
        }
    }

    private void setupAnimationListener() {
        hideAnimation.setAnimationListener(new DialogHideListener(this));
    }

    @Override
    public void dismiss() {
        startHideAnimation(animate);
    }

    @Override
    public void onBackPressed() {
        if (cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.dialog_loading, null));
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startShowAnimation(animate);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
    }
}
