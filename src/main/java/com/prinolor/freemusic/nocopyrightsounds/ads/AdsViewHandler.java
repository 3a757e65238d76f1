package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * The type of AdsManager's viewHandler, which nothing fills or reads.
 */
class AdsViewHandler {
}
