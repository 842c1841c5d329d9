/*
 * A round-trip test writes an Article and a Category to a Parcel and reads them back with their
 * CREATOR, checking the copy equals the original, including null fields.
 */
package cyrilix.alphabet.data.content

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Articles and categories travel to the next screen as navigation arguments, through a Parcel. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    /**
     * After the write the position sits at the end, so it is reset to zero before reading; the
     * parcel is recycled once the copy exists.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun articleAndCategoryComeBackEqual() {
        // Two null fields check that nulls survive the trip too.
        val article = Article(5, 6, 2, 7, "خانه", null, "assets/images/a.png", Date(1700000000000))
        assertEquals(article, roundTrip(article, Article.CREATOR))
        val category = Category(3, 4, 5, "داستان‌ها", "c", null, "m", "i", true, 2)
        assertEquals(category, roundTrip(category, Category.CREATOR))
    }
}
