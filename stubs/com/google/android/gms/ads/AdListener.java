// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
