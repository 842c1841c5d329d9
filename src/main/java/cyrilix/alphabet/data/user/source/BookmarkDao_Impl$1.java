/*
 * Room insertion adapter for Bookmark rows: createQuery gives an INSERT OR ABORT with two
 * placeholders, and bind fills them from one entity. BookmarkDao_Impl builds one in its
 * constructor, and the insert callable binds and executes through it.
 */
package cyrilix.alphabet.data.user.source;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

import cyrilix.alphabet.data.user.Bookmark;

class BookmarkDao_Impl$1 extends EntityInsertionAdapter<Bookmark> {
    public final BookmarkDao_Impl owner;

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `bookmark` (`bookmarkedId`,`date`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Bookmark entity) {
        statement.bindLong(1, entity.bookmarkedId);
        Date date = entity.date;
        // The date is stored as epoch milliseconds from getTime(); a null date binds SQL NULL into
        // the second slot instead.
        Long timestamp = date != null ? Long.valueOf(date.getTime()) : null;
        if (timestamp == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindLong(2, timestamp.longValue());
        }
    }

    public BookmarkDao_Impl$1(BookmarkDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }
}
