/*
 * Single-method callback that passes the clicked Android view back to whoever registered it.
 */
package com.prinolor.freemusic.nocopyrightsounds.callback;

import android.view.View;

public interface ClickCallback {
    void OnClicked(View v);
}
