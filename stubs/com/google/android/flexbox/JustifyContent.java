// Stand-in for com.google.android.flexbox.JustifyContent (the flexbox-layout library's line
// alignments; not served here). Same values as the library.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    /** Treated as FLEX_START by this stand-in. */
    public static final int SPACE_BETWEEN = 3;
    /** Treated as FLEX_START by this stand-in. */
    public static final int SPACE_AROUND = 4;

    private JustifyContent() {
    }
}
