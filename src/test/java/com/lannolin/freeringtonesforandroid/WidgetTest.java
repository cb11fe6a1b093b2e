/*
 * Adds home-screen widgets as a launcher would and picks a ringtone for each in the set-up screen.
 * It then taps the widget's view and checks the broadcast it sends, the media players it makes,
 * its play or stop icon and the stored preferences. A shadow of the widget manager applies partial
 * updates onto the widget's current views, and full updates recreate the views, so every icon
 * check sees what the code set last. Tests cover one widget playing, stopping, ending and playing
 * a timer sound, and two widgets taking turns.
 */
package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannolin.freeringtonesforandroid.widgets.ConfigureWidgetActivity;
import com.lannolin.freeringtonesforandroid.widgets.RingtoneWidgetProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8 and 9: setting up the home-screen widget and playing its ringtone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.PartialUpdates.class)
public class WidgetTest {
    /** The launcher's part that Robolectric lacks: a partial update applies its views onto the widget's views. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int id : appWidgetIds) {
                partiallyUpdateAppWidget(id, views);
            }
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // Reapplies only the actions in views onto the view held for this id, leaving the rest
            // of the widget as it was.
            views.reapply(getViewFor(appWidgetId).getContext(), getViewFor(appWidgetId));
        }
    }

    /**
     * Shadows in creation order; each play makes a new player, so the newest is at size() - 1.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Context app;
    private ShadowAppWidgetManager widgets;
    private int widgetId;
    /**
     * Set by every addWidget call, so it refers to the set-up screen of the widget added last.
     */
    private ConfigureWidgetActivity configure;

    @Before
    public void addWidget() {
        Host.reset();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // As on a device, a full update leaves the widget only the views that it sets
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        widgetId = addWidget(0);
    }

    /** Adds a widget, as the launcher does, and picks the ringtone at position in its set-up screen. */
    private int addWidget(int position) {
        // Returns the new widget's id, which the set-up intent carries as EXTRA_APPWIDGET_ID.
        int id = widgets.createWidget(RingtoneWidgetProvider.class, R.layout.layout_widget);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, ConfigureWidgetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        configure = Robolectric.buildActivity(ConfigureWidgetActivity.class, intent).setup().get();
        RecyclerView list = configure.findViewById(R.id.list_ringtones);
        // The rows may not be there yet when the screen is set up, so the test waits for them
        // before counting.
        Host.waitFor("the ringtones", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(app.getResources().getStringArray(R.array.sound_names).length, list.getAdapter().getItemCount());
        assertEquals("Classic Bell", Host.rowText(list, 0));
        // Picking a row is what stores the ringtone and ends the set-up screen.
        Host.row(list, position).performClick();
        return id;
    }

    private void tapWidget(int id) {
        widgets.getViewFor(id).findViewById(R.id.widgetLayout).performClick();
    }

    private int widgetIcon(int id) {
        return Host.iconOf((ImageView) widgets.getViewFor(id).findViewById(R.id.btn_play_pause));
    }

    @Test
    public void pickingARingtoneStoresItAndBindsTheWidgetButton() {
        // Position 0 stores the file name sound1.mp3, not the name shown in the row.
        assertEquals("sound1.mp3", PreferenceManager.getDefaultSharedPreferences(app).getString("prefWidgetRingtone", null));
        assertTrue(configure.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(widgetId, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        tapWidget(widgetId);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the one the tap sent.
        Intent play = broadcasts.get(broadcasts.size() - 1);
        assertEquals("actionPlay", play.getAction());
        assertEquals(MediaPlayerReceiver.class.getName(), play.getComponent().getClassName());
        // The resource id travels as a string, not an int.
        assertEquals(String.valueOf(R.raw.sound1), play.getStringExtra("extraRingtoneResId"));
        assertEquals(widgetId, play.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void theWidgetPlaysAndStopsItsRingtone() {
        tapWidget(widgetId);
        // Waits for exactly one player that really plays, not one that was only started.
        Host.waitFor("the sound to play", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        assertEquals(R.drawable.ic_stop, widgetIcon(widgetId));
        assertEquals(String.valueOf(R.raw.sound1),
                PreferenceManager.getDefaultSharedPreferences(app).getString("prefPlayingWidgetRingtone", null));
        tapWidget(widgetId);
        Host.waitFor("the widget to show play", () -> widgetIcon(widgetId) == R.drawable.ic_play);
        // A second tap ends the player rather than pausing it.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        tapWidget(widgetId);
        Host.waitFor("the sound to play again", () -> widgetIcon(widgetId) == R.drawable.ic_stop);
        // This time the sound runs to its end on its own, and the icon must go back to play.
        Host.waitFor("the sound to end", () -> widgetIcon(widgetId) == R.drawable.ic_play);
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());

        Uri sound3 = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.sound3);
        app.sendBroadcast(new Intent(app, MediaPlayerReceiver.class).setAction("actionPlayTimer")
                .putExtra("extraRingtoneResId", String.valueOf(R.raw.sound3)));
        // A timer broadcast with sound3's id plays through a new player, whose data source must be
        // sound3's android.resource URI.
        Host.waitFor("the timer's sound", () -> players.get(players.size() - 1).isReallyPlaying());
        assertEquals(DataSource.toDataSource(app, sound3), players.get(players.size() - 1).getDataSource());
    }

    @Test
    public void playingAnotherWidgetShowsPlayOnTheFirstAndKeepsItsButton() {
        int second = addWidget(1);
        tapWidget(widgetId);
        Host.waitFor("the first widget's sound", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        tapWidget(second);
        Host.waitFor("the second widget's sound", () -> players.size() == 2 && players.get(1).isReallyPlaying());
        // Starting the second widget must turn the first one's icon back to play.
        assertEquals(R.drawable.ic_play, widgetIcon(widgetId));
        assertEquals(R.drawable.ic_stop, widgetIcon(second));

        tapWidget(widgetId);
        // The first widget still answers a tap after the second one's play changed its views, and
        // a third player is made.
        Host.waitFor("the first widget's sound again", () -> players.size() == 3 && players.get(2).isReallyPlaying());
        assertEquals(R.drawable.ic_stop, widgetIcon(widgetId));
    }
}
