/*
 * Plays a ringtone stored as an app resource for a home-screen widget and keeps the widget's
 * play/stop button image in step with playback. onReceive records the context, widget id and
 * ringtone id from the broadcast. It then either toggles playback or, for the timer action,
 * restarts playback unconditionally. Starting runs initMediaPlayer, then playLocalTrack, which
 * prepares asynchronously, and onPrepared calls start; onCompletion and onError turn the button
 * back to play. One static MediaPlayer is shared, and the playing ringtone id is kept in
 * PreferencesHelper so a later press can tell whether it targets the same ringtone.
 */
package com.lannolin.freeringtonesforandroid;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.lannolin.freeringtonesforandroid.ads.PreferencesHelper;
import com.lannolin.freeringtonesforandroid.widgets.RingtoneWidgetProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerReceiver extends BroadcastReceiver implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Static so every receiver object sees the same player; an object handling a later broadcast
     * can stop playback that an earlier one started.
     */
    private static MediaPlayer mediaPlayer;
    private int widgetId;
    /**
     * Decimal resource id as a string, parsed with Integer.parseInt before playing; becomes an
     * empty string when the extras lack it.
     */
    private String ringtoneResId;

    /**
     * Set at the top of onReceive; every helper reads it and throws an
     * UninitializedPropertyAccessException if it is still null.
     */
    public Context context;

    /**
     * Releases any previous player before creating the new one. On API 21 and up the stream is
     * described with media/music AudioAttributes; older versions use the legacy STREAM_MUSIC
     * setting.
     */
    private final void initMediaPlayer() {
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            MediaPlayerReceiver.mediaPlayer = null;
        }
        MediaPlayerReceiver.mediaPlayer = new MediaPlayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes build = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build();
            MediaPlayerReceiver.mediaPlayer.setAudioAttributes(build);
            return;
        }
        MediaPlayerReceiver.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    private final void playLocalTrack(Uri uri) {
        Log.d("MediaPlayerReceiver", "playLocalTrack()");
        try {
            // Reset returns the player to the idle state, the only state in which setDataSource is
            // allowed.
            stopAndReset();
            MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer != null) {
                Context context = this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                mediaPlayer.setDataSource(context, uri);
                // The listeners are this receiver object, so later callbacks use its context and
                // widgetId even if another broadcast has arrived since.
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            // Failures such as setDataSource rejecting the URI are printed and swallowed, and the
            // player stays unprepared.
            e.printStackTrace();
        }
    }

    // Stops playback when the requested ringtone is the one already playing, otherwise starts it.
    private final void togglePlayback() {
        boolean isSameRingtone;
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        // Nothing is playing, so the requested ringtone starts if one was given, with no
        // comparison against the stored id.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (this.ringtoneResId != null) {
                setStopImage();
                initMediaPlayer();
                playLocalTrack(getResourceUri(Integer.valueOf(Integer.parseInt(this.ringtoneResId))));
                PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                Context context = this.context;
                if (context != null) {
                    // Remembers which ringtone is playing so the next press can choose between
                    // stopping and switching.
                    preferencesHelper.setPlayingWidgetRingtone(this.ringtoneResId, context);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            return;
        }
        PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
        Context context = this.context;
        if (context != null) {
            String playingWidgetRingtone = preferencesHelper.getPlayingWidgetRingtone(context);
            // Case-sensitive comparison that accepts nulls. Example: stored "42" and requested
            // "42" stop playback; stored "42" and requested "57" switch to 57.
            isSameRingtone = kotlin.text.StringsKt.equals(playingWidgetRingtone, this.ringtoneResId, false);
            if (isSameRingtone) {
                setPlayImage();
                // Stops, resets and releases, leaving the static player null; the stored id is not
                // cleared, and the not-playing branch above does not read it.
                stopAndReset();
                releasePlayer();
                return;
            }
            // Every widget gets the play image first, then only this widget is switched to stop,
            // so only the pressed widget shows stop.
            setAllWidgetsPlayImage();
            if (this.ringtoneResId != null) {
                setStopImage();
                initMediaPlayer();
                playLocalTrack(getResourceUri(Integer.valueOf(Integer.parseInt(this.ringtoneResId))));
                preferencesHelper.setPlayingWidgetRingtone(this.ringtoneResId, context);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Unlike stopAndReset, this frees the player and clears the static field, so the next start
     * must go through initMediaPlayer.
     */
    private final void releasePlayer() {
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        MediaPlayerReceiver.mediaPlayer = null;
    }

    /**
     * Covers every widget instance of RingtoneWidgetProvider at once, so the widget that was
     * playing loses its stop icon when another starts.
     */
    private final void setAllWidgetsPlayImage() {
        Log.d("MediaPlayerReceiver", "Set all widgets to play image");
        Context context = this.context;
        if (context != null) {
            String packageName = context.getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_widget);
            remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_play);
            ComponentName componentName = new ComponentName(context, RingtoneWidgetProvider.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // A partial update changes only the button image and leaves the rest of each widget's
            // views as they were.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Affects only the widget in widgetId; with no id in the extras that is INVALID_APPWIDGET_ID.
     */
    private final void setPlayImage() {
        Log.d("MediaPlayerReceiver", "Set play image for widget ID " + this.widgetId);
        Context context = this.context;
        if (context != null) {
            String packageName = context.getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_widget);
            remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_play);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(this.widgetId, remoteViews);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    private final void setStopImage() {
        Log.d("MediaPlayerReceiver", "Set stop image for widget ID " + this.widgetId);
        Context context = this.context;
        if (context != null) {
            String packageName = context.getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_widget);
            remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_stop);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(this.widgetId, remoteViews);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Keeps the player object but returns it to idle; callers follow it with releasePlayer when
     * the player should go away.
     */
    private final void stopAndReset() {
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public final Uri getResourceUri(Integer resId) {
        StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        Context context = this.context;
        if (context != null) {
            sb.append(context.getPackageName());
            sb.append('/');
            sb.append(resId);
            Uri parse = Uri.parse(sb.toString());
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"android.resou…ext.packageName}/$resId\")");
            return parse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Runs on the receiver object that started this playback, so the widget it updates is the one
     * whose button started it.
     */
    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        setPlayImage();
        stopAndReset();
        releasePlayer();
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Example: what MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO gives "Unknown error in
        // media player: i/o error"; a what other than the two known codes leaves the text empty
        // before the suffix.
        String message = "";
        Log.d("MediaPlayerReceiver", "onError()");
        if (what != MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            message = what != MediaPlayer.MEDIA_ERROR_SERVER_DIED ? "" : message + "Media server died";
        } else {
            message = message + "Unknown error in media player";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            message = extra != MediaPlayer.MEDIA_ERROR_SYSTEM ? extra != MediaPlayer.MEDIA_ERROR_UNSUPPORTED ? extra != MediaPlayer.MEDIA_ERROR_MALFORMED ? extra != MediaPlayer.MEDIA_ERROR_IO ? extra != MediaPlayer.MEDIA_ERROR_TIMED_OUT ? message : message + ": timed out" : message + ": i/o error" : message + ": malformed stream" : message + ": unsupported playback" : message + ": low-level system error";
        }
        Log.e("MediaPlayerReceiver", message);
        setPlayImage();
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call
        // onCompletion, which stops and releases the player.
        return false;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.d("MediaPlayerReceiver", "onPrepared()");
        MediaPlayer mediaPlayer2 = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.d("MediaPlayerReceiver", "onReceive");
        this.context = context;
        // Without extras the fields keep their current values; a missing widget id becomes
        // INVALID_APPWIDGET_ID and a missing ringtone id an empty string.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            this.widgetId = extras.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
            this.ringtoneResId = extras.getString("extraRingtoneResId", "");
        }
        Log.d("MediaPlayerReceiver", "widget ID is: " + this.widgetId);
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "actionPlay")) {
            togglePlayback();
        } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "actionPlayTimer")) {
            // The timer action always restarts playback of the id in the intent, without changing
            // widget images or the stored playing id.
            MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopAndReset();
                releasePlayer();
            }
            initMediaPlayer();
            String stringExtra = intent.getStringExtra("extraRingtoneResId");
            if (stringExtra != null) {
                playLocalTrack(getResourceUri(Integer.valueOf(Integer.parseInt(stringExtra))));
            }
        }
    }
}
