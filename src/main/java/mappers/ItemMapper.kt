/*
 * Each branch casts its input to the type that kind expects, so an input of another type, or null,
 * throws instead of returning a fallback.
 */
package mappers

import norlevia.master.recyclerview.MasterItem
import norlevia.miniml.core.blocks.BlockType
import norlevia.miniml.core.blocks.MetaBlock

import cyrilix.alphabet.app.article.BlockAdapter
import cyrilix.alphabet.app.main.home.CategoryMasterAdapter
import cyrilix.alphabet.data.content.Category

/**
 * Maps items, blocks and categories to keys or view types; [kind] selects the mapping.
 */
class ItemMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // The cast only checks the type; every MasterItem maps to 0.
            o as MasterItem
            0
        }

        1 -> (o as MetaBlock<*, *, *>).toString()

        2 -> (o as BlockType).typeName

        // The when is exhaustive over the listed wrapper subtypes, giving view types 0 to 5.
        3 -> when (o as BlockAdapter.BlockWrapper<*>) {
            is BlockAdapter.BlockWrapper.TextBlockWrapper -> 0
            is BlockAdapter.BlockWrapper.ImageBlockWrapper -> 1
            is BlockAdapter.BlockWrapper.VideoBlockWrapper -> 2
            is BlockAdapter.BlockWrapper.AudioBlockWrapper -> 3
            is BlockAdapter.BlockWrapper.YouTubeVideoBlockWrapper -> 4
            is BlockAdapter.BlockWrapper.AparatVideoBlockWrapper -> 5
        }

        else -> {
            o as Category
            val style = CategoryMasterAdapter.customizations["item-style"]
            // Only the style "RP" gives 1; "LP", any other value or a missing key gives 0.
            if (style == "LP" || style != "RP") 0 else 1
        }
    }

}
