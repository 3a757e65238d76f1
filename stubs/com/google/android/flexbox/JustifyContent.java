// Stand-in for com.google.android.flexbox.JustifyContent (the flexbox-layout library's line
// alignments; not served here). Same values as the library.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int CENTER = 2;

    private JustifyContent() {
    }
}
