/*
 * Room entity pairing an id with MinimlContent and availableImageId, used as a MasterItem.
 */
package cyrilix.alphabet.data.content

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import suppliers.IntConstantSupplier
import norlevia.master.recyclerview.MasterItem
import norlevia.miniml.type.content.MinimlContent

@Entity
data class ArticleContent(
    @PrimaryKey val id: Int,
    val minimlContent: MinimlContent,
    val availableImageId: Int
) : MasterItem(IntConstantSupplier(id, 1)) {

    /**
     * Room does not use this constructor. It gives id 0, empty content and image id 1.
     */
    @Ignore
    constructor() : this(0, MinimlContent(), 1)
}
