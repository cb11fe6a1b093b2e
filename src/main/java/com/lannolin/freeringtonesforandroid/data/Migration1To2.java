package com.lannolin.freeringtonesforandroid.data;

public final class Migration1To2 extends androidx.room.migration.Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        //delete all entries and reset the id sequence before reloading the content
        db.delete(RingtonesDB.Companion.getTableName(), null, null);
        // Removing the table's row from sqlite_sequence makes the AUTOINCREMENT ids of the
        // reloaded rows start at 1 again.
        db.delete("sqlite_sequence", "name = '" + RingtonesDB.Companion.getTableName() + "'", null);

        // The reload runs on a separate thread, so the table can still be empty right after
        // migrate returns.
        new Thread(Migration1To2Task.INSTANCE).start();

    }
}
