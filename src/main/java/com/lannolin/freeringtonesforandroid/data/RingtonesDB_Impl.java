/*
 * Concrete Room database behind RingtonesDB. It hands out the DAO, empties the table on request,
 * registers ringtones with the invalidation tracker and builds the SQLite open helper. The
 * helper's delegate, at schema version 2, creates the table and room_master_table, drops ringtones
 * for destructive migration and checks the stored schema against the expected columns. It also
 * forwards create, open and destructive-migration events to the builder's callbacks, including
 * RingtonesDB's prefill callback.
 */
package com.lannolin.freeringtonesforandroid.data;

import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class RingtonesDB_Impl extends RingtonesDB {
    /**
     * Volatile, so the unlocked first read in ringtoneDao sees a fully built DAO published by
     * another thread.
     */
    private volatile RingtoneDao _ringtoneDao;

    /**
     * Double-checked locking: an existing DAO is returned without locking; otherwise the check is
     * repeated under the instance lock, so at most one RingtoneDaoImpl is made per database.
     */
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

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ringtones`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced. VACUUM runs only when
            // no outer transaction is open, because SQLite rejects VACUUM inside one; together
            // these shrink the file after the delete.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Ringtones is the only observed table, with no shadow tables or views, so Room can notify
     * observers of queries on it, such as getAllRingtones' LiveData.
     */
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"ringtones"});
    }

    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // Room compares the delegate's version 2 with the file's version to choose between create,
        // migration and destructive rebuild. The first hash string equals the identity_hash that
        // createAllTables stores.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Column names here must match the TableInfo built in onValidateSchema, or the
                // open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ringtones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `locationOriginal` TEXT NOT NULL, `locationFilesystem` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `isRewarded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9edf05d58ba8a7abcf3ab8b2e1090cc')");
            }

            // mCallbacks may be null when no callbacks were added, hence the check before
            // notifying each of the destructive migration.
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ringtones`");

                if(RingtonesDB_Impl.this.mCallbacks != null) {
                    int _size = RingtonesDB_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        RingtonesDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }

            }

            // Forwards creation to each callback in order; this starts RingtonesDB's prefill
            // thread for a new file.
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if(RingtonesDB_Impl.this.mCallbacks != null) {
                    int _size = RingtonesDB_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        RingtonesDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            // Stores the open database and starts invalidation tracking before the callbacks run.
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                RingtonesDB_Impl.this.mDatabase = _db;
                RingtonesDB_Impl.this.internalInitInvalidationTracker(_db);
                if(RingtonesDB_Impl.this.mCallbacks != null) {
                    int _size = RingtonesDB_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        RingtonesDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Expected layout: ten columns, id at primary-key position 1, every column not null,
            // and no foreign keys or indices. It is compared with the layout read from the file.
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                HashMap _columnsRingtones = new HashMap(10);
                _columnsRingtones.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRingtones.put("fileName", new androidx.room.util.TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("categoryName", new androidx.room.util.TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("categoryIndex", new androidx.room.util.TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("locationOriginal", new androidx.room.util.TableInfo.Column("locationOriginal", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("locationFilesystem", new androidx.room.util.TableInfo.Column("locationFilesystem", "TEXT", true, 0, null, 1));
                _columnsRingtones.put("downloadId", new androidx.room.util.TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("isRewarded", new androidx.room.util.TableInfo.Column("isRewarded", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("isFavorite", new androidx.room.util.TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsRingtones.put("isDownloaded", new androidx.room.util.TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRingtones = new HashSet(0);
                HashSet _indicesRingtones = new HashSet(0);
                androidx.room.util.TableInfo _infoRingtones = new androidx.room.util.TableInfo("ringtones", _columnsRingtones, _foreignKeysRingtones, _indicesRingtones);
                androidx.room.util.TableInfo _existingRingtones = androidx.room.util.TableInfo.read(_db, "ringtones");
                if(!_infoRingtones.equals(_existingRingtones)) {
                    return new RoomOpenHelper.ValidationResult(false, "ringtones(com.lannolin.freeringtonesforandroid.data.Ringtone).\n Expected:\n" + _infoRingtones + "\n Found:\n" + _existingRingtones);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }

            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "f9edf05d58ba8a7abcf3ab8b2e1090cc", "598adacd19361207483bca75d5db68c3");
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder_1 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder_1.name(config.name);
        _sqliteConfigBuilder_1.callback(_openCallback);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig_1 = _sqliteConfigBuilder_1.build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig_1);
    }
}
