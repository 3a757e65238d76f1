/*
 * Declares an empty final class that has no fields or methods.
 */
package com.prinolor.freemusic.nocopyrightsounds;

public final class AppInfo {
}
