/*
 * Exposes every stored ringtone from the shared database as LiveData for UI observers. The
 * database instance is fetched once in the constructor, and getRingtones asks its DAO on each
 * call. It returns null when the database or DAO is null, so callers must check before observing.
 */
package com.lannolin.freeringtonesforandroid.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lannolin.freeringtonesforandroid.data.RingtonesDB;
import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.data.RingtoneDao;

import java.util.List;

public final class RingtoneListViewModel extends AndroidViewModel {
    private RingtonesDB database;

    public final LiveData<List<Ringtone>> getRingtones() {
        RingtonesDB db = this.database;
        RingtoneDao ringtoneDao;
        if (db != null) {
            ringtoneDao = db.ringtoneDao();
            if (ringtoneDao != null) {
                return ringtoneDao.getAllRingtones();
            }
        }

        return null;
    }

    public RingtoneListViewModel(Application application) {
        super(application);
        this.database = RingtonesDB.Companion.getInstance(application);
    }
}
