/*
 * Runs a prepared article_content lookup against the DAO's database and maps at most one row into
 * an ArticleContent, parsing the miniml_content text through the DAO's converter.
 * ArticleContentDao_Impl.getContentById binds the id and hands this callable to
 * CoroutinesRoom.execute, which calls it once. The finally block then closes the cursor and
 * releases the statement, so an instance cannot be run a second time.
 */
package cyrilix.alphabet.data.content.source;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import norlevia.miniml.type.content.MinimlContent;

import cyrilix.alphabet.data.content.ArticleContent;

class ArticleContentDao_Impl$1 implements Callable<ArticleContent> {
  public final ArticleContentDao_Impl daoImpl;
  public final RoomSQLiteQuery _statement;

  @Override
  public ArticleContent call() throws Exception {
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      // Column indexes are looked up by name before any row is read, so the mapping does not
      // depend on column order in SELECT *; a missing column stops the call here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMinimlContent = CursorUtil.getColumnIndexOrThrow(_cursor, "miniml_content");
      final int _cursorIndexOfAvailableImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "available_image_id");
      final ArticleContent _result;
      // Only the first row is read; with no matching row the result is null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final MinimlContent _tmpMinimlContent;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMinimlContent)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMinimlContent);
        }
        // A SQL NULL reaches the converter as a null string, and any null it returns is rejected
        // below because ArticleContent needs non-null content.
        _tmpMinimlContent = daoImpl.minimlContentConverter.parse(_tmp);
        if (_tmpMinimlContent == null) {
          throw new IllegalStateException("Expected NON-NULL 'norlevia.miniml.type.content.MinimlContent', but it was NULL.");
        }
        final int _tmpAvailableImageId;
        _tmpAvailableImageId = _cursor.getInt(_cursorIndexOfAvailableImageId);
        _result = new ArticleContent(_tmpId,_tmpMinimlContent,_tmpAvailableImageId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public ArticleContentDao_Impl$1(ArticleContentDao_Impl daoImpl, RoomSQLiteQuery _statement) {
    this.daoImpl = daoImpl;
    this._statement = _statement;
  }
}
