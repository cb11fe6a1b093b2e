/*
 * Room database for the ringtones table, kept as one process-wide instance that
 * Companion.getInstance creates lazily. The first call builds it with three things: a creation
 * callback that fills the table from app resources on a background thread, the 1-to-2 migration,
 * and destructive fallback. The database name, table name and log tag are read through Companion
 * getters, which Migration1To2 and the fill threads use.
 */
package com.lannolin.freeringtonesforandroid.data;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lannolin.freeringtonesforandroid.RootApplication;

import java.util.ArrayList;

public abstract class RingtonesDB extends RoomDatabase {
    private static final String TABLE_NAME = "ringtones";
    private static final String TAG = "RingtonesDB";
    /**
     * Singleton slot, null until the first Companion.getInstance call builds the database.
     */
    private static RingtonesDB INSTANCE;
    private static final String DATABASE_NAME = "ringtones.db";
    public static final Companion Companion = new Companion(null);
    private static final Migration1To2 MIGRATION_1_2 = new Migration1To2();

    public static final String getDATABASE_NAME() {
        return DATABASE_NAME;
    }

    public static final Migration1To2 getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public static final String getTABLE_NAME() {
        return TABLE_NAME;
    }

    public static final String getTAG() {
        return TAG;
    }

    public static final RingtonesDB getINSTANCE() {
        return INSTANCE;
    }

    public static final void setINSTANCE(RingtonesDB ringtonesDB) {
        RingtonesDB.INSTANCE = ringtonesDB;
    }

    public abstract RingtoneDao ringtoneDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Migration1To2 getMigration() {
            return RingtonesDB.getMIGRATION_1_2();
        }

        /**
         * Synchronized on the Companion object, so concurrent first calls build only one database;
         * later calls return the stored one. checkNotNull throws if the slot is still null after
         * building.
         */
        public final synchronized RingtonesDB getInstance(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            if (RingtonesDB.getINSTANCE() == null) {
                RingtonesDB.setINSTANCE(buildDatabase(context));
            }
            RingtonesDB instance = RingtonesDB.getINSTANCE();
            kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
            return instance;
        }

        public final String getDatabaseName() {
            return RingtonesDB.getDATABASE_NAME();
        }

        public final String getTableName() {
            return RingtonesDB.getTABLE_NAME();
        }

        public final String getTag() {
            return RingtonesDB.getTAG();
        }

        /** Builds the room database and prepopulates it with initial values.*/
        private final RingtonesDB buildDatabase(final Context context) {
            RoomDatabase.Builder<RingtonesDB> databaseBuilder =
                    Room.databaseBuilder(context, RingtonesDB.class, getDatabaseName());
            databaseBuilder.addCallback(new RoomDatabase.Callback() {
                @Override
                public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                    super.onCreate(db);
                    // Room calls onCreate while it first opens a newly created database file. The
                    // insert runs on a new thread that reaches the DAO through getInstance, so it
                    // waits while another thread holds that lock.
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            RootApplication application = RootApplication.Companion.getApplication();
                            RingtonesRepository ringtonesRepository
                                    = new RingtonesRepository(application);

                            ArrayList<Ringtone> ringtones = ringtonesRepository.loadRingtonesFromResources();

                            // insert new list to DB
                            getInstance(context).ringtoneDao().insertAll(ringtones);

                            //debug log
                            Log.d(getTag(), "DB was pre-filled successfully: " + ringtones.size());
                        }
                    }).start();
                }
            });

            // The 1-to-2 migration covers that upgrade; fallbackToDestructiveMigration lets Room
            // drop and recreate the table when no migration covers a version change.
            databaseBuilder.addMigrations(getMigration());
            databaseBuilder.fallbackToDestructiveMigration();
            return databaseBuilder.build();
        }
    }
}
