/*
 * Implements the category DAO: observeCategories exposes a Flow of every category with its article
 * count, sorted by position.
 */
package cyrilix.alphabet.data.content.source;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

public final class CategoryDao_Impl implements CategoryDao {
  public final RoomDatabase __db;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flow observeCategories() {
    // Grouping by c.id after the left join gives one row per category, and count(a.id) skips the
    // null article row of an empty category.
    final String _sql = "SELECT c.id,c.type,c.position,c.name,c.caption,c.icon,c.middleground,c.image,c.lock, count(a.id) as number_of_items FROM category c\nleft join article a on a.category_id = c.id group by c.id ORDER BY c.position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because adding or removing an article changes the counts.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"category","article"}, new CategoryDao_Impl$1(this, _statement));
  }
}
