/*
 * Block tagged "img" that passes its optional path up to Block in the same argument slot the other
 * media blocks use, then calls init().
 */
package norlevia.miniml.type.content.blocks

import norlevia.miniml.core.blocks.Block
import norlevia.miniml.core.blocks.BlockType
import norlevia.miniml.core.blocks.Tag

class ImageBlock(
    path: String? = null
) : Block<ImageBlock, BlockType.Nothing>(
    TAG,
    null,
    null,
    path
) {
    init {
        init()
    }

    companion object {
        @JvmField
        val TAG = Tag.Block<ImageBlock>("img", ImageBlock::class)
    }
}
