package cyrilix.alphabet.data.user.source;

import androidx.room.EntityInsertionAdapter;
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
        db.c();
        try {
            EntityInsertionAdapter adapter = this.owner.insertionAdapter;
            adapter.a.a();
            // Reuse the shared statement if it is free, otherwise create a new one.
            SupportSQLiteStatement statement;
            if (adapter.b.compareAndSet(false, true)) {
                statement = (SupportSQLiteStatement) adapter.c.getValue();
            } else {
                statement = adapter.a();
            }
            // adapter.c receives the statement on both success and failure.
            try {
                adapter.d(statement, this.bookmark);
                statement.u0();
            } finally {
                adapter.c(statement);
            }
            // Reached only when binding and executing both succeeded; an exception skips it and
            // goes straight to db.f().
            db.h().r0().a0();
            return Unit.a;
        }
        finally {
            // db.f() always follows db.c(), whatever happens in between.
            db.f();
        }
    }

    public BookmarkDao_Impl$3(BookmarkDao_Impl owner, Bookmark bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }
}
