/*
 * Single-method callback that hands one string result back to the caller.
 */
package com.prinolor.freemusic.nocopyrightsounds.callback;

public interface StringCallback {
    void onResult(String result);
}
