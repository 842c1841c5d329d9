/*
 * Room type converter that maps a stored epoch-millisecond Long to a Date, and null to null.
 */
package cyrilix.alphabet.util.data

import androidx.room.TypeConverter
import java.util.Date

object RoomConverters {
    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
}
