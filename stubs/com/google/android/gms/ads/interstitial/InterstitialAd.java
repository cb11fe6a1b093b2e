// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

/** Loads at once (a placeholder, or "no fill" while MobileAds says so); show() reports showed, then dismissed. */
public final class InterstitialAd {
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.responseInfo = new ResponseInfo(adUnitId + "#" + System.nanoTime());
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (MobileAds.isNoFill()) {
            callback.onAdFailedToLoad(new LoadAdError("No fill"));
        } else {
            callback.onAdLoaded(new InterstitialAd(adUnitId));
        }
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
