/*
 * Runnable started on its own thread by the version 1 to 2 migration: it rebuilds the ringtone
 * list from app resources through a repository, inserts it through the shared database singleton's
 * DAO, then logs that it finished.
 */
package com.lannolin.freeringtonesforandroid.data;

import android.util.Log;

import com.lannolin.freeringtonesforandroid.RootApplication;

import java.util.ArrayList;

final class Migration1To2Task implements Runnable {
    public static final Migration1To2Task INSTANCE = new Migration1To2Task();

    Migration1To2Task() {
    }

    public final void run() {
        RingtonesRepository repository = new RingtonesRepository(RootApplication.Companion.getApplication());

        ArrayList<Ringtone> ringtones = repository.loadRingtonesFromResources();

        // insert new list to DB
        RingtonesDB.Companion.getInstance(RootApplication.Companion.getApplication())
            .ringtoneDao().insertAll(ringtones);

        Log.d(RingtonesDB.Companion.getTag(), "Migration 1 to 2 is executed");
    }
}
