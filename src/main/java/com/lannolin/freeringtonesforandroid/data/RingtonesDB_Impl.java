package com.lannolin.freeringtonesforandroid.data;

import androidx.room.j;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;

public final class RingtonesDB_Impl extends RingtonesDB {
    private volatile RingtoneDao _ringtoneDao;

    public RingtoneDao ringtoneDao() {
        RingtoneDao _ringtoneDao;
        if (this._ringtoneDao != null) {
            return this._ringtoneDao;
        } else {
            synchronized(this) {
                if(this._ringtoneDao == null) {
                    this._ringtoneDao = new RingtoneDaoImpl(this);
                }

                _ringtoneDao = this._ringtoneDao;
            }

            return _ringtoneDao;
        }
    }

    protected androidx.room.g_2 e() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new androidx.room.g_2(this, _shadowTablesMap, _viewTables, new String[]{"ringtones"});
    }

    protected c.s.a.c_2 f(androidx.room.a config) {
        l _openCallback = new l(config, new l.a(2) {
            public void a(c.s.a.b_2 _db) {
                _db.w("CREATE TABLE IF NOT EXISTS `ringtones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `locationOriginal` TEXT NOT NULL, `locationFilesystem` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `isRewarded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL)");
                _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9edf05d58ba8a7abcf3ab8b2e1090cc')");
            }

            public void b(c.s.a.b_2 _db) {
                _db.w("DROP TABLE IF EXISTS `ringtones`");

                if(RingtonesDB_Impl.this.h != null) {
                    int _size = RingtonesDB_Impl.this.h.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((j.b_2)RingtonesDB_Impl.this.h.get(_i)).b(_db);
                    }
                }

            }

            protected void c(c.s.a.b_2 _db) {
                if(RingtonesDB_Impl.this.h != null) {
                    int _size = RingtonesDB_Impl.this.h.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((j.b_2)RingtonesDB_Impl.this.h.get(_i)).a(_db);
                    }
                }

            }

            public void d(c.s.a.b_2 _db) {
                RingtonesDB_Impl.this.a_4 = _db;
                RingtonesDB_Impl.this.o(_db);
                if(RingtonesDB_Impl.this.h != null) {
                    int _size = RingtonesDB_Impl.this.h.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((j.b_2)RingtonesDB_Impl.this.h.get(_i)).c(_db);
                    }
                }

            }

            public void f(c.s.a.b_2 _db) {
                androidx.room.t.c_2.a(_db);
            }

            protected l.b_2 g(c.s.a.b_2 _db) {
                HashMap _columnsRingtones = new HashMap(10);
                _columnsRingtones.put("id", new androidx.room.t.f_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsRingtones.put("fileName", new androidx.room.t.f_2.a("fileName", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("categoryName", new androidx.room.t.f_2.a("categoryName", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("categoryIndex", new androidx.room.t.f_2.a("categoryIndex", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("locationOriginal", new androidx.room.t.f_2.a("locationOriginal", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("locationFilesystem", new androidx.room.t.f_2.a("locationFilesystem", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("downloadId", new androidx.room.t.f_2.a("downloadId", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("isRewarded", new androidx.room.t.f_2.a("isRewarded", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("isFavorite", new androidx.room.t.f_2.a("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("isDownloaded", new androidx.room.t.f_2.a("isDownloaded", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRingtones = new HashSet(0);
                HashSet _indicesRingtones = new HashSet(0);
                androidx.room.t.f_2 _infoRingtones = new androidx.room.t.f_2("ringtones", _columnsRingtones, _foreignKeysRingtones, _indicesRingtones);
                androidx.room.t.f_2 _existingRingtones = androidx.room.t.f_2.a(_db, "ringtones");
                if(!_infoRingtones.equals(_existingRingtones)) {
                    return new l.b_2(false, "ringtones(com.lannolin.freeringtonesforandroid.data.Ringtone).\n Expected:\n" + _infoRingtones + "\n Found:\n" + _existingRingtones);
                } else {
                    return new l.b_2(true, null);
                }
            }

            public void e(c.s.a.b_2 _db) {
            }
        }, "f9edf05d58ba8a7abcf3ab8b2e1090cc", "598adacd19361207483bca75d5db68c3");
        c.s.a.c_2.b_2.a _sqliteConfigBuilder_1 = c.s.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder_1.c(config.c);
        _sqliteConfigBuilder_1.b(_openCallback);
        c.s.a.c_2.b_2 _sqliteConfig_1 = _sqliteConfigBuilder_1.a();
        return config.a.a(_sqliteConfig_1);
    }
}
