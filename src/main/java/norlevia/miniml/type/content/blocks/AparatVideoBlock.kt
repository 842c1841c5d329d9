/*
 * Block tagged "aparat" that passes an optional video id up to Block, with null for the two
 * arguments before it, then calls init().
 */
package norlevia.miniml.type.content.blocks

import norlevia.miniml.core.blocks.Block
import norlevia.miniml.core.blocks.BlockType
import norlevia.miniml.core.blocks.Tag

class AparatVideoBlock(
    videoId: String? = null
) : Block<AparatVideoBlock, BlockType.Nothing>(
    TAG,
    null,
    null,
    videoId
) {
    init {
        init()
    }

    companion object {
        @JvmField
        val TAG = Tag.Block<AparatVideoBlock>("aparat", AparatVideoBlock::class)
    }
}
