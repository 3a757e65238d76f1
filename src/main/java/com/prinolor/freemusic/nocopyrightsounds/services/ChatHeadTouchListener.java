/*
 * Drags the floating chat head window by the finger's raw screen position, moving the player
 * window with it while the player is shown. A press that moves less than 5 px on both axes counts
 * as a tap and goes to the chat head button's click. Pressing longer than 100 ms shows the close
 * area. With the player hidden, dropping the head over the close image stops the service;
 * otherwise the head snaps to the nearer side edge. The pressedState array is shared with
 * DelayedShowRunnable, which reads it to check whether the finger is still down.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class ChatHeadTouchListener implements View.OnTouchListener {
    final Service service;
    /**
     * One-element array, so this listener and DelayedShowRunnable share one flag; element 0 is
     * true from ACTION_DOWN until ACTION_UP.
     */
    final boolean[] pressedState;
    final CycleImageView thumbnailView;
    /**
     * Chat head window position at ACTION_DOWN; each move adds the finger's travel to it.
     */
    private int initialX;
    private int initialY;
    private float downRawX;
    private float downRawY;
    private float upRawX;
    private float upRawY;
    // One handler for all events, so ACTION_UP can cancel the close target that ACTION_DOWN posted.
    private final Handler handler = new Handler();

    ChatHeadTouchListener(Service service, boolean[] pressedState, CycleImageView thumbnailView) {
        this.service = service;
        this.pressedState = pressedState;
        this.thumbnailView = thumbnailView;
    }

    /**
     * Down at (100,200) and up at (104,203) is a tap, while up at (105,200) is a drag, since a 5
     * px difference already fails.
     */
    private boolean isClick(float downX, float upX, float downY, float upY) {
        float differenceX = Math.abs(downX - upX);
        float differenceY = Math.abs(downY - upY);
        if (differenceX >= 5 || differenceY >= 5) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Recomputed on each event, so the ACTION_MOVE clamps use the current full or default
        // width.
        service.playerWidth = service.playerFullWidth ? service.screenWidth : service.defaultPlayerWidth;
        WindowManager.LayoutParams chathead_param = (WindowManager.LayoutParams) Service.chatHeadView.getLayoutParams();
        WindowManager.LayoutParams player_param = (WindowManager.LayoutParams) Service.playerView.getLayoutParams();
        Service.touchOverlay.setVisibility(View.VISIBLE);
        // Built on every event, but only the one posted on ACTION_DOWN is ever run.
        Runnable showClosePopup = new DelayedShowRunnable(this);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("onTouch: ", "ACTION_DOWN");
                initialX = chathead_param.x;
                initialY = chathead_param.y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                pressedState[0] = true;
                handler.postDelayed(showClosePopup, 100);
                // Baseline thumbnail width; ACTION_MOVE doubles it over the close image and
                // restores it away from the close image.
                service.thumbnailSize = thumbnailView.getLayoutParams().width;
                return true;
            case MotionEvent.ACTION_UP:
                Log.e("onTouch: ", "ACTION_UP");
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                pressedState[0] = false;
                // Drops the pending close-area runnable when the press ends within 100 ms.
                handler.removeCallbacksAndMessages(null);
                Service.touchOverlay.setVisibility(View.GONE);
                Service.closeArea.setVisibility(View.GONE);

                if (isClick(downRawX, upRawX, downRawY, upRawY)) {
                    Service.chatHeadButton.performClick();
                } else {
                    // isOverClose was last set by updateCloseState during a move with the player
                    // hidden.
                    if (service.isOverClose) {
                        Log.i("Inside Close ", "...");
                        service.stopForeground(true);
                        service.stopSelf();
                        service.stopService(new Intent(service, Service.class));
                    } else if (!service.isPlayerVisible) {
                        // Snap the chat head to the nearest screen edge
                        chathead_param.x = (chathead_param.x > service.screenWidth / 2) ? (service.screenWidth - service.chatHeadSize + (service.chatHeadSize / 4)) : -(service.chatHeadSize / 4);
                        // With screenWidth 1080 and chatHeadSize 120, a head at x 600 goes to 990
                        // and one at x 300 goes to -30, so a quarter of the head is off screen
                        // either way.
                        Service.windowManager.updateViewLayout(Service.chatHeadView, chathead_param);
                    }
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger travel since ACTION_DOWN, so the head keeps the point where it was
                // grabbed.
                int XDiff = (int) (event.getRawX() - downRawX);
                int YDiff = (int) (event.getRawY() - downRawY);
                int newX = initialX + XDiff;
                int newY = initialY + YDiff;


                // Both windows share x and are clamped so the whole player stays on screen; with
                // screenWidth 1080 and playerWidth 800, newX 400 becomes 280.
                if (service.isPlayerVisible) {
                    if (newX < 0) {
                        player_param.x = 0;
                        chathead_param.x = 0;
                    } else if ((newX + service.playerWidth) > service.screenWidth) {
                        player_param.x = service.screenWidth - service.playerWidth;
                        chathead_param.x = service.screenWidth - service.playerWidth;
                    } else {
                        player_param.x = newX;
                        chathead_param.x = newX;
                    }

                    if (newY < 0) {
                        player_param.y = service.chatHeadSize;
                        chathead_param.y = 0;
                    } else {
                        // Past the bottom the player is hidden rather than clamped, while the head
                        // keeps following the finger.
                        if ((newY + service.playerHeight + service.chatHeadSize) <= service.screenHeight) {
                            player_param.y = newY + service.chatHeadSize;
                        } else {
                            if (service.isPlayerVisible) {
                                service.showPlayer = false;
                                service.hidePlayer();
                            }
                        }

                        chathead_param.y = newY;
                    }

                    Service.windowManager.updateViewLayout(Service.chatHeadView, chathead_param);

                    // Checked again after the possible hidePlayer call above.
                    if (service.isPlayerVisible) {
                        Service.windowManager.updateViewLayout(Service.playerView, player_param);
                    }

                } else {
                    // With the player hidden, only the bottom edge is clamped; x and the top are
                    // left free.
                    if ((newY + service.chatHeadSize) > service.screenHeight) {
                        chathead_param.y = service.screenHeight - service.chatHeadSize;
                    } else {
                        chathead_param.y = newY;
                    }
                    chathead_param.x = newX;
                    int[] closeImageLocation = new int[2];
                    service.closeImage.getLocationOnScreen(closeImageLocation);
                    service.updateCloseState(chathead_param.x, chathead_param.y, closeImageLocation);

                    if (service.isOverClose) {

                        chathead_param.x = closeImageLocation[0];
                        // getLocationOnScreen counts from the top of the screen, so the status bar
                        // height is taken off to match the window's y.
                        chathead_param.y = closeImageLocation[1] - service.getStatusBarHeight();

                        chathead_param.width = service.closeImageSize;
                        chathead_param.height = service.closeImageSize;

                        // The width check doubles the thumbnail only on the first move over the
                        // close image, not on every later move.
                        if (thumbnailView.getLayoutParams().width == service.thumbnailSize) {
                            thumbnailView.getLayoutParams().width = service.thumbnailSize * 2;
                            thumbnailView.getLayoutParams().height = service.thumbnailSize * 2;
                            thumbnailView.requestLayout();
                        }

                    } else {
                        chathead_param.width = service.chatHeadSize;
                        chathead_param.height = service.chatHeadSize;
                        if (thumbnailView.getLayoutParams().width > service.thumbnailSize) {
                            thumbnailView.getLayoutParams().width = service.thumbnailSize;
                            thumbnailView.getLayoutParams().height = service.thumbnailSize;
                            thumbnailView.requestLayout();
                        }
                    }

                    Service.windowManager.updateViewLayout(Service.chatHeadView, chathead_param);
                }
                return true;
        }
        return false;
    }

}
