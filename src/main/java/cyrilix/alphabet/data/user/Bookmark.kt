package cyrilix.alphabet.data.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A bookmarked article: bookmarkedId is the article's id, date when it was bookmarked.
 */
@Entity(tableName = "bookmark")
data class Bookmark(
    @PrimaryKey @JvmField val bookmarkedId: Int,
    @JvmField val date: Date = Date()
)
