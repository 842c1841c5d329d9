package cyrilix.alphabet.data.user.source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cyrilix.alphabet.data.user.Bookmark
import cyrilix.alphabet.util.data.RoomConverters

/**
 * The user's own data (bookmarks), apart from the packaged content database.
 */
@TypeConverters(RoomConverters::class)
@Database(entities = [Bookmark::class], version = 1)
abstract class UserDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao
}
