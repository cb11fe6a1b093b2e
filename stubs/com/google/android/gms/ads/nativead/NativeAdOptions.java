// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final class Builder {
        /** Whether image assets come as URLs only. */
        public Builder e(boolean returnUrlsOnly) {
            return this;
        }

        /** Where the AdChoices icon sits. */
        public Builder c(int placement) {
            return this;
        }

        /**
         * Options are ignored; every build gives the same empty options, unlike the SDK's.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
