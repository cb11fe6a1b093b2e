/*
 * Starts the app from its launcher activity into MainActivity before each test, then taps rows,
 * the options button, the footer, the menu button and back the way a user would. Rows come from
 * Host.row, which lays the list out at a fixed size so each position has a bound holder. Started
 * activities are read back from the shadow of the activity or of the application. Menu changes are
 * awaited with Host.waitFor, which advances the main looper, rather than checked at once.
 */
package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lannolin.freeringtonesforandroid.adapter.RingtoneAdapter;
import com.lannolin.freeringtonesforandroid.data.Ringtone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2, 4, 6 and 7: the ringtone list, opening a ringtone's options, the menu and "More apps". */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void startApp() {
        Host.reset();
        controller = Host.startApp();
        main = controller.get();
        list = main.findViewById(R.id.recyclerView);
    }

    /**
     * The panel counts as shown when menuContainer has any child, which checks the view tree apart
     * from the activity's own isMenuShown flag.
     */
    private static boolean menuPanelShown(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.menuContainer)).getChildCount() > 0;
    }

    @Test
    public void listShowsEveryRingtoneWithAdRowsAndFooter() {
        // On screen the list fills the space below the toolbar and lays out its rows
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildCount() > 0);
        String[] names = main.getResources().getStringArray(R.array.sound_names);
        RingtoneAdapter adapter = (RingtoneAdapter) list.getAdapter();
        // One row per sound name, four ad rows and the footer: n names give n + 5 rows.
        assertEquals(names.length + 4 + 1, adapter.getItemCount());
        int ringtone = 0;
        for (int position = 0; position < adapter.getItemCount() - 1; position++) {
            // Ad rows fall every seven positions from 3, and ringtone advances only on non-ad
            // rows, so row 4 shows names[3] and row 11 shows names[9].
            boolean adRow = position == 3 || position == 10 || position == 17 || position == 24;
            // Ad rows show "Placeholder ad", the headline of the loaded native ad bound there.
            assertEquals("row " + position, adRow ? "Placeholder ad" : names[ringtone], Host.rowText(list, position));
            assertEquals(adRow, adapter.getRingtone(position) == null);
            ringtone += adRow ? 0 : 1;
        }
        assertEquals(main.getString(R.string.more_apps), Host.rowText(list, adapter.getItemCount() - 1));
        assertNull(adapter.getRingtone(adapter.getItemCount() - 1));
        ViewGroup adViewContainer = main.findViewById(R.id.adViewContainer);
        // The banner is an AdView placed as the first child of adViewContainer.
        assertTrue(adViewContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingRingtonesOpensOptionsAfterTheInterstitialFromTheSecondTap() {
        RingtoneAdapter adapter = (RingtoneAdapter) list.getAdapter();
        Host.row(list, 1).performClick();
        Intent options = shadowOf(main).getNextStartedActivity();
        assertEquals(OptionActivity.class.getName(), options.getComponent().getClassName());
        Ringtone second = options.getParcelableExtra("extraRingtone");
        assertEquals(adapter.getRingtone(1), second);
        // The first tap opens the options straight away: no interstitial is shown, and the stored
        // clickedRingtoneIndex reads 2.
        assertEquals(2, main.getSharedPreferences("settings", 0).getInt("clickedRingtoneIndex", 0));
        assertFalse(MainActivity.isAdShown(main));
        // The first tap loaded an interstitial; the second shows it and opens the options once it is dismissed
        assertTrue(RootApplication.Companion.getInterstitialAd() != null);
        // The options button of a row leads to the same screen; this time the held interstitial is
        // shown and released, and the options for row 4 follow.
        Host.row(list, 4).findViewById(R.id.optionsButton).performClick();
        assertTrue(MainActivity.isAdShown(main));
        assertNull(RootApplication.Companion.getInterstitialAd());
        options = shadowOf(main).getNextStartedActivity();
        assertEquals(adapter.getRingtone(4), options.getParcelableExtra("extraRingtone"));
        assertEquals(4, main.getSharedPreferences("settings", 0).getInt("clickedRingtoneIndex", 0));
    }

    @Test
    public void footerAndMenuOpenTheStoreLink() {
        String storeLink = main.getString(R.string.store_link);
        Host.row(list, list.getAdapter().getItemCount() - 1).performClick();
        // The store link is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent footer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, footer.getAction());
        assertEquals(storeLink, footer.getDataString());

        ImageView menuButton = main.findViewById(R.id.menuButton);
        menuButton.performClick();
        Host.waitFor("the menu", () -> menuPanelShown(main));
        main.findViewById(R.id.moreApps).performClick();
        Intent moreApps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(storeLink, moreApps.getDataString());
    }

    @Test
    public void menuButtonOpensAndClosesTheMenuAndItsStateSurvivesRecreation() {
        ImageView menuButton = main.findViewById(R.id.menuButton);
        // Host.iconOf gives the resource the button's drawable came from: ic_menu when closed,
        // ic_close when open.
        assertEquals(R.drawable.ic_menu, Host.iconOf(menuButton));
        menuButton.performClick();
        Host.waitFor("the menu", () -> menuPanelShown(main));
        assertTrue(main.isMenuShown());
        assertEquals(R.drawable.ic_close, Host.iconOf(menuButton));
        menuButton.performClick();
        Host.waitFor("the menu to close", () -> !menuPanelShown(main));
        assertFalse(main.isMenuShown());
        assertEquals(R.drawable.ic_menu, Host.iconOf(menuButton));

        menuButton.performClick();
        Host.waitFor("the menu", () -> menuPanelShown(main));
        // recreate destroys the activity and builds a new one from its saved state; the open menu
        // and the close icon must come back on it.
        MainActivity recreated = controller.recreate().get();
        Host.waitFor("the menu after recreation", () -> menuPanelShown(recreated));
        assertTrue(recreated.isMenuShown());
        assertEquals(R.drawable.ic_close, Host.iconOf(recreated.findViewById(R.id.menuButton)));
        // Back closes the open menu of the recreated activity and restores the menu icon.
        recreated.onBackPressed();
        Host.waitFor("back to close the menu", () -> !menuPanelShown(recreated));
        assertFalse(recreated.isMenuShown());
        assertEquals(R.drawable.ic_menu, Host.iconOf(recreated.findViewById(R.id.menuButton)));
    }
}
