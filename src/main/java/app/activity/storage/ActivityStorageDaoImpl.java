package app.activity.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import b4.k_2;

import entity.ActivityStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import rg.x_2;

import vg.d_2;

import x3.f_2;
import x3.g_2;
import x3.h_2;
import x3.m_2;

/**
 * Room-style DAO for ActivityStorage rows. Each write runs inside a transaction and getAll reads
 * with a cancellation signal.
 */
public final class ActivityStorageDaoImpl implements ActivityDao {
   private final RoomDatabase database;
   private final h_2<ActivityStorage> insertionAdapter;
   private final g_2<ActivityStorage> deleteAdapter;

   public ActivityStorageDaoImpl(RoomDatabase __db) {
      super();
      this.database = __db;
      this.insertionAdapter = new h_2<ActivityStorage>(__db) {
         @Override
         public String d() {
            // INSERT OR ABORT makes a row whose key already exists abort the statement, so
            // insertAll fails rather than replacing the row.
            return "INSERT OR ABORT INTO `ActivityStorage` (`requestId`,`accountId`,`userId`,`data`,`userSignature`,`created`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void g(k_2 statement, ActivityStorage entity) {
            // Placeholder indices 1 to 6 must follow the column order in the INSERT text above.
            // Reordering either one shifts values into the wrong columns.
            if (entity.getRequestId() == null) {
               statement.u0(1);
            } else {
               // requestId is written through z3.g_2.b and read back through z3.g_2.a in getAll.
               // The two must stay paired or stored keys stop round-tripping.
               statement.Y(1, z3.g_2.b(entity.getRequestId()));
            }
            if (entity.getAccountId() == null) {
               statement.u0(2);
            } else {
               statement.u(2, entity.getAccountId());
            }
            if (entity.getUserId() == null) {
               statement.u0(3);
            } else {
               statement.u(3, entity.getUserId());
            }
            if (entity.getData() == null) {
               statement.u0(4);
            } else {
               statement.u(4, entity.getData());
            }
            if (entity.getUserSignature() == null) {
               statement.u0(5);
            } else {
               statement.u(5, entity.getUserSignature());
            }
            // created is stored as a Long from DateConverters.toTimestamp. getAll turns it back
            // with toDate, so the two conversions must stay inverses.
            final Long _tmp = DateConverters.INSTANCE.toTimestamp(entity.getCreated());
            if (_tmp == null) {
               statement.u0(6);
            } else {
               statement.Q(6, _tmp);
            }
         }
      };
      this.deleteAdapter = new g_2<ActivityStorage>(__db) {
         @Override
         public String d() {
            // Only requestId is matched. The entity's other fields play no part in which row is
            // deleted.
            return "DELETE FROM `ActivityStorage` WHERE `requestId` = ?";
         }

         @Override
         public void g(k_2 statement, ActivityStorage entity) {
            if (entity.getRequestId() == null) {
               statement.u0(1);
            } else {
               statement.Y(1, z3.g_2.b(entity.getRequestId()));
            }
         }
      };
   }

   /**
    * No type converters are declared here. DateConverters and z3.g_2 are called directly instead.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.<Class<?>>emptyList();
   }

   @Override
   public Object getAll(d_2<? super List<ActivityStorage>> arg2) {
      // SQLite sorts NULL created values before any timestamp in ascending order.
      final String _sql = "SELECT * FROM ActivityStorage ORDER BY created";
      final m_2 _statement = m_2.e(_sql, 0);
      final CancellationSignal _cancellationSignal = z3.c_2.a();
      return f_2.a(database, false, _cancellationSignal, new Callable<List<ActivityStorage>>() {
         @Override
         public List<ActivityStorage> call() throws Exception {
            final Cursor _cursor = z3.c_2.c(database, _statement, false, null);
            try {
               // Columns are looked up by name once, before the loop, so the result does not
               // depend on the column order of SELECT *.
               final int _cursorIndexOfRequestId = z3.b_2.d(_cursor, "requestId");
               final int _cursorIndexOfAccountId = z3.b_2.d(_cursor, "accountId");
               final int _cursorIndexOfUserId = z3.b_2.d(_cursor, "userId");
               final int _cursorIndexOfData = z3.b_2.d(_cursor, "data");
               final int _cursorIndexOfUserSignature = z3.b_2.d(_cursor, "userSignature");
               final int _cursorIndexOfCreated = z3.b_2.d(_cursor, "created");
               // The list is pre-sized to the cursor's row count. With no rows it comes back
               // empty, not null.
               final List<ActivityStorage> _result = new ArrayList<ActivityStorage>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final ActivityStorage _item;
                  final UUID _tmpRequestId;
                  if (_cursor.isNull(_cursorIndexOfRequestId)) {
                     _tmpRequestId = null;
                  } else {
                     _tmpRequestId = z3.g_2.a(_cursor.getBlob(_cursorIndexOfRequestId));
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
                  _tmpCreated = DateConverters.INSTANCE.toDate(_tmp);
                  _item = new ActivityStorage(_tmpRequestId, _tmpAccountId, _tmpUserId, _tmpData, _tmpUserSignature, _tmpCreated);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.i();
            }
         }
      }, arg2);
   }

   @Override
   public Object delete(final ActivityStorage activityStorage, d_2<? super x_2> arg3) {
      return f_2.b(database, true, new Callable<x_2>() {
         @Override
         public x_2 call() throws Exception {
            // If h throws, C() is skipped and i() still runs in finally.
            database.e();
            try {
               deleteAdapter.h(activityStorage);
               database.C();
               return x_2.a;
            } finally {
               database.i();
            }
         }
      }, arg3);
   }

   @Override
   public Object insertAll(final ActivityStorage[] activityStorages,
       d_2<? super x_2> arg3) {
      return f_2.b(database, true, new Callable<x_2>() {
         @Override
         public x_2 call() throws Exception {
            database.e();
            try {
               // All entities go through one transaction. If one insert aborts, C() is not
               // reached.
               insertionAdapter.h(activityStorages);
               database.C();
               return x_2.a;
            } finally {
               database.i();
            }
         }
      }, arg3);
   }
}
