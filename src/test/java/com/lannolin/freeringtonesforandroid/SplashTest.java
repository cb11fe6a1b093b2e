/*
 * Starts the splash activity under Robolectric and follows it to the main list. With German
 * regional settings, a consent dialog must be accepted first; after that both ad kinds load, and
 * the list opens only when the animation ends. With default settings and no ad fill, no dialog
 * shows and the list still opens. A third test checks, country by country, which regions need
 * consent.
 */
package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.lannolin.freeringtonesforandroid.ads.ConsentChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the start from the splash screen, with the consent dialog where it is required. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void reset() {
        Host.reset();
    }

    private static Intent waitForNextActivity(Splash splash) {
        // peek leaves the started intent in place while polling; get then takes it.
        Host.waitFor("the splash to open the list", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void firstStartInTheEeaAsksForConsentThenPlaysTheAnimationToItsEnd() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.dialogText);
        // The dialog text must carry at least one link span.
        assertTrue(((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length > 0);
        LottieAnimationView animation = splash.findViewById(R.id.splashAnimation);
        Host.waitFor("the animation to load", () -> animation.getComposition() != null);
        // While the dialog is up the list must not open, even once the animation has loaded.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Robolectric reports the activity's window as hidden: show the animation as the screen would
        animation.getDrawable().setVisible(true, false);

        dialog.findViewById(R.id.dialogButtonOk).performClick();
        assertFalse(dialog.isShowing());
        // Accepting stores isFirstRun as false under CookiesConsent, which a later start reads to
        // skip the dialog.
        assertFalse(splash.getSharedPreferences("CookiesConsent", 0).getBoolean("isFirstRun", true));
        // Both ads are loaded at once; the list opens when the animation has ended
        assertNotNull(RootApplication.Companion.getInterstitialAd());
        // Exactly one native ad is held after the start.
        assertEquals(1, RootApplication.Companion.getNativeAds().size());
        assertTrue(animation.isAnimating());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals(MainActivity.class.getName(), waitForNextActivity(splash).getComponent().getClassName());
        assertFalse(animation.isAnimating());
        assertTrue(splash.isFinishing());
        // The splash stores 1 under AD in SETTING and starts ratecount in userRate at 0.
        assertEquals(1, splash.getSharedPreferences("SETTING", 0).getInt("AD", 0));
        assertEquals(0, splash.getSharedPreferences("userRate", 0).getInt("ratecount", -1));

        // A later start is a new process: only the stored preferences remain
        Host.reset();
        Splash later = Robolectric.buildActivity(Splash.class).setup().get();
        // The latest dialog is still the first start's dialog, so the later start showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), waitForNextActivity(later).getComponent().getClassName());
    }

    @Test
    public void outsideTheEeaNoDialogShowsAndWithNoFillTheListStillOpens() {
        // Makes every ad load from this point on answer no fill, which must not keep the list from
        // opening.
        MobileAds.setNoFill(true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), waitForNextActivity(splash).getComponent().getClassName());
        assertNull(RootApplication.Companion.getInterstitialAd());
        assertTrue(RootApplication.Companion.getNativeAds().isEmpty());
        // AD in SETTING is set to 1 even when no ad loaded.
        assertEquals(1, splash.getSharedPreferences("SETTING", 0).getInt("AD", 0));
    }

    @Test
    public void consentIsRequiredInTheEuEeaAndUkOnly() {
        // Each qualifier sets the language and region; the country string is the assertion
        // message, so a failure names it.
        for (String country : new String[]{"de-rDE", "fr-rFR", "nb-rNO", "is-rIS", "en-rGB", "en-rIE"}) {
            RuntimeEnvironment.setQualifiers(country);
            assertTrue(country, ConsentChecker.Companion.isConsentRequired(RuntimeEnvironment.getApplication()));
        }
        // de-rCH shares German with de-rDE yet must not need consent, so the region, not the
        // language, decides.
        for (String country : new String[]{"en-rUS", "de-rCH", "pt-rBR", "tr-rTR"}) {
            RuntimeEnvironment.setQualifiers(country);
            assertFalse(country, ConsentChecker.Companion.isConsentRequired(RuntimeEnvironment.getApplication()));
        }
    }
}
