/*
 * Reads at most one article row for ArticleDao_Impl.getArticleById and maps it into an Article,
 * returning null when no row matches. Columns are resolved by name, nullable text columns keep SQL
 * NULL as null, and the modified timestamp is converted to a Date through the DAO's
 * RoomConverters. The callable is single use: its finally block closes the cursor and releases the
 * statement that getArticleById acquired.
 */
package cyrilix.alphabet.data.content.source;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

import cyrilix.alphabet.data.content.Article;

class ArticleDao_Impl$3 implements Callable<Article> {
    public final ArticleDao_Impl daoImpl;
    public final RoomSQLiteQuery _statement;

    @Override
    public Article call() throws Exception {
        // Runs the statement already bound with the requested id; no cancellation signal is passed
        // to the query itself.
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
            final Article _result;
            // moveToFirst returns false on an empty result, which yields null; if several rows
            // matched, only the first would be mapped.
            if (_cursor.moveToFirst()) {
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
                // A boxed Long keeps a NULL modified value distinct from timestamp 0: NULL stays
                // null, while a stored 0 becomes Long 0.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = this.daoImpl.roomConverters.fromTimestamp(_tmp);
                // Article requires a non-null Date, so a null conversion result fails the lookup
                // instead of returning a partial Article.
                if (_tmpModified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                _result = new Article(_tmpId,_tmpContentId,_tmpCategoryId,_tmpPosition,_tmpTitle,_tmpCaption,_tmpImage,_tmpModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after closing hands the statement back to the query pool, so this instance
            // must not be called again.
            this._statement.release();
        }
    }

    public ArticleDao_Impl$3(ArticleDao_Impl daoImpl, RoomSQLiteQuery _statement) {
        this.daoImpl = daoImpl;
        this._statement = _statement;
    }
}
