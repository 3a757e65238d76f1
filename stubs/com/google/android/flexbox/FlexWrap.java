// Stand-in for com.google.android.flexbox.FlexWrap (the flexbox-layout library's wrap modes; not
// served here). Same values as the library.
package com.google.android.flexbox;

public final class FlexWrap {
    /** One line; items past the width are not wrapped. */
    public static final int NOWRAP = 0;
    /** Items flow onto further lines. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
