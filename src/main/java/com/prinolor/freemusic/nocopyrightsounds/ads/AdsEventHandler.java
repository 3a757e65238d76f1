package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * The type of AdsManager's eventHandler, which nothing fills or reads.
 */
class AdsEventHandler {
}
