/*
 * Room entity for a category. It is also a list item keyed by IntConstantSupplier(id, 2) and a
 * hand-written Parcelable. writeToParcel and createFromParcel must stay in step field by field.
 */
package cyrilix.alphabet.data.content

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import suppliers.IntConstantSupplier
import norlevia.master.recyclerview.MasterItem

@Entity
data class Category(
    @PrimaryKey val id: Int,
    val type: Int,
    val position: Int,
    val name: String,
    val caption: String?,
    val icon: String?,
    val middleground: String?,
    val image: String?,
    val lock: Boolean,
    val numberOfItems: Int
) : MasterItem(IntConstantSupplier(id, 2)), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeInt(position)
        dest.writeString(name)
        dest.writeString(caption)
        dest.writeString(icon)
        dest.writeString(middleground)
        dest.writeString(image)
        // lock travels as an int, 1 for true and 0 for false. createFromParcel treats any nonzero
        // value as true.
        dest.writeInt(if (lock) 1 else 0)
        dest.writeInt(numberOfItems)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Values are read in the order they were written. First come the three ints id, type
            // and position, then five strings, then lock and numberOfItems. name must be non-null,
            // or the !! throws.
            return Category(
                id = parcel.readInt(),
                type = parcel.readInt(),
                position = parcel.readInt(),
                name = parcel.readString()!!,
                caption = parcel.readString(),
                icon = parcel.readString(),
                middleground = parcel.readString(),
                image = parcel.readString(),
                lock = parcel.readInt() != 0,
                numberOfItems = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
