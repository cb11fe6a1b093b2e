/*
 * Data source over the shared RingtonesDB singleton: observeAll gives a live list of all rows and
 * getRingtone looks one up by id, both through the DAO. loadRingtonesFromResources builds the rows
 * that the fill threads insert.
 */
package com.lannolin.freeringtonesforandroid.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.lannolin.freeringtonesforandroid.R;

import java.util.ArrayList;
import java.util.List;

public final class RingtonesRepository implements RingtoneListSource {
    private RingtonesDB database;
    private final Application application;

    public RingtonesRepository(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        database = RingtonesDB.Companion.getInstance(application);
    }

    @Override
    public LiveData<List<Ringtone>> observeAll() {
        return database.ringtoneDao().getAllRingtones();
    }

    public Ringtone getRingtone(int id) {
        return database.ringtoneDao().getRingtone(id);
    }

    /** Builds the ringtone list from the sound names in the resources.*/
    public final ArrayList<Ringtone> loadRingtonesFromResources() {
        ArrayList<Ringtone> ringtones = new ArrayList<Ringtone>();
        int index = 0;
        // index is incremented before use, so the first name gets locationOriginal "sound1" and
        // file location "sound1.mp3", the second sound2, and so on. Mask 486 turns the null
        // categoryName into an empty string and zeroes the other numbers and flags.
        for (String fileName : application.getResources().getStringArray(R.array.sound_names)) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileName, "soundNames[i]");
            String rawName = "sound" + ++index;
            ringtones.add(new Ringtone(fileName, null, 0, rawName, ("sound" + index) + ".mp3", 0, false, false, false, 486, null));
        }
        return ringtones;
    }
}
