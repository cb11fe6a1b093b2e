package com.lannolin.freeringtonesforandroid;

// Maps each playback state to the case index used when switching over it.
public final class PlaybackStateMap {
    public static final int[] $SwitchMap$com$lannolin$freeringtonesforandroid$data$PlaybackInfo$PlaybackState = new int[com.lannolin.freeringtonesforandroid.data.Resource.Status.values().length];

    static {
        $SwitchMap$com$lannolin$freeringtonesforandroid$data$PlaybackInfo$PlaybackState[com.lannolin.freeringtonesforandroid.data.Resource.Status.PLAYING.ordinal()] = 1;
        $SwitchMap$com$lannolin$freeringtonesforandroid$data$PlaybackInfo$PlaybackState[com.lannolin.freeringtonesforandroid.data.Resource.Status.COMPLETED.ordinal()] = 2;
        $SwitchMap$com$lannolin$freeringtonesforandroid$data$PlaybackInfo$PlaybackState[com.lannolin.freeringtonesforandroid.data.Resource.Status.ERROR.ordinal()] = 3;
        $SwitchMap$com$lannolin$freeringtonesforandroid$data$PlaybackInfo$PlaybackState[com.lannolin.freeringtonesforandroid.data.Resource.Status.LOADING.ordinal()] = 4;
    }
}
