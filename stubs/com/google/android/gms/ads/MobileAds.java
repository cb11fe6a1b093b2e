// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean noFill;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    /** For tests only: makes every later load answer "no fill" (true) or a placeholder ad (false). */
    public static void setNoFill(boolean noFill) {
        MobileAds.noFill = noFill;
    }

    public static boolean isNoFill() {
        return noFill;
    }
}
