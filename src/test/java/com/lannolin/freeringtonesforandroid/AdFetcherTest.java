/*
 * Feeds AdFetcher a recording AdAdapter that keeps every ad it is told to show and counts clears,
 * then checks both after repeated loads and after a forced no-fill.
 */
package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lannolin.freeringtonesforandroid.ads.AdFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Job 11: native ads on demand. */
@RunWith(RobolectricTestRunner.class)
public class AdFetcherTest {
    private final List<NativeAd> shown = new ArrayList<>();
    private int cleared;
    private final AdAdapter adapter = new AdAdapter() {
        @Override
        public void showAd(NativeAd nativeAd) {
            shown.add(nativeAd);
        }

        @Override
        public void clearAd() {
            cleared++;
        }
    };

    @Test
    public void loadsAnAdOnDemandShowsTheKeptOneAgainAndClearsOnNoFill() {
        // Clears the no-fill switch and other static state that earlier tests in the same class
        // loader may have left.
        Host.reset();
        Context context = RuntimeEnvironment.getApplication();
        AdFetcher fetcher = new AdFetcher(context.getString(R.string.native_ad_id));
        fetcher.loadAd(context, adapter);
        assertEquals(1, shown.size());
        fetcher.loadAd(context, adapter);
        // The second load adds two more shows, the first of them the same ad object the first load
        // showed.
        assertEquals(3, shown.size());
        assertSame(shown.get(0), shown.get(1));

        MobileAds.setNoFill(true);
        // A fresh fetcher under no fill clears its place once, shows nothing and logs "Ads: No
        // fill" under the AdFetcher tag.
        new AdFetcher(context.getString(R.string.native_ad_id)).loadAd(context, adapter);
        assertEquals(1, cleared);
        assertEquals(3, shown.size());
        assertTrue(ShadowLog.getLogsForTag("AdFetcher").stream().anyMatch(log -> "Ads: No fill".equals(log.msg)));
    }
}
