// Stand-in for the tab-selected listener of com.iammert.library.readablebottombar (a UI library no
// registry here serves), under the short name the app uses.
package com.iammert.library.readablebottombar;

/** Told the index of the tab the user tapped. */
public interface o {
    void a(int index);
}
