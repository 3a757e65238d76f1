package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * The type of AdsManager's resultHandler, which nothing fills or reads.
 */
class AdsResultHandler {
}
