package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.jvm.functions.Function4

/**
 * An [android.database.sqlite.SQLiteDatabase.CursorFactory] implementation. For [a] == 0 the
 * arguments of the [SupportSQLiteQuery] held in [b] are bound to the query before a cursor is
 * created; otherwise cursor creation is delegated to the function held in [b].
 */
class a_2(
    val a: Int,
    val b: Any?
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?,
        editTable: String?, query: SQLiteQuery?): Cursor {
        when (a) {
            0 -> {
                (b as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
                return (SQLiteCursor(masterQuery, editTable, query))
            }

            else -> {
                // Any nonzero a requires b to hold this four-argument function, whose result is
                // returned unchanged as the cursor.
                val function = b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
                return (function.invoke(db, masterQuery, editTable, query))
            }
        }
    }

}
