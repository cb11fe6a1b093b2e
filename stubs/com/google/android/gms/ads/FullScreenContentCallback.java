// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad showed its full screen content. */
    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
