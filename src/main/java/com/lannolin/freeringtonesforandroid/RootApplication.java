/*
 * Holds process-wide state in static fields reached through Companion: the application instance,
 * the loaded interstitial ad, the list of loaded native ads, and an ad counter and flag. onCreate
 * sets the instance and an empty native ad list and starts the ads SDK, so getApplication and
 * getNativeAds throw if called before it has run. loadInterstitialAd issues a request only when no
 * interstitial is stored. The callback passed in decides whether to store the result through
 * setInterstitialAd. The counter and flag are only stored and returned here.
 */
package com.lannolin.freeringtonesforandroid;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RootApplication extends androidx.multidex.MultiDexApplication {
    private static InterstitialAd interstitialAd;
    private static RootApplication mContext;
    private static boolean adFlag;
    public static ArrayList<NativeAd> nativeAds;
    public static final Companion Companion = new Companion(null);
    private static int adCounter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ends the process with status 0; the throw after it runs only if System.exit returns.
         */
        public final void halt() {
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }

        public final RootApplication getApplication() {
            RootApplication rootApplication = RootApplication.mContext;
            if (rootApplication != null) {
                return rootApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        public final InterstitialAd getInterstitialAd() {
            return RootApplication.interstitialAd;
        }

        public final ArrayList<NativeAd> getNativeAds() {
            ArrayList<NativeAd> arrayList = RootApplication.nativeAds;
            if (arrayList != null) {
                return arrayList;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdsList");
            throw null;
        }

        public final int getAdCounter() {
            return RootApplication.adCounter;
        }

        public final boolean getAdFlag() {
            return RootApplication.adFlag;
        }

        /**
         * While an interstitial is stored the request is skipped and the callback is never called,
         * so a used or failed ad has to be cleared with setInterstitialAd(null) before a new one
         * can load.
         */
        public final void loadInterstitialAd(Context context, InterstitialAdLoadCallback interstitialAdLoadCallback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(interstitialAdLoadCallback, "callback");
            if (getInterstitialAd() != null) {
                Log.d("MainActivity", "Interstitial is not null, aborting load...");
                return;
            }
            InterstitialAd.load(context, context.getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), interstitialAdLoadCallback);
        }

        public final void setAdCounter(int adCounter) {
            RootApplication.adCounter = adCounter;
        }

        public final void setAdFlag(boolean adFlag) {
            RootApplication.adFlag = adFlag;
        }

        public final void setInterstitialAd(InterstitialAd interstitialAd) {
            RootApplication.interstitialAd = interstitialAd;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // A fresh list on each application start; Splash clears and refills it.
        nativeAds = new ArrayList<>();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The initialization result is ignored, and ad loads elsewhere are issued without waiting
        // for it.
        MobileAds.initialize(this, NoOpInitListener.INSTANCE);
    }
}
