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
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8 and 9: setting up the home-screen widget and playing its ringtone. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Context app;
    private ShadowAppWidgetManager widgets;
    private int widgetId;
    private ConfigureWidgetActivity configure;

    /** Adds the widget, as the launcher does, and picks the ringtone at position in its set-up screen. */
    @Before
    public void addWidget() {
        Host.reset();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgetId = widgets.createWidget(RingtoneWidgetProvider.class, R.layout.layout_widget);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, ConfigureWidgetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        configure = Robolectric.buildActivity(ConfigureWidgetActivity.class, intent).setup().get();
        RecyclerView list = configure.findViewById(R.id.list_ringtones);
        Host.waitFor("the ringtones", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(app.getResources().getStringArray(R.array.sound_names).length, list.getAdapter().getItemCount());
        assertEquals("Classic Bell", Host.rowText(list, 0));
        Host.row(list, 0).performClick();
    }

    private void tapWidget() {
        widgets.getViewFor(widgetId).findViewById(R.id.widgetLayout).performClick();
    }

    private int widgetIcon() {
        return Host.iconOf((ImageView) widgets.getViewFor(widgetId).findViewById(R.id.btn_play_pause));
    }

    @Test
    public void pickingARingtoneStoresItAndBindsTheWidgetButton() {
        assertEquals("sound1.mp3", PreferenceManager.getDefaultSharedPreferences(app).getString("prefWidgetRingtone", null));
        assertTrue(configure.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(widgetId, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        tapWidget();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent play = broadcasts.get(broadcasts.size() - 1);
        assertEquals("actionPlay", play.getAction());
        assertEquals(MediaPlayerReceiver.class.getName(), play.getComponent().getClassName());
        assertEquals(String.valueOf(R.raw.sound1), play.getStringExtra("extraRingtoneResId"));
        assertEquals(widgetId, play.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void theWidgetPlaysAndStopsItsRingtone() {
        tapWidget();
        Host.waitFor("the sound to play", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        assertEquals(R.drawable.ic_stop, widgetIcon());
        assertEquals(String.valueOf(R.raw.sound1),
                PreferenceManager.getDefaultSharedPreferences(app).getString("prefPlayingWidgetRingtone", null));
        tapWidget();
        Host.waitFor("the widget to show play", () -> widgetIcon() == R.drawable.ic_play);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        tapWidget();
        Host.waitFor("the sound to play again", () -> widgetIcon() == R.drawable.ic_stop);
        Host.waitFor("the sound to end", () -> widgetIcon() == R.drawable.ic_play);
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());

        Uri sound3 = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.sound3);
        app.sendBroadcast(new Intent(app, MediaPlayerReceiver.class).setAction("actionPlayTimer")
                .putExtra("extraRingtoneResId", String.valueOf(R.raw.sound3)));
        Host.waitFor("the timer's sound", () -> players.get(players.size() - 1).isReallyPlaying());
        assertEquals(DataSource.toDataSource(app, sound3), players.get(players.size() - 1).getDataSource());
    }
}
