// Stand-in for the implementation Room's compiler would generate for the in-app messaging SDK's
// SeldevelDatabase (not served), written by hand: it creates the `activities` table and hands out
// the tree's ActivityStorageDaoImpl as the ActivityDao.
package com.seldevel.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.activity.storage.ActivityDao;
import app.activity.storage.ActivityStorageDaoImpl;

import java.util.HashMap;

public final class SeldevelDatabase_Impl extends SeldevelDatabase {
   private static final String IDENTITY_HASH = "seldevel-activities-1";

   private volatile ActivityDao _activityDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `activities` (`requestId` BLOB NOT NULL, `accountId` TEXT NOT NULL, `userId` TEXT NOT NULL, `data` TEXT NOT NULL, `userSignature` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`requestId`))");
            db.execSQL(RoomMasterTable.CREATE_QUERY);
            db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `activities`");
         }

         // Registered RoomDatabase callbacks are never called here, unlike Room's generated code,
         // which forwards onCreate and onOpen to them.
         @Override
         public void onCreate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            mDatabase = db;
            internalInitInvalidationTracker(db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Always valid here; Room's generated code checks the table's columns and keys and
            // fails on a mismatch.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, IDENTITY_HASH, IDENTITY_HASH);
      return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build());
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "activities");
   }

   @Override
   public void clearAllTables() {
      final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
      try {
         beginTransaction();
         _db.execSQL("DELETE FROM `activities`");
         setTransactionSuccessful();
      } finally {
         endTransaction();
      }
   }

   @Override
   public ActivityDao activityDao() {
      if (_activityDao != null) {
         return _activityDao;
      }
      synchronized (this) {
         if (_activityDao == null) {
            _activityDao = new ActivityStorageDaoImpl(this);
         }
         return _activityDao;
      }
   }
}
