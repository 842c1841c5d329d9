/*
 * Maps the article rows selected by ArticleDao_Impl.getArticlesByIds, whose statement has one
 * placeholder per requested id, into a list of Article objects. Rows come back in cursor order,
 * not in the order of the ids passed in, and an id with no matching row is simply absent from the
 * list. Each row is read by column name, with the modified timestamp converted through the DAO's
 * RoomConverters.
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

class ArticleDao_Impl$6 implements Callable<List<Article>> {
    public final ArticleDao_Impl daoImpl;
    public final RoomSQLiteQuery _statement;

    @Override
    public List<Article> call() throws Exception {
        // Runs the IN (...) statement with every id already bound at indexes 1 to n.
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
            // Sized from the cursor's row count; an id list that matches nothing gives an empty
            // list.
            final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Article _item_1;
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
                // A boxed Long is used so a NULL modified column reaches fromTimestamp as null,
                // not as 0.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = this.daoImpl.roomConverters.fromTimestamp(_tmp);
                // One row without a usable Date fails the whole call; mapped rows are discarded
                // with the exception.
                if (_tmpModified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                _item_1 = new Article(_tmpId,_tmpContentId,_tmpCategoryId,_tmpPosition,_tmpTitle,_tmpCaption,_tmpImage,_tmpModified);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed, then _statement.release() is called, whether or not mapping threw.
            _cursor.close();
            this._statement.release();
        }
    }

    public ArticleDao_Impl$6(ArticleDao_Impl daoImpl, RoomSQLiteQuery _statement) {
        this.daoImpl = daoImpl;
        this._statement = _statement;
    }
}
