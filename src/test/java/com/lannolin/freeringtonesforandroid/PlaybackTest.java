/*
 * Drives row previews in the main list under Robolectric and checks, side by side, the view
 * model's playback status, the row's play or stop icon with the progress bar, and the state of
 * each media player shadow. Each step taps a row, waits until its icon changes, then asserts; the
 * first test walks through loading, playing, pausing with the screen, ending, switching rows and
 * stopping, the second through a player error and a data source that throws.
 */
package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lannolin.freeringtonesforandroid.data.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Job 3: previewing a ringtone from the list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Filled by the create listener in the order players are made, so index 0 is the first tap's
     * player, 1 the next and so on.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void startApp() {
        Host.reset();
        // Registered before the app starts so that no player made during the test is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Host.startApp();
        main = controller.get();
        list = main.findViewById(R.id.recyclerView);
    }

    private void tapPlay(int position) {
        Host.row(list, position).findViewById(R.id.playButton).performClick();
    }

    private int playIcon(int position) {
        return Host.iconOf(Host.row(list, position).findViewById(R.id.playButton));
    }

    private Resource<Integer> state() {
        // Reads the current value of the view model's playback state, whose status tells loading,
        // playing, completed and error apart.
        return MainActivity.getViewModel(main).getPlaybackState().getValue();
    }

    @Test
    public void playShowsProgressThenStopUntilTheSoundEndsOrIsStopped() {
        ProgressBar progressBar = main.findViewById(R.id.progressBar);
        tapPlay(0);
        // Checked right after the click with no wait: the status is already LOADING and the
        // progress bar shows before the player is ready.
        assertEquals(Resource.Status.LOADING, state().getStatus());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        Host.waitFor("the row to show stop", () -> playIcon(0) == R.drawable.ic_stop);
        assertEquals(Resource.Status.PLAYING, state().getStatus());
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Leaving the screen pauses the sound, coming back resumes it
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());
        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        Host.waitFor("the sound to end", () -> playIcon(0) == R.drawable.ic_play);
        assertEquals(Resource.Status.COMPLETED, state().getStatus());

        // Another row stops the first; a second tap on the playing row stops it
        tapPlay(1);
        Host.waitFor("row 1 to play", () -> playIcon(1) == R.drawable.ic_stop);
        tapPlay(2);
        Host.waitFor("row 2 to play", () -> playIcon(2) == R.drawable.ic_stop);
        // Starting row 2 must have ended row 1's player and turned its icon back to play.
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        assertEquals(R.drawable.ic_play, playIcon(1));
        tapPlay(2);
        Host.waitFor("row 2 to stop", () -> playIcon(2) == R.drawable.ic_play);
        // A stop by a second tap reports COMPLETED, the same status as a sound that ends on its
        // own.
        assertEquals(Resource.Status.COMPLETED, state().getStatus());
        assertEquals(ShadowMediaPlayer.State.END, players.get(2).getState());
    }

    @Test
    public void aFailingPlayerGivesAnErrorAndTheRowShowsPlayAgain() {
        tapPlay(0);
        Host.waitFor("the row to show stop", () -> playIcon(0) == R.drawable.ic_stop);
        // Fires the player's error listener with the codes 1 and -1004; the message below must
        // hold them joined by a slash.
        players.get(0).invokeErrorListener(1, -1004);
        Host.waitFor("the row to show play", () -> playIcon(0) == R.drawable.ic_play);
        assertEquals(Resource.Status.ERROR, state().getStatus());
        assertTrue(state().getMessage(), state().getMessage().contains("1/-1004"));

        Uri unreadable = Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.sound2);
        // The sound2 resource behind row 1 now throws IOException when set as a player's data
        // source, so the next tap fails before any playback.
        ShadowMediaPlayer.addException(DataSource.toDataSource(main, unreadable), new IOException("unreadable"));
        tapPlay(1);
        // No wait here: the error is already set when the click returns, and the progress bar is
        // hidden again.
        assertEquals(Resource.Status.ERROR, state().getStatus());
        assertTrue(state().getMessage(), state().getMessage().contains("unreadable"));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }
}
