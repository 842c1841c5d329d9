/*
 * Maps each row of the category summary query from CategoryDao_Impl.observeCategories into a
 * Category, including that category's article count. It backs a Flow, so call closes its cursor on
 * every run but keeps the bound statement for the next rerun. Columns are read by position, which
 * ties this mapping to the exact column list and order of that SELECT.
 */
package cyrilix.alphabet.data.content.source;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cyrilix.alphabet.data.content.Category;

class CategoryDao_Impl$1 implements Callable<List<Category>> {
    public final CategoryDao_Impl daoImpl;
    public final RoomSQLiteQuery _statement;

    @Override
    public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(this.daoImpl.__db, _statement, false, null);
        try {
            final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item;
                final int _tmpId;
                // Positions 0 to 9 follow the SELECT order: id, type, position, name, caption,
                // icon, middleground, image, lock, number_of_items. Adding or moving a column
                // there shifts every read after it.
                _tmpId = _cursor.getInt(0);
                final int _tmpType;
                _tmpType = _cursor.getInt(1);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(2);
                final String _tmpName;
                _tmpName = _cursor.getString(3);
                final String _tmpCaption;
                // Caption, icon, middleground and image may be NULL and stay null; name is read
                // without a null check.
                if (_cursor.isNull(4)) {
                    _tmpCaption = null;
                } else {
                    _tmpCaption = _cursor.getString(4);
                }
                final String _tmpIcon;
                if (_cursor.isNull(5)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(5);
                }
                final String _tmpMiddleground;
                if (_cursor.isNull(6)) {
                    _tmpMiddleground = null;
                } else {
                    _tmpMiddleground = _cursor.getString(6);
                }
                final String _tmpImage;
                if (_cursor.isNull(7)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(7);
                }
                final boolean _tmpLock;
                final int _tmp;
                _tmp = _cursor.getInt(8);
                // Lock is stored as an integer: 0 gives false, and any other value, for example 1,
                // gives true.
                _tmpLock = _tmp != 0;
                final int _tmpNumberOfItems;
                // The count comes from count(a.id) over a left join, so a category with no
                // articles reads 0 rather than being left out.
                _tmpNumberOfItems = _cursor.getInt(9);
                _item = new Category(_tmpId,_tmpType,_tmpPosition,_tmpName,_tmpCaption,_tmpIcon,_tmpMiddleground,_tmpImage,_tmpLock,_tmpNumberOfItems);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public CategoryDao_Impl$1(CategoryDao_Impl daoImpl, RoomSQLiteQuery _statement) {
        this.daoImpl = daoImpl;
        this._statement = _statement;
    }

    // The query is rerun on every flow emission, so it is released only once the callable is collected.
    @Override
    public final void finalize() {
        this._statement.release();
    }
}
