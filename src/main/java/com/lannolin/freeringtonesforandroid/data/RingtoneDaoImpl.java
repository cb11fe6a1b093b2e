/*
 * Maps Ringtone objects to and from rows of the ringtones table through Room. Two statement
 * adapters bind a Ringtone's ten fields to INSERT and UPDATE parameters, each write method wraps
 * its work in a transaction, and the two readers rebuild Ringtone objects column by column from a
 * cursor. getRingtone runs once and returns a single match, while getAllRingtones returns LiveData
 * that reruns the query whenever Room reports a change to the ringtones table. Booleans are stored
 * as 1 and 0 and read back as true for any nonzero value.
 */
package com.lannolin.freeringtonesforandroid.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RingtoneDaoImpl implements RingtoneDao {
  /**
   * Database that every statement, cursor and transaction here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll; builds and binds the INSERT statement.
   */
  private final EntityInsertionAdapter<Ringtone> __insertionAdapterOfRingtone;

  /**
   * Used by insertArray; binds all columns plus the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Ringtone> __updateAdapterOfRingtone;

  public RingtoneDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRingtone = new EntityInsertionAdapter<Ringtone>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so id 0 is written as NULL while id 7 stays 7;
        // OR ABORT makes a constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `ringtones` (`id`,`fileName`,`categoryName`,`categoryIndex`,`locationOriginal`,`locationFilesystem`,`downloadId`,`isRewarded`,`isFavorite`,`isDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ringtone value) {
        // Parameter indexes are 1-based and must follow the column order in the query; nullable
        // text fields are bound as SQL NULL rather than skipped.
        stmt.bindLong(1, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        stmt.bindLong(4, value.getCategoryIndex());
        if (value.getLocationOriginal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationOriginal());
        }
        if (value.getLocationFileSystem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationFileSystem());
        }
        stmt.bindLong(7, value.getDownloadId());
        final int _tmp;
        // Booleans go in as 1 or 0, matching the != 0 test used when reading.
        _tmp = value.isRewarded() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__updateAdapterOfRingtone = new EntityDeletionOrUpdateAdapter<Ringtone>(__db) {
      @Override
      public String createQuery() {
        // SET also rewrites id, but both it and the WHERE value come from the same getId call, so
        // the key stays the same.
        return "UPDATE OR ABORT `ringtones` SET `id` = ?,`fileName` = ?,`categoryName` = ?,`categoryIndex` = ?,`locationOriginal` = ?,`locationFilesystem` = ?,`downloadId` = ?,`isRewarded` = ?,`isFavorite` = ?,`isDownloaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ringtone value) {
        stmt.bindLong(1, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        stmt.bindLong(4, value.getCategoryIndex());
        if (value.getLocationOriginal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationOriginal());
        }
        if (value.getLocationFileSystem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationFileSystem());
        }
        stmt.bindLong(7, value.getDownloadId());
        final int _tmp;
        _tmp = value.isRewarded() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The eleventh parameter fills the WHERE id; a Ringtone whose id has no row updates
        // nothing and raises no error.
        stmt.bindLong(11, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ringtones SET isRewarded = 0 where isRewarded = 1";
        return _query;
      }
    };
  }

  /**
   * Returns the first row with the given id, or null when none matches.
   */
  @Override
  public Ringtone getRingtone(final int id) {
    final String _sql = "SELECT * FROM ringtones WHERE id = ?";
    // Acquired from Room's shared statement pool with one argument slot and handed back in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
      final int _cursorIndexOfLocationOriginal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationOriginal");
      final int _cursorIndexOfLocationFileSystem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationFilesystem");
      final int _cursorIndexOfDownloadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfRewarded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRewarded");
      final int _cursorIndexOfIsFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsDownloaded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final Ringtone _result;
      if (_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final int _tmpCategoryIndex;
        _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
        final String _tmpLocationOriginal;
        _tmpLocationOriginal = _cursor.getString(_cursorIndexOfLocationOriginal);
        final String _tmpLocationFilesystem;
        _tmpLocationFilesystem = _cursor.getString(_cursorIndexOfLocationFileSystem);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final boolean _tmpIsRewarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRewarded);
        _tmpIsRewarded = _tmp != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        // The constructor takes no id, so it is set afterwards from the id column.
        _result = new Ringtone(_tmpFileName,_tmpCategoryName,_tmpCategoryIndex,_tmpLocationOriginal,_tmpLocationFilesystem,_tmpDownloadId,_tmpIsRewarded,_tmpIsFavorite,_tmpIsDownloaded);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the statement returned to the
      // pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite its name, this runs the UPDATE adapter: each ringtone overwrites the row with its id,
   * and ringtones without a row are not added.
   */
  @Override
  public void insertArray(final Ringtone[] ringtones) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array: if any update throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the earlier updates.
    __db.beginTransaction();
    try {
      __updateAdapterOfRingtone.handleMultiple(ringtones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction; an empty list commits nothing.
   */
  @Override
  public void insertAll(final ArrayList<Ringtone> ringtones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one row hits a conflict, OR ABORT throws and the rollback in endTransaction discards
      // rows already inserted, so the list is stored all or nothing.
      __insertionAdapterOfRingtone.insert(ringtones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The LiveData watches the ringtones table and reruns the query after each change; false means
   * the query is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<Ringtone>> getAllRingtones() {
    final String _sql = "SELECT * FROM ringtones";
    // Acquired once and shared by every rerun, so it cannot be released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ringtones"}, false, new Callable<List<Ringtone>>() {
      @Override
      public List<Ringtone> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
          final int _cursorIndexOfLocationOriginal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationOriginal");
          final int _cursorIndexOfLocationFileSystem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationFilesystem");
          final int _cursorIndexOfDownloadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfRewarded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRewarded");
          final int _cursorIndexOfIsFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsDownloaded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Ringtone> _result = new ArrayList<Ringtone>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited.
          while (_cursor.moveToNext()) {
            final Ringtone _item;
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final int _tmpCategoryIndex;
            _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
            final String _tmpLocationOriginal;
            _tmpLocationOriginal = _cursor.getString(_cursorIndexOfLocationOriginal);
            final String _tmpLocationFilesystem;
            _tmpLocationFilesystem = _cursor.getString(_cursorIndexOfLocationFileSystem);
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            final boolean _tmpIsRewarded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRewarded);
            _tmpIsRewarded = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_2 != 0;
            _item = new Ringtone(_tmpFileName,_tmpCategoryName,_tmpCategoryIndex,_tmpLocationOriginal,_tmpLocationFilesystem,_tmpDownloadId,_tmpIsRewarded,_tmpIsFavorite,_tmpIsDownloaded);
            final int _tmpId;
            // The id is set after construction, as in getRingtone.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
