package com.lannolin.freeringtonesforandroid;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows the native ad that AdFetcher loaded, or clears its place when none could be loaded. */
public interface AdAdapter {
    /**
     * Called with each ad to show; an ad kept from an earlier load may be passed again.
     */
    void showAd(NativeAd nativeAd);

    /**
     * Called when no ad could be loaded.
     */
    void clearAd();
}
