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

    private static MediaPlayer mediaPlayer;
    private int widgetId;
    private String ringtoneResId;

    public Context context;

    private final void initMediaPlayer() {
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            MediaPlayerReceiver.mediaPlayer = null;
        }
        MediaPlayerReceiver.mediaPlayer = new MediaPlayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes build = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build();
            MediaPlayer mediaPlayer2 = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setAudioAttributes(build);
                return;
            }
            return;
        }
        MediaPlayer mediaPlayer3 = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    private final void playLocalTrack(Uri uri) {
        Log.d("MediaPlayerReceiver", "playLocalTrack()");
        try {
            stopAndReset();
            MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer != null) {
                Context context = this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                mediaPlayer.setDataSource(context, uri);
            }
            MediaPlayer mediaPlayer2 = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setOnPreparedListener(this);
            }
            MediaPlayer mediaPlayer3 = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setOnErrorListener(this);
            }
            MediaPlayer mediaPlayer4 = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setOnCompletionListener(this);
            }
            MediaPlayer mediaPlayer5 = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stops playback when the requested ringtone is the one already playing, otherwise starts it.
    private final void togglePlayback() {
        boolean isSameRingtone;
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (this.ringtoneResId != null) {
                setStopImage();
                initMediaPlayer();
                String str = this.ringtoneResId;
                playLocalTrack(getResourceUri(str != null ? Integer.valueOf(Integer.parseInt(str)) : null));
                PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                String str2 = this.ringtoneResId;
                if (str2 == null) {
                    str2 = "";
                }
                Context context = this.context;
                if (context != null) {
                    preferencesHelper.setPlayingWidgetRingtone(str2, context);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            return;
        }
        PreferencesHelper preferencesHelper2 = PreferencesHelper.INSTANCE;
        Context context2 = this.context;
        if (context2 != null) {
            String playingWidgetRingtone = preferencesHelper2.getPlayingWidgetRingtone(context2);
            isSameRingtone = kotlin.text.StringsKt.equals(playingWidgetRingtone, this.ringtoneResId, false);
            if (isSameRingtone) {
                setPlayImage();
                stopAndReset();
                releasePlayer();
                return;
            }
            setAllWidgetsPlayImage();
            if (this.ringtoneResId != null) {
                setStopImage();
                initMediaPlayer();
                String str4 = this.ringtoneResId;
                playLocalTrack(getResourceUri(str4 != null ? Integer.valueOf(Integer.parseInt(str4)) : null));
                String str5 = this.ringtoneResId;
                if (str5 == null) {
                    str5 = "";
                }
                Context context3 = this.context;
                if (context3 != null) {
                    preferencesHelper2.setPlayingWidgetRingtone(str5, context3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    private final void releasePlayer() {
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
            }
        }
        MediaPlayer mediaPlayer3 = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
        MediaPlayerReceiver.mediaPlayer = null;
    }

    private final void setAllWidgetsPlayImage() {
        Log.d("MediaPlayerReceiver", "Set all widgets to play image");
        Context context = this.context;
        if (context != null) {
            String packageName = context != null ? context.getPackageName() : null;
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_widget);
            remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_play);
            Context context2 = this.context;
            if (context2 != null) {
                ComponentName componentName = new ComponentName(context2, RingtoneWidgetProvider.class);
                Context context3 = this.context;
                if (context3 != null) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context3);
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    private final void setPlayImage() {
        Log.d("MediaPlayerReceiver", "Set play image for widget ID " + this.widgetId);
        Context context = this.context;
        if (context != null) {
            String packageName = context != null ? context.getPackageName() : null;
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_widget);
            remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_play);
            Context context2 = this.context;
            if (context2 != null) {
                AppWidgetManager.getInstance(context2).partiallyUpdateAppWidget(this.widgetId, remoteViews);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    private final void setStopImage() {
        Log.d("MediaPlayerReceiver", "Set stop image for widget ID " + this.widgetId);
        Context context = this.context;
        if (context != null) {
            String packageName = context != null ? context.getPackageName() : null;
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_widget);
            remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_stop);
            Context context2 = this.context;
            if (context2 != null) {
                AppWidgetManager.getInstance(context2).partiallyUpdateAppWidget(this.widgetId, remoteViews);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    private final void stopAndReset() {
        MediaPlayer mediaPlayer = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = MediaPlayerReceiver.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
            }
        }
        MediaPlayer mediaPlayer3 = MediaPlayerReceiver.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.reset();
        }
    }

    public final Uri getResourceUri(Integer num) {
        StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        Context context = this.context;
        if (context != null) {
            sb.append(context.getPackageName());
            sb.append('/');
            sb.append(num);
            Uri parse = Uri.parse(sb.toString());
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"android.resou…ext.packageName}/$resId\")");
            return parse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        setPlayImage();
        stopAndReset();
        releasePlayer();
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        String str = "";
        Log.d("MediaPlayerReceiver", "onError()");
        if (i != MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            str = i != MediaPlayer.MEDIA_ERROR_SERVER_DIED ? "" : str + "Media server died";
        } else {
            str = str + "Unknown error in media player";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            str = i2 != MediaPlayer.MEDIA_ERROR_SYSTEM ? i2 != MediaPlayer.MEDIA_ERROR_UNSUPPORTED ? i2 != MediaPlayer.MEDIA_ERROR_MALFORMED ? i2 != MediaPlayer.MEDIA_ERROR_IO ? i2 != MediaPlayer.MEDIA_ERROR_TIMED_OUT ? str : str + ": timed out" : str + ": i/o error" : str + ": malformed stream" : str + ": unsupported playback" : str + ": low-level system error";
        }
        Log.e("MediaPlayerReceiver", str);
        setPlayImage();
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
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            this.widgetId = extras.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
            this.ringtoneResId = extras.getString("extraRingtoneResId", "");
        }
        Log.d("MediaPlayerReceiver", "widget ID is: " + this.widgetId);
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "actionPlay")) {
            togglePlayback();
        } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "actionPlayTimer")) {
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
