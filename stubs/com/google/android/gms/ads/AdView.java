// Stand-in for the Google Mobile Ads SDK (not served here): only what the app calls; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain View: no banner is drawn, so it takes no height. */
public final class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always zero height; an SDK banner takes the ad's height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing and calls no listener, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }
}
