// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads.nativead;

/** A loaded placeholder native ad. */
public final class NativeAd {
    private final String headline;

    /**
     * Only a headline; the SDK's NativeAd is abstract and made by its loader.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
