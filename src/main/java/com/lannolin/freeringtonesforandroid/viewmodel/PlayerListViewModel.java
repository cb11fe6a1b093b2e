/*
 * Exposes the repository's ringtone list and previews one raw sound at a time through a single
 * MediaPlayer. playRingtone starts or toggles a preview. The player's prepared, completion and
 * error callbacks then publish states into playbackState, each tagged with the row position.
 * releasePlayer is the one place that frees the player and resets playingPosition and paused, and
 * onCleared calls it so no player outlives the view model.
 */
package com.lannolin.freeringtonesforandroid.viewmodel;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannolin.freeringtonesforandroid.data.Resource;
import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.data.RingtonesRepository;

import java.util.List;

/** The ringtone list and the preview of one ringtone at a time. */
public final class PlayerListViewModel extends AndroidViewModel implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private final String logTag = "PlayerListVM";
    private final LiveData<List<Ringtone>> ringtones;
    /**
     * Each value carries the row position, so observers can tell which row is loading, playing,
     * completed or failed.
     */
    private final MutableLiveData<Resource<Integer>> playbackState;
    private MediaPlayer mediaPlayer;
    /**
     * -1 means no row is playing; releasePlayer restores it.
     */
    private int playingPosition = -1;
    private boolean paused;

    public PlayerListViewModel(Application application) {
        super(application);
        this.ringtones = new RingtonesRepository(application).observeAll();
        this.playbackState = new MutableLiveData<>();
    }

    public final LiveData<List<Ringtone>> getRingtones() {
        return this.ringtones;
    }

    public final LiveData<Resource<Integer>> getPlaybackState() {
        return this.playbackState;
    }

    /** Plays the raw sound for the row at position; on the row that is playing, stops it instead. */
    public final void playRingtone(int rawResId, int position) {
        // Computed before releasePlayer, because releasePlayer resets playingPosition. For
        // example, if row 2 is playing, tapping row 2 gives completed(2), while tapping row 5
        // releases the old player and emits loading(5).
        boolean sameRow = this.mediaPlayer != null && position == this.playingPosition;
        releasePlayer();
        if (sameRow) {
            this.playbackState.setValue(Resource.Companion.completed(position));
            return;
        }
        this.playingPosition = position;
        this.playbackState.setValue(Resource.Companion.loading(position));
        MediaPlayer player = new MediaPlayer();
        this.mediaPlayer = player;
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        try {
            Application application = getApplication();
            // Builds an android.resource URI from the package name and the raw resource id.
            player.setDataSource(application, Uri.parse("android.resource://" + application.getPackageName() + "/" + rawResId));
            // Preparation is asynchronous, and onPrepared starts playback later.
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(this.logTag, "Cannot play ringtone", e);
            releasePlayer();
            // position is the argument, since releasePlayer has already reset playingPosition to
            // -1.
            this.playbackState.setValue(Resource.Companion.error("Cannot play ringtone: " + e.getMessage(), position));
        }
    }

    public final void pausePlayback() {
        // Has no effect while the player is still preparing, because isPlaying is false then.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.paused = true;
        }
    }

    public final void resumePlayback() {
        if (this.paused && this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
        // Cleared even when nothing was resumed, so a later resume does not restart a paused
        // player.
        this.paused = false;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        this.playbackState.setValue(Resource.Companion.playing(this.playingPosition));
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Captured first, because releasePlayer sets playingPosition to -1.
        int position = this.playingPosition;
        releasePlayer();
        this.playbackState.setValue(Resource.Companion.completed(position));
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        int position = this.playingPosition;
        releasePlayer();
        this.playbackState.setValue(Resource.Companion.error("Playback error " + what + "/" + extra, position));
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    protected void onCleared() {
        releasePlayer();
    }

    /**
     * Safe to call repeatedly; the null check skips release when no player exists.
     */
    private void releasePlayer() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.playingPosition = -1;
        this.paused = false;
    }
}
