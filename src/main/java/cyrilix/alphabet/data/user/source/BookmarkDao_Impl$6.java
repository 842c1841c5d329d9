/*
 * Callable for a single-bookmark lookup: it reads at most the first row of its bound query and
 * returns a Bookmark, or null when nothing matches. The query serves one call only, so the finally
 * block releases it along with the cursor.
 */
package cyrilix.alphabet.data.user.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

import cyrilix.alphabet.data.user.Bookmark;
import cyrilix.alphabet.util.data.RoomConverters;

class BookmarkDao_Impl$6 implements Callable<Object> {
    public final BookmarkDao_Impl owner;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        RoomDatabase db = this.owner.database;
        RoomSQLiteQuery statement = this.query;
        Cursor cursor = DBUtil.query(db, statement, false, null);
        Object result;
        try {
            int _cursorIndexOfBookmarkedId = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedId");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // Stays null when moveToFirst finds no row, e.g. an id that was never bookmarked.
            result = null;
            if (cursor.moveToFirst()) {
                int _tmpBookmarkedId = cursor.getInt(_cursorIndexOfBookmarkedId);
                // A NULL column gives a null timestamp; if the converted Date is null the call
                // throws instead of returning a partial Bookmark.
                Long timestamp = cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfDate));
                Date date = RoomConverters.fromTimestamp(timestamp);
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                result = new Bookmark(_tmpBookmarkedId, date);
            }
        }
        finally {
            cursor.close();
            // Being in finally, this runs after the IllegalStateException too, so one call always
            // releases its query.
            statement.release();
        }
        return result;
    }

    public BookmarkDao_Impl$6(BookmarkDao_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }
}
