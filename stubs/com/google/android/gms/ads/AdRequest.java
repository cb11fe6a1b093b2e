// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /** Names a test device; the stand-in serves placeholders to every device. */
        public Builder c(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            // Builder calls are ignored, so every request is the same empty one, unlike the SDK's.
            return new AdRequest();
        }
    }
}
