/*
 * Implements the article DAO over a RoomDatabase by binding arguments into pooled RoomSQLiteQuery
 * statements and passing each to one of the ArticleDao_Impl$N callables for mapping.
 * observeArticlesByCategory returns a Flow that reruns its callable when the article table
 * changes. The other four queries run once through CoroutinesRoom.execute as suspending calls that
 * complete the given Continuation. The callables read __db and roomConverters back from this
 * instance.
 */
package cyrilix.alphabet.data.content.source;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import cyrilix.alphabet.util.data.RoomConverters;

public final class ArticleDao_Impl implements ArticleDao {
  public final RoomDatabase __db;

  /**
   * Converter used by the callables to turn the stored modified timestamp into a Date.
   */
  public final RoomConverters roomConverters = RoomConverters.INSTANCE;

  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flow observeArticlesByCategory(final int categoryId) {
    // Rows come sorted by position ascending, so a category's articles keep their stored order.
    final String _sql = "SELECT * FROM article WHERE category_id = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Only the article table is watched, so changes to category alone do not trigger a new
    // emission; the statement outlives this call and is released by the callable's finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"article"}, new ArticleDao_Impl$2(this, _statement));
  }

  @Override
  public Object getArticleById(final int id, final Continuation $completion) {
    final String _sql = "SELECT * FROM article WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets the query be stopped if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ArticleDao_Impl$3(this, _statement), $completion);
  }

  @Override
  public Object getArticlesByIds(final ArrayList ids,
      final Continuation $completion) {
    // Example: ids [4, 9, 12] produce SELECT * FROM article WHERE id IN (?,?,?) with 4, 9 and 12
    // bound at indexes 1 to 3; an empty list yields IN () with no arguments.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM article WHERE id IN (");
    final int _inputSize = ids.size();
    // One bind placeholder per requested id
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      // The comma is skipped after the last placeholder so the list does not end with a trailing
      // comma.
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element is unboxed as an Integer, so a null element would throw at intValue before the
    // query runs.
    for (Integer _item : (ArrayList<Integer>) ids) {
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ArticleDao_Impl$6(this, _statement), $completion);
  }

  @Override
  public Object searchArticles(final String query,
      final Continuation $completion) {
    // The same text is bound to both placeholders, so a row matches when either title or caption
    // contains it; a % or _ in the text acts as a LIKE wildcard.
    final String _sql = "SELECT * FROM article WHERE title LIKE '%' || ? || '%' OR caption LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ArticleDao_Impl$4(this, _statement), $completion);
  }

  @Override
  public Object searchFreeArticles(final String query,
      final Continuation $completion) {
    // The parentheses keep the lock filter applying to both LIKE branches; without them AND would
    // bind only to the caption test, and title matches in locked categories would pass.
    final String _sql = "SELECT * FROM article WHERE (title LIKE '%' || ? || '%' OR caption LIKE '%' || ? || '%') AND category_id IN (\n    SELECT id FROM category WHERE lock = 0\n)\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ArticleDao_Impl$5(this, _statement), $completion);
  }
}
