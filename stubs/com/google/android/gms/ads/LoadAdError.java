// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final String message;

    /**
     * Message only; the SDK's load error also has a code, domain and response info.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String c() {
        return message;
    }
}
