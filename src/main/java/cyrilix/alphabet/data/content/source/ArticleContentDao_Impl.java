/*
 * Implements the article content DAO over a RoomDatabase: the lookup builds a one-argument query
 * and runs a mapping callable through CoroutinesRoom as a suspending call that completes the given
 * Continuation.
 */
package cyrilix.alphabet.data.content.source;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import cyrilix.alphabet.util.data.MinimlContentConverter;

public final class ArticleContentDao_Impl implements ArticleContentDao {
  public final RoomDatabase __db;

  /**
   * Shared converter instance read by ArticleContentDao_Impl$1 to turn stored text into
   * MinimlContent.
   */
  public final MinimlContentConverter minimlContentConverter = MinimlContentConverter.INSTANCE;

  public ArticleContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getContentById(final int id, final Continuation $completion) {
    final String _sql = "SELECT * FROM article_content WHERE id = ?";
    // The acquired statement is released by the callable after its single run, not here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The cancellation signal lets the query be stopped if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ArticleContentDao_Impl$1(this, _statement), $completion);
  }
}
