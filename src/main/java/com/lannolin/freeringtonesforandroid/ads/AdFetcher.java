/*
 * Loads native ads for one ad unit and passes them to an AdAdapter. loadAd records the latest
 * adapter, shows any ad already cached, builds the AdLoader once, and then requests a new ad
 * unless one is loading. The loaded-ad callback caches the ad and shows it on whichever adapter
 * was set last. A failure logs the described error and clears the adapter's ad. Calls with a null
 * context or adapter do nothing.
 */
package com.lannolin.freeringtonesforandroid.ads;

import android.content.Context;
import android.util.Log;

import com.lannolin.freeringtonesforandroid.AdAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdFetcher {

    private AdLoader adLoader;
    private final Object lock;
    private final String adUnitId;
    private final NativeAdOptions adOptions;
    private AdAdapter adapter;
    private NativeAd nativeAd;

    /**
     * AdFetcher loads new NativeAds on demand.
     * @param adUnitId The AdUnitId for a NativeAdvanced Ad
     */
    public AdFetcher(String adUnitId) {
        lock = new Object();
        this.adUnitId = adUnitId;
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        builder.e(false);
        builder.c(3);
        adOptions = builder.build();
    }

    public void loadAd(Context context, AdAdapter adapter) {
        if (context == null || adapter == null) {
            return;
        }
        // The lock serializes loadAd calls, which read and write the loader and adapter fields.
        synchronized (lock) {
            this.adapter = adapter;

            // The adapter is replaced before this early return, so the ad already in flight is
            // delivered to the newest adapter.
            if (adLoader != null && adLoader.isLoading()) {
                Log.d("AdFetcher", "AdFetcher is already loading an ad");
                return;
            }

            if (nativeAd != null && this.adapter != null) {
                this.adapter.showAd(nativeAd);
            }

            // The loader is built once with the first call's context and reused for later
            // requests.
            if (adLoader == null) {
                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                builder.withNativeAdOptions(adOptions);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public final void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        if (AdFetcher.this.adapter != null) {
                            AdFetcher.this.adapter.showAd(nativeAd);
                        }
                        Log.d("AdFetcher", "App install ad added");
                    }
                });
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int error) {
                        // Codes are mapped by AdErrors; after a failure the cached ad, if any, is
                        // kept for the next loadAd.
                        String errorString = AdErrors.Companion.describeError(error);
                        Log.e("AdFetcher", errorString);
                        if (AdFetcher.this.adapter != null) {
                            AdFetcher.this.adapter.clearAd();
                        }
                    }
                });

                adLoader = builder.build();
            }
            if (adLoader != null) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

}
