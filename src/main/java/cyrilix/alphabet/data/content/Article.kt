/*
 * Room entity for an article row. It is also a list item keyed by IntConstantSupplier(id, 0) and a
 * Parcelable, so it can travel in navigation Bundles.
 */
package cyrilix.alphabet.data.content

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import suppliers.IntConstantSupplier
import norlevia.master.recyclerview.MasterItem
import java.util.Date

@Entity
data class Article(
    @PrimaryKey val id: Int,
    val contentId: Int,
    val categoryId: Int,
    val position: Int,
    val title: String,
    val caption: String?,
    val image: String?,
    val modified: Date
) : MasterItem(IntConstantSupplier(id, 0)), Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in the exact order createFromParcel reads them. Adding or reordering a
     * field means changing both methods, or values land in the wrong properties. The modified Date
     * goes through writeSerializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(contentId)
        dest.writeInt(categoryId)
        dest.writeInt(position)
        dest.writeString(title)
        dest.writeString(caption)
        dest.writeString(image)
        dest.writeSerializable(modified)
    }

    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // title is non-null, so a null string read back here throws.
            return Article(
                id = parcel.readInt(),
                contentId = parcel.readInt(),
                categoryId = parcel.readInt(),
                position = parcel.readInt(),
                title = parcel.readString()!!,
                caption = parcel.readString(),
                image = parcel.readString(),
                modified = parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }
}
