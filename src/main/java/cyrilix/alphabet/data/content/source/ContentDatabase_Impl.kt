/*
 * Implements the content database: it creates, opens and checks the SQLite schema for the
 * category, article and article_content tables, and hands out their DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create or drop tables, switch on foreign keys at open
 * and compare the live schema with the expected one. DAOs are built lazily and then reused. The
 * invalidation tracker watches the same three tables, and clearAllTables empties them in one
 * transaction.
 */
package cyrilix.alphabet.data.content.source

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays

@Suppress("ClassName")
class ContentDatabase_Impl : ContentDatabase() {
    /**
     * Built on the first categoryDao() call and reused after that, so every caller shares one DAO
     * bound to this database; the other two DAOs follow the same pattern.
     */
    private val _categoryDao: Lazy<CategoryDao> = lazy {
        CategoryDao_Impl(this)
    }

    private val _articleDao: Lazy<ArticleDao> = lazy {
        ArticleDao_Impl(this)
    }

    private val _articleContentDao: Lazy<ArticleContentDao> = lazy {
        ArticleContentDao_Impl(this)
    }

    /**
     * No automatic migrations are registered, so a version change must be handled by migrations in
     * the configuration or by destructive recreation through dropAllTables.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            MutableList<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecs():
            MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Each DAO maps to an empty list, so no DAO needs a type converter instance supplied at build
     * time; the map is an anonymous HashMap filled in its init block.
     */
    override fun getRequiredTypeConverters():
            MutableMap<Class<*>, MutableList<Class<*>>> = object
        : HashMap<Class<*>, MutableList<Class<*>>>() {
        init {
            put(CategoryDao::class.java, mutableListOf())
            put(ArticleDao::class.java, mutableListOf())
            put(ArticleContentDao::class.java, mutableListOf())
        }
    }

    override fun articleContentDao(): ArticleContentDao = _articleContentDao.value

    override fun articleDao(): ArticleDao = _articleDao.value

    override fun categoryDao(): CategoryDao = _categoryDao.value

