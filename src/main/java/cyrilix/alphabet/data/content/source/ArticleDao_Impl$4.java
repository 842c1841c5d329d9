/*
 * Maps every article whose title or caption matched the text in ArticleDao_Impl.searchArticles
 * into a list, in the order the cursor yields rows, since that query has no ORDER BY. Each row is
 * read by column name: caption and image may be null, title is read without a check, and the
 * modified timestamp passes through RoomConverters and must come back non-null. One failing row
 * aborts the whole call.
 */
package cyrilix.alphabet.data.content.source;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import cyrilix.alphabet.data.content.Article;

class ArticleDao_Impl$4 implements Callable<List<Article>> {
    public final ArticleDao_Impl daoImpl;
    public final RoomSQLiteQuery _statement;

    @Override
    public List<Article> call() throws Exception {
        // The bound statement already carries the search text twice, once for title and once for
        // caption.
        final Cursor _cursor = DBUtil.query(this.daoImpl.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            // Capacity comes from the cursor's row count; zero matches yield an empty list.
            final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Article _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpContentId;
                _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCaption;
                if (_cursor.isNull(_cursorIndexOfCaption)) {
                    _tmpCaption = null;
                } else {
                    _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                // Reading into a boxed Long lets a NULL modified column reach the converter as
                // null rather than 0.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = this.daoImpl.roomConverters.fromTimestamp(_tmp);
                // Throwing here discards the list built so far, so callers get either every match
                // or an exception.
                if (_tmpModified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                _item = new Article(_tmpId,_tmpContentId,_tmpCategoryId,_tmpPosition,_tmpTitle,_tmpCaption,_tmpImage,_tmpModified);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and _statement.release() is called even when mapping throws. The
            // callable serves a single run.
            _cursor.close();
            this._statement.release();
        }
    }

    public ArticleDao_Impl$4(ArticleDao_Impl daoImpl, RoomSQLiteQuery _statement) {
        this.daoImpl = daoImpl;
        this._statement = _statement;
    }
}
