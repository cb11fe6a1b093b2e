/*
 * Supplies one shared listener for the mobile ads SDK's initialization callback that ignores the
 * status; RootApplication passes INSTANCE to MobileAds.initialize.
 */
package com.lannolin.freeringtonesforandroid;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class NoOpInitListener implements OnInitializationCompleteListener {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    NoOpInitListener() {
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
