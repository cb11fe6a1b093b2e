// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    /** An adaptive banner size for the given width in dp. */
    public static AdSize a(Context context, int width) {
        // The width is ignored here; the SDK's adaptive size holds a width and height.
        return new AdSize();
    }
}
