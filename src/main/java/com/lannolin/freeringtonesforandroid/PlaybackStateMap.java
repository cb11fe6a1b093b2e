package com.lannolin.freeringtonesforandroid;

import com.lannolin.freeringtonesforandroid.data.Resource;

// Maps each playback state to the case index used when switching over it.
public final class PlaybackStateMap {
    /**
     * Indexed by Status ordinal. Statuses not listed here map to 0. Ordinals are read at class
     * load, so reordering Status does not break these lookups.
     */
    public static final int[] CASE_INDEX_BY_STATUS = new int[Resource.Status.values().length];

    static {
        CASE_INDEX_BY_STATUS[Resource.Status.PLAYING.ordinal()] = 1;
        CASE_INDEX_BY_STATUS[Resource.Status.COMPLETED.ordinal()] = 2;
        CASE_INDEX_BY_STATUS[Resource.Status.ERROR.ordinal()] = 3;
        CASE_INDEX_BY_STATUS[Resource.Status.LOADING.ordinal()] = 4;
    }
}
