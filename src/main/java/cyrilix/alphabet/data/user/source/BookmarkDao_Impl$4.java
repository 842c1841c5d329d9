package cyrilix.alphabet.data.user.source;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import cyrilix.alphabet.data.user.Bookmark;

/**
 * Same steps as the insert callable, but through the delete adapter, which binds only
 * bookmarkedId.
 */
class BookmarkDao_Impl$4 implements Callable<Object> {
    public final BookmarkDao_Impl owner;
    public final Bookmark bookmark;

    @Override
    public final Object call() {
        RoomDatabase db = this.owner.database;
        db.beginTransaction();
        try {
            BookmarkDao_Impl$2 adapter = (BookmarkDao_Impl$2) this.owner.deletionAdapter;
            // Reuse the shared statement if it is free, otherwise create a new one.
            SupportSQLiteStatement statement = adapter.acquire();
            // release() receives the statement whether or not binding or executing throws.
            try {
                adapter.bind(statement, this.bookmark);
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            // Skipped when binding or executing throws; endTransaction() below still runs.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            // Pairs with beginTransaction() above on every path.
            db.endTransaction();
        }
    }

    public BookmarkDao_Impl$4(BookmarkDao_Impl owner, Bookmark bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }
}
