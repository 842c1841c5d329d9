/*
 * Room deletion adapter for Bookmark: the DELETE matches rows by bookmarkedId alone, so bind fills
 * its one placeholder and the entity's date plays no part in which row is removed.
 */
package cyrilix.alphabet.data.user.source;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cyrilix.alphabet.data.user.Bookmark;

class BookmarkDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Bookmark> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `bookmark` WHERE `bookmarkedId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Bookmark entity) {
        statement.bindLong(1, entity.bookmarkedId);
    }

    protected BookmarkDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
