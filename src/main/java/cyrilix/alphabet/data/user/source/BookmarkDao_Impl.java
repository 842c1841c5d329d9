/*
 * Room DAO for bookmarks that sends each call to the shared RoomDatabase through CoroutinesRoom.
 * insert and delete wrap callables that reach the two adapters built in the constructor through
 * their owner field. findById binds an id into a pooled query for a cancellable read, and getAll
 * returns a Flow over the whole table.
 */
package cyrilix.alphabet.data.user.source;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import cyrilix.alphabet.data.user.Bookmark;
import cyrilix.alphabet.util.data.RoomConverters;

public final class BookmarkDao_Impl implements BookmarkDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public final EntityDeletionOrUpdateAdapter deletionAdapter;

  public final RoomConverters converters = RoomConverters.INSTANCE;

  public BookmarkDao_Impl(RoomDatabase database) {
    this.database = database;
    // Only the insertion adapter gets a back-reference to this DAO; the deletion adapter takes
    // just the database.
    this.insertionAdapter = new BookmarkDao_Impl$1(this, database);
    this.deletionAdapter = new BookmarkDao_Impl$2(database);
  }

  @Override
  public final Object insert(final Bookmark bookmark, final Continuation continuation) {
    // true asks CoroutinesRoom to run the callable in a transaction; the callable also begins and
    // ends its own.
    return CoroutinesRoom.execute(database, true, new BookmarkDao_Impl$3(this, bookmark), continuation);
  }

  @Override
  public final Object delete(final Bookmark bookmark, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new BookmarkDao_Impl$4(this, bookmark), continuation);
  }

  @Override
  public final Object findById(final int bookmarkedId, final Continuation continuation) {
    final String _sql = "SELECT * FROM bookmark WHERE bookmarkedId = ?";
    // The query comes from Room's pool with one argument slot; BookmarkDao_Impl$6 releases it
    // after its single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, bookmarkedId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction for this read, and the signal lets cancelling the coroutine abort
    // the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new BookmarkDao_Impl$6(this, _statement), continuation);
  }

  @Override
  public final Flow getAll() {
    final String _sql = "SELECT * FROM bookmark ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the bookmark table, so each insert or delete reruns the query and emits the
    // full list, newest date first.
    return CoroutinesRoom.createFlow(database, false, new String[] {"bookmark"}, new BookmarkDao_Impl$5(this, _statement));
  }
}
