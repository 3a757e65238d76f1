/*
 * Performs the final, unanimated close of a LoadingDialog once its hide animation has finished.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

class DialogDismissRunnable implements Runnable {
    final DialogHideListener listener;

    DialogDismissRunnable(DialogHideListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.dialog.dismissNow();
    }
}
