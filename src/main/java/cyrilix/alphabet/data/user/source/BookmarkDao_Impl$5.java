/*
 * Runs the all-bookmarks query and maps each row to a Bookmark, building a fresh list on every
 * call. BookmarkDao_Impl.getAll wraps it in a Flow that calls it again whenever the bookmark table
 * changes, so the query object lives across calls.
 */
package cyrilix.alphabet.data.user.source;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import cyrilix.alphabet.data.user.Bookmark;
import cyrilix.alphabet.util.data.RoomConverters;

class BookmarkDao_Impl$5 implements Callable<Object> {
    public final BookmarkDao_Impl owner;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        ArrayList list;
        try {
            int _cursorIndexOfBookmarkedId = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedId");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // Sizing the list to the cursor's row count means appending the rows never has to grow
            // it.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int _tmpBookmarkedId = cursor.getInt(_cursorIndexOfBookmarkedId);
                Long timestamp = null;
                // A NULL date column leaves timestamp null before conversion; if fromTimestamp
                // then returns null, the whole read fails rather than producing a Bookmark without
                // a date.
                if (!cursor.isNull(_cursorIndexOfDate)) {
                    timestamp = Long.valueOf(cursor.getLong(_cursorIndexOfDate));
                }
                Date date = RoomConverters.fromTimestamp(timestamp);
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                list.add(new Bookmark(_tmpBookmarkedId, date));
            }
        }
        finally {
            // The cursor is closed on success and on the exception path; the query is not released
            // here because later Flow emissions run it again.
            cursor.close();
        }
        return list;
    }

    public BookmarkDao_Impl$5(BookmarkDao_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // The shared query is released only when this callable is finalized, after the Flow no
        // longer reuses it.
        this.query.release();
    }
}
