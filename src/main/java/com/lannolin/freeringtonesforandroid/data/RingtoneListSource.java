/*
 * Declares observeAll, a LiveData view of the ringtone list.
 */
package com.lannolin.freeringtonesforandroid.data;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface RingtoneListSource {
    LiveData<List<Ringtone>> observeAll();
}
