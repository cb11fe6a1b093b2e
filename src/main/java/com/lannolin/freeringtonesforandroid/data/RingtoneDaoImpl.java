package com.lannolin.freeringtonesforandroid.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.q;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import c.s.a.f_2;

public final class RingtoneDaoImpl implements RingtoneDao {
  private final j __db;

  private final c_2<Ringtone> __insertionAdapterOfRingtone;

  private final b_2<Ringtone> __updateAdapterOfRingtone;

  public RingtoneDaoImpl(j __db) {
    this.__db = __db;
    this.__insertionAdapterOfRingtone = new c_2<Ringtone>(__db) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `ringtones` (`id`,`fileName`,`categoryName`,`categoryIndex`,`locationOriginal`,`locationFilesystem`,`downloadId`,`isRewarded`,`isFavorite`,`isDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, Ringtone value) {
        stmt.x0(1, value.getId());
        if (value.getFileName() == null) {
          stmt.O(2);
        } else {
          stmt.x(2, value.getFileName());
        }
        if (value.getCategoryName() == null) {
          stmt.O(3);
        } else {
          stmt.x(3, value.getCategoryName());
        }
        stmt.x0(4, value.getCategoryIndex());
        if (value.getLocationOriginal() == null) {
          stmt.O(5);
        } else {
          stmt.x(5, value.getLocationOriginal());
        }
        if (value.getLocationFileSystem() == null) {
          stmt.O(6);
        } else {
          stmt.x(6, value.getLocationFileSystem());
        }
        stmt.x0(7, value.getDownloadId());
        final int _tmp;
        _tmp = value.isRewarded() ? 1 : 0;
        stmt.x0(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.x0(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDownloaded() ? 1 : 0;
        stmt.x0(10, _tmp_2);
      }
    };
    this.__updateAdapterOfRingtone = new b_2<Ringtone>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `ringtones` SET `id` = ?,`fileName` = ?,`categoryName` = ?,`categoryIndex` = ?,`locationOriginal` = ?,`locationFilesystem` = ?,`downloadId` = ?,`isRewarded` = ?,`isFavorite` = ?,`isDownloaded` = ? WHERE `id` = ?";
      }

      @Override
      public void g(f_2 stmt, Ringtone value) {
        stmt.x0(1, value.getId());
        if (value.getFileName() == null) {
          stmt.O(2);
        } else {
          stmt.x(2, value.getFileName());
        }
        if (value.getCategoryName() == null) {
          stmt.O(3);
        } else {
          stmt.x(3, value.getCategoryName());
        }
        stmt.x0(4, value.getCategoryIndex());
        if (value.getLocationOriginal() == null) {
          stmt.O(5);
        } else {
          stmt.x(5, value.getLocationOriginal());
        }
        if (value.getLocationFileSystem() == null) {
          stmt.O(6);
        } else {
          stmt.x(6, value.getLocationFileSystem());
        }
        stmt.x0(7, value.getDownloadId());
        final int _tmp;
        _tmp = value.isRewarded() ? 1 : 0;
        stmt.x0(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.x0(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDownloaded() ? 1 : 0;
        stmt.x0(10, _tmp_2);
        stmt.x0(11, value.getId());
      }
    };
    new q(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE ringtones SET isRewarded = 0 where isRewarded = 1";
        return _query;
      }
    };
  }

  @Override
  public Ringtone getRingtone(final int id) {
    final String _sql = "SELECT * FROM ringtones WHERE id = ?";
    final m _statement = m.d(_sql, 1);
    int _argIndex = 1;
    _statement.x0(_argIndex, id);
    __db.b();
    final Cursor _cursor = androidx.room.t.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.t.b_2.b(_cursor, "id");
      final int _cursorIndexOfFileName = androidx.room.t.b_2.b(_cursor, "fileName");
      final int _cursorIndexOfCategoryName = androidx.room.t.b_2.b(_cursor, "categoryName");
      final int _cursorIndexOfCategoryIndex = androidx.room.t.b_2.b(_cursor, "categoryIndex");
      final int _cursorIndexOfLocationOriginal = androidx.room.t.b_2.b(_cursor, "locationOriginal");
      final int _cursorIndexOfLocationFileSystem = androidx.room.t.b_2.b(_cursor, "locationFilesystem");
      final int _cursorIndexOfDownloadId = androidx.room.t.b_2.b(_cursor, "downloadId");
      final int _cursorIndexOfRewarded = androidx.room.t.b_2.b(_cursor, "isRewarded");
      final int _cursorIndexOfIsFavorite = androidx.room.t.b_2.b(_cursor, "isFavorite");
      final int _cursorIndexOfIsDownloaded = androidx.room.t.b_2.b(_cursor, "isDownloaded");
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
        _result = new Ringtone(_tmpFileName,_tmpCategoryName,_tmpCategoryIndex,_tmpLocationOriginal,_tmpLocationFilesystem,_tmpDownloadId,_tmpIsRewarded,_tmpIsFavorite,_tmpIsDownloaded);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public void insertArray(final Ringtone[] ringtones) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfRingtone.h(ringtones);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public void insertAll(final ArrayList<Ringtone> ringtones) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfRingtone.h(ringtones);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public LiveData<List<Ringtone>> getAllRingtones() {
    final String _sql = "SELECT * FROM ringtones";
    final m _statement = m.d(_sql, 0);
    return __db.i().d(new String[]{"ringtones"}, false, new Callable<List<Ringtone>>() {
      @Override
      public List<Ringtone> call() throws Exception {
        final Cursor _cursor = androidx.room.t.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.t.b_2.b(_cursor, "id");
          final int _cursorIndexOfFileName = androidx.room.t.b_2.b(_cursor, "fileName");
          final int _cursorIndexOfCategoryName = androidx.room.t.b_2.b(_cursor, "categoryName");
          final int _cursorIndexOfCategoryIndex = androidx.room.t.b_2.b(_cursor, "categoryIndex");
          final int _cursorIndexOfLocationOriginal = androidx.room.t.b_2.b(_cursor, "locationOriginal");
          final int _cursorIndexOfLocationFileSystem = androidx.room.t.b_2.b(_cursor, "locationFilesystem");
          final int _cursorIndexOfDownloadId = androidx.room.t.b_2.b(_cursor, "downloadId");
          final int _cursorIndexOfRewarded = androidx.room.t.b_2.b(_cursor, "isRewarded");
          final int _cursorIndexOfIsFavorite = androidx.room.t.b_2.b(_cursor, "isFavorite");
          final int _cursorIndexOfIsDownloaded = androidx.room.t.b_2.b(_cursor, "isDownloaded");
          final List<Ringtone> _result = new ArrayList<Ringtone>(_cursor.getCount());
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
        _statement.u();
      }
    });
  }
}