    /**
     * Must run off the main thread; assertNotMainThread throws there unless the configuration
     * allows main-thread queries.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Defers foreign key checks until commit, so deleting category rows before their
            // articles cannot fail partway through; with foreign keys on, those deletes also
            // cascade to article rows.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `category`")
            _db.execSQL("DELETE FROM `article`")
            _db.execSQL("DELETE FROM `article_content`")
            // Only marks success; if any DELETE throws, this step is skipped and endTransaction
            // rolls back all three deletes.
            super.setTransactionSuccessful()
        } finally {
            // Sits in finally, so the transaction is closed even after a failure, before the
            // cleanup that follows.
            super.endTransaction()
            // A full checkpoint writes WAL pages back to the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(1170) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs for a fresh database or after a destructive drop; IF NOT EXISTS lets the
                // statements run without error when a table already exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        "NOT NULL, `type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                        "`caption` TEXT, `icon` TEXT, `middleground` TEXT, `image` TEXT, `lock` INTEGER NOT " +
                        "NULL, `number_of_items` INTEGER NOT NULL)")
                // category_id references category.id with ON DELETE CASCADE, so removing a
                // category removes its articles once onOpen enables foreign keys; content_id has
                // no constraint and can point at a missing content row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT " +
                        "NULL, `content_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `position` INTEGER " +
                        "NOT NULL, `title` TEXT NOT NULL, `caption` TEXT, `image` TEXT, `modified` INTEGER NOT " +
                        "NULL, FOREIGN KEY(`category_id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON " +
                        "DELETE CASCADE )")
                // article_content has no foreign keys; articles reach it only through their
                // content_id value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `article_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                        "NOT NULL, `miniml_content` TEXT NOT NULL, `available_image_id` INTEGER NOT NULL)")
                // Room's bookkeeping table, holding the schema identity hash that is compared on
                // later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash " +
                        "TEXT)")
                // INSERT OR REPLACE with the fixed id 42 keeps a single row, which is overwritten
                // each time the tables are created; the value must equal the identity hash passed
                // to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                        "'93e65d29754df39c192963c92285e232')")
            }

            // Used when Room discards the schema instead of migrating. room_master_table is not
            // dropped here, and registered callbacks learn of the data loss through
            // onDestructiveMigration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `category`")
                db.execSQL("DROP TABLE IF EXISTS `article`")
                db.execSQL("DROP TABLE IF EXISTS `article_content`")
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            // Forwards first-time creation to the callbacks from the configuration, in list order.
            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            // Drops Room's FTS content sync triggers before migration steps run; onPostMigrate
            // does not recreate anything.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the connection in mDatabase before the steps below use it.
                mDatabase = db
                // SQLite leaves foreign key enforcement off on each new connection, so without
                // this line the CASCADE on article would never fire.
                db.execSQL("PRAGMA foreign_keys = ON")
                // Starts table-change tracking on this connection, which Flow-returning DAO
                // methods rely on to re-emit after writes.
                this@ContentDatabase_Impl.internalInitInvalidationTracker(db)
                // User callbacks run last, so they see foreign keys enabled and tracking already
                // set up.
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            // Checks the tables in the order category, article, article_content, comparing each
            // expected TableInfo with what TableInfo.read finds in the file; it returns on the
            // first mismatch with an Expected/Found message.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsCategory: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(10)
                // Column arguments are name, SQL type, not-null flag, primary key position (1 for
                // id, 0 outside the key), default value and origin; caption, for example, is
                // nullable, so its flag is false, as in CREATE TABLE.
                _columnsCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("type", TableInfo.Column("type", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("position", TableInfo.Column("position", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("name", TableInfo.Column("name", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("caption", TableInfo.Column("caption", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("icon", TableInfo.Column("icon", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("middleground", TableInfo.Column("middleground", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("image", TableInfo.Column("image", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("lock", TableInfo.Column("lock", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategory.put("number_of_items", TableInfo.Column("number_of_items", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCategory: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCategory: TableInfo = TableInfo("category", _columnsCategory,
                        _foreignKeysCategory, _indicesCategory)
                val _existingCategory: TableInfo = TableInfo.read(db, "category")
                // TableInfo equality covers columns, foreign keys and indices, so any drift, such
                // as a missing icon column, fails validation.
                if (!_infoCategory.equals(_existingCategory)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "category(cyrilix.alphabet.data.content.Category).\n"
                                    + " Expected:\n" + _infoCategory + "\n" + " Found:\n" + _existingCategory)
                }
                val _columnsArticle: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(8)
                _columnsArticle.put("id", TableInfo.Column("id", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticle.put("content_id", TableInfo.Column("content_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticle.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticle.put("position", TableInfo.Column("position", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticle.put("title", TableInfo.Column("title", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticle.put("caption", TableInfo.Column("caption", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticle.put("image", TableInfo.Column("image", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticle.put("modified", TableInfo.Column("modified", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysArticle: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns, mirroring the constraint
                // in createAllTables.
                _foreignKeysArticle.add(TableInfo.ForeignKey("category", "CASCADE", "NO ACTION",
                        Arrays.asList("category_id"), Arrays.asList("id")))
                val _indicesArticle: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoArticle: TableInfo = TableInfo("article", _columnsArticle, _foreignKeysArticle,
                        _indicesArticle)
                val _existingArticle: TableInfo =
                    TableInfo.read(db, "article")
                if (!_infoArticle.equals(_existingArticle)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "article(cyrilix.alphabet.data.content.Article).\n"
                                    + " Expected:\n" + _infoArticle + "\n" + " Found:\n" + _existingArticle)
                }
                val _columnsArticleContent: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(3)
                _columnsArticleContent.put("id", TableInfo.Column("id", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleContent.put("miniml_content", TableInfo.Column("miniml_content", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsArticleContent.put("available_image_id", TableInfo.Column("available_image_id", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysArticleContent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesArticleContent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoArticleContent: TableInfo = TableInfo("article_content", _columnsArticleContent,
                        _foreignKeysArticleContent, _indicesArticleContent)
                val _existingArticleContent: TableInfo = TableInfo.read(db, "article_content")
                if (!_infoArticleContent.equals(_existingArticleContent)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "article_content(cyrilix.alphabet.data.content.ArticleContent).\n"
                                    + " Expected:\n" + _infoArticleContent + "\n" + " Found:\n"
                                    + _existingArticleContent)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "93e65d29754df39c192963c92285e232", "d7fce90c2b73c712b121ccc1eada16cc")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
            .builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * There are no shadow-table or view mappings; writes to the three listed tables are what Flow
     * queries on this database react to.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
            HashMap<String, String>(0), HashMap<String, Set<String>>(0), "category",
            "article", "article_content")
}
