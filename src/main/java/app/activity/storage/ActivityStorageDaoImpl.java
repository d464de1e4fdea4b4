/*
 * Maps ActivityRecord objects to rows of the activities table and back, using suspend-style
 * methods that finish through a Continuation. The constructor builds one insert adapter and one
 * delete adapter, which bind entity fields to SQL parameters. insert, insertAll and delete run
 * those adapters through CoroutinesRoom.execute, while getAll builds records from a cursor. On
 * both the write and read paths, requestId is stored as a UUID blob and created as a Long
 * timestamp.
 */
package app.activity.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.activity.model.ActivityRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for ActivityRecord rows. Each write runs inside a transaction and getAll reads
 * with a cancellation signal.
 */
public final class ActivityStorageDaoImpl implements ActivityDao {
   /**
    * The Room database shared by every method: transactions begin and end on it, and getAll
    * queries it.
    */
   private final RoomDatabase database;
   /**
    * Built once in the constructor and reused by insert and insertAll; it binds one ActivityRecord
    * per executed statement.
    */
   private final EntityInsertionAdapter<ActivityRecord> insertionAdapter;
   /**
    * Binds only the requestId, so a record whose other fields differ from the stored row still
    * deletes that row.
    */
   private final EntityDeletionOrUpdateAdapter<ActivityRecord> deleteAdapter;

   /**
    * Both adapters are created here with the same database, before any DAO method can run; nothing
    * is queried at construction.
    */
   public ActivityStorageDaoImpl(RoomDatabase __db) {
      super();
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<ActivityRecord>(__db) {
         @Override
         public String createQuery() {
            // The column order here fixes the bind indexes: requestId 1, accountId 2, userId 3,
            // data 4, userSignature 5, created 6. OR ABORT means a constraint violation fails the
            // statement with an exception instead of replacing or skipping the row.
            return "INSERT OR ABORT INTO `activities` (`requestId`,`accountId`,`userId`,`data`,`userSignature`,`created`) VALUES (?,?,?,?,?,?)";
         }

         // Every column is nullable at bind time: a null getter value binds SQL NULL rather than
         // throwing.
         @Override
         public void bind(SupportSQLiteStatement statement, ActivityRecord entity) {
            if (entity.getRequestId() == null) {
               statement.bindNull(1);
            } else {
               // requestId is written through convertUUIDToByte and read back through convertByteToUUID in getAll.
               // The two must stay paired or stored keys stop round-tripping.
               statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getRequestId()));
            }
            if (entity.getAccountId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getAccountId());
            }
            if (entity.getUserId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getUserId());
            }
            if (entity.getData() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getData());
            }
            if (entity.getUserSignature() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getUserSignature());
            }
            // The Date becomes a Long through DateConverters; a null result binds NULL in column
            // 6, which getAll reads back through toDate.
            final Long _tmp = DateConverters.INSTANCE.toTimestamp(entity.getCreated());
            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, _tmp);
            }
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ActivityRecord>(__db) {
         @Override
         public String createQuery() {
            // A requestId that matches no row deletes nothing and raises no error.
            return "DELETE FROM `activities` WHERE `requestId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ActivityRecord entity) {
            if (entity.getRequestId() == null) {
               statement.bindNull(1);
            } else {
               // Must use the same UUID-to-bytes conversion as the insert binding, or the blob
               // compared here never equals the stored key.
               statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getRequestId()));
            }
         }
      };
   }

   /**
    * No type converters are declared here. DateConverters and UUIDUtil are called directly.
    */
   public static List<Class<?>> getRequiredConverters() {
      // An empty list tells Room that no converter classes need to be supplied for this DAO.
      return Collections.<Class<?>>emptyList();
   }

   @Override
   public Object getAll(Continuation<? super List<ActivityRecord>> continuation) {
      // Rows come back in ascending order of the created timestamp, and SQLite sorts NULL created
      // values before any number.
      final String _sql = "SELECT * FROM activities ORDER BY created";
      // Zero bind arguments; the pooled query is released in the finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The signal lets the read stop when the calling coroutine is cancelled.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // Passing false runs the read outside a transaction, unlike the three write methods.
      return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ActivityRecord>>() {
         @Override
         public List<ActivityRecord> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
            try {
               // Column indexes are resolved by name once, before the loop; a missing column
               // throws here instead of producing partial records.
               final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
               final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
               final int _cursorIndexOfUserSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "userSignature");
               final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
               // The capacity is set to the row count, so the list never grows while it fills.
               final List<ActivityRecord> _result = new ArrayList<ActivityRecord>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final ActivityRecord _item;
                  final UUID _tmpRequestId;
                  // A NULL blob stays null instead of being passed to convertByteToUUID.
                  if (_cursor.isNull(_cursorIndexOfRequestId)) {
                     _tmpRequestId = null;
                  } else {
                     _tmpRequestId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfRequestId));
                  }
                  final String _tmpAccountId;
                  if (_cursor.isNull(_cursorIndexOfAccountId)) {
                     _tmpAccountId = null;
                  } else {
                     _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                  }
                  final String _tmpUserId;
                  if (_cursor.isNull(_cursorIndexOfUserId)) {
                     _tmpUserId = null;
                  } else {
                     _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  }
                  final String _tmpData;
                  if (_cursor.isNull(_cursorIndexOfData)) {
                     _tmpData = null;
                  } else {
                     _tmpData = _cursor.getString(_cursorIndexOfData);
                  }
                  final String _tmpUserSignature;
                  if (_cursor.isNull(_cursorIndexOfUserSignature)) {
                     _tmpUserSignature = null;
                  } else {
                     _tmpUserSignature = _cursor.getString(_cursorIndexOfUserSignature);
                  }
                  final Date _tmpCreated;
                  final Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreated)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreated);
                  }
                  // A NULL created column reaches toDate as null rather than zero, so it is not
                  // read as timestamp 0.
                  _tmpCreated = DateConverters.INSTANCE.toDate(_tmp);
                  // Arguments follow the ActivityRecord constructor order, which matches the
                  // column order of the insert statement.
                  _item = new ActivityRecord(_tmpRequestId, _tmpAccountId, _tmpUserId, _tmpData, _tmpUserSignature, _tmpCreated);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // Both calls run on success, exception or cancellation; release returns the query
               // object to Room's pool, so it must not be used afterwards.
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * The true flag in execute marks this as a write, and the Callable returns Unit because the
    * caller gets no row count.
    */
   public Object delete(final ActivityRecord activityStorage, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction still runs
            // in finally.
            database.beginTransaction();
            try {
               deleteAdapter.handle(activityStorage);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object insertAll(final ActivityRecord[] activityStorages,
       Continuation<? super Unit> continuation) {
      // Every row in the array shares one transaction, so rows written before a failing one are
      // rolled back too; an empty array commits a transaction with no rows.
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               // All entities go through one transaction. If one insert aborts,
               // setTransactionSuccessful is not reached.
               insertionAdapter.insert(activityStorages);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }
   @Override
   public Object insert(final ActivityRecord activityStorage, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               // A failing insert rolls the single row back in endTransaction, and its exception
               // then propagates to the caller.
               insertionAdapter.insert(activityStorage);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }
}
