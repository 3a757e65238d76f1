package com.prinolor.freemusic.nocopyrightsounds.ads;

/**
 * The element type of AdsManager.placementItems, a list that nothing fills or reads.
 */
class AdsPlacementItem {
}
