package cyrilix.alphabet.data.user.source;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
        db.c();
        try {
            EntityDeletionOrUpdateAdapter adapter = this.owner.deletionAdapter;
            adapter.a.a();
            // Reuse the shared statement if it is free, otherwise create a new one.
            SupportSQLiteStatement statement;
            if (adapter.b.compareAndSet(false, true)) {
                statement = (SupportSQLiteStatement) adapter.c.getValue();
            } else {
                statement = adapter.a();
            }
            // adapter.c receives the statement whether or not binding or executing throws.
            try {
                adapter.d(statement, this.bookmark);
                statement.t();
            } finally {
                adapter.c(statement);
            }
            // Skipped when binding or executing throws; db.f() below still runs.
            db.h().r0().a0();
            return Unit.a;
        }
        finally {
            // Pairs with db.c() above on every path.
            db.f();
        }
    }

    public BookmarkDao_Impl$4(BookmarkDao_Impl owner, Bookmark bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }
}
