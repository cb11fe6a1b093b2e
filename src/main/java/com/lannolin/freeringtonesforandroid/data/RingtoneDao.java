/*
 * Declares the reads, a live list of all rows and one row by id, and the array and list inserts.
 */
package com.lannolin.freeringtonesforandroid.data;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface RingtoneDao {

    LiveData<List<Ringtone>> getAllRingtones();

    Ringtone getRingtone(int id);

    void insertArray(Ringtone[] ringtone);

    void insertAll(ArrayList<Ringtone> array);
}
