package cyrilix.alphabet.data.user.source;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import cyrilix.alphabet.data.user.Bookmark;

/**
 * Inserts the wrapped bookmark through the insert adapter shared by all calls on this DAO.
 */
class BookmarkDao_Impl$3 implements Callable<Object> {
    public final BookmarkDao_Impl owner;
    public final Bookmark bookmark;

    @Override
    public final Object call() {
        RoomDatabase db = this.owner.database;
        db.beginTransaction();
        try {
            BookmarkDao_Impl$1 adapter = (BookmarkDao_Impl$1) this.owner.insertionAdapter;
            // Reuse the shared statement if it is free, otherwise create a new one.
            SupportSQLiteStatement statement = adapter.acquire();
            // release() receives the statement on both success and failure.
            try {
                adapter.bind(statement, this.bookmark);
                statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            // Reached only when binding and executing both succeeded; an exception skips it and
            // goes straight to endTransaction().
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            // endTransaction() always follows beginTransaction(), whatever happens in between.
            db.endTransaction();
        }
    }

    public BookmarkDao_Impl$3(BookmarkDao_Impl owner, Bookmark bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }
}
