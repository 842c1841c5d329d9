/*
 * Implements UserDatabase on SQLite with a single table, bookmark. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema and forwards
 * lifecycle events to registered callbacks. The same identity hash goes to RoomOpenHelper and into
 * room_master_table when tables are created. The DAO is built on the first bookmarkDao() call and
 * reused afterwards. clearAllTables empties bookmark inside a transaction, then checkpoints and
 * compacts the file.
 */
package cyrilix.alphabet.data.user.source

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room finds this class as the UserDatabase name plus "_Impl".
 */
@Suppress("ClassName")
class UserDatabase_Impl : UserDatabase() {
    /**
     * Built once, on first access, with this database; every later bookmarkDao() call returns that
     * same instance.
     */
    private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
        BookmarkDao_Impl(this)
    }

    /**
     * Returns an empty list, so Room applies no automatic migrations to this database.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            MutableList<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecs():
            MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Lists BookmarkDao with no required converter classes; the anonymous HashMap fills itself in
     * its initializer.
     */
    override fun getRequiredTypeConverters():
            MutableMap<Class<*>, MutableList<Class<*>>> = object
        : HashMap<Class<*>, MutableList<Class<*>>>() {
        init {
            put(BookmarkDao::class.java, mutableListOf())
        }
    }

    override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

    override fun clearAllTables() {
        // Room rejects this call on the main thread; the delete, checkpoint and VACUUM below all
        // block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Defers foreign-key checks until commit, so the order of deletes would not matter;
            // the bookmark table declares no foreign keys.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `bookmark`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even if the delete throws; without setTransactionSuccessful, the transaction
            // rolls back instead of committing.
            super.endTransaction()
            // A full checkpoint copies the write-ahead log back into the main file before
            // compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped when this was
            // called within an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Builds the SQLite helper from the builder's configuration, using its context, file name and
     * helper factory, with the RoomOpenHelper below as the callback.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 1 must equal the @Database version on UserDatabase.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column names, types, NOT NULL flags and the key must agree with the TableInfo
                // built in onValidateSchema; date is stored as INTEGER through the database's type
                // converters.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookmarkedId` INTEGER NOT NULL, `date` " +
                        "INTEGER NOT NULL, PRIMARY KEY(`bookmarkedId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash " +
                        "TEXT)")
                // INSERT OR REPLACE on a fixed row id means that recreating the tables overwrites
                // the hash row instead of adding a second one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                        "'ad686706a65b6985da74fa72a5f50324')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops only bookmark, leaving room_master_table in place, then tells each
                // callback that the data was destroyed.
                db.execSQL("DROP TABLE IF EXISTS `bookmark`")
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            // The null check covers a database that was built with no callbacks.
            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Sets the open handle and starts invalidation tracking before the callbacks run,
                // so observers of bookmark, such as the Flow from getAll, receive change notices.
                mDatabase = db
                this@UserDatabase_Impl.internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            // Compares the on-disk bookmark table with the expected shape. bookmarkedId has key
            // position 1, while date has 0, meaning it is not in the key. Any difference in name,
            // type, nullability or key position fails the open with a message showing both shapes.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsBookmark: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(2)
                _columnsBookmark.put("bookmarkedId", TableInfo.Column("bookmarkedId", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookmark.put("date", TableInfo.Column("date", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBookmark: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesBookmark: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoBookmark: TableInfo = TableInfo("bookmark", _columnsBookmark,
                        _foreignKeysBookmark, _indicesBookmark)
                val _existingBookmark: TableInfo = TableInfo.read(db, "bookmark")
                // For example, a file whose date column allowed NULL would fail here, because
                // notNull is part of the comparison.
                if (!_infoBookmark.equals(_existingBookmark)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "bookmark(cyrilix.alphabet.data.user.Bookmark).\n"
                                    + " Expected:\n" + _infoBookmark + "\n" + " Found:\n" + _existingBookmark)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "ad686706a65b6985da74fa72a5f50324", "ad686706a65b6985da74fa72a5f50324")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
            .builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Tracks only the bookmark table, with empty maps for shadow tables and views.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
            HashMap<String, String>(0), HashMap<String, Set<String>>(0), "bookmark")
}
