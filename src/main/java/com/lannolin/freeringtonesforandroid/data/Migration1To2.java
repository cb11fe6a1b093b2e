package com.lannolin.freeringtonesforandroid.data;

public final class Migration1To2 extends androidx.room.s.a {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void a(c.s.a.b_2 db) {
        kotlin.q.c.g_2.e(db, "db");
        //delete all entries and reset the id sequence before reloading the content
        db.g(RingtonesDB.Ads.getTableName(), null, null);
        db.g("sqlite_sequence", "name = '" + RingtonesDB.Ads.getTableName() + "'", null);

        new Thread(Migration1To2Task.INSTANCE).start();

    }
}
