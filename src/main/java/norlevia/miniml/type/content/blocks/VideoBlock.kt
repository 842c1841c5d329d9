/*
 * Block tagged "video" holding an optional source; like the other media blocks it uses
 * BlockType.Nothing and calls init() when built.
 */
package norlevia.miniml.type.content.blocks

import norlevia.miniml.core.blocks.Block
import norlevia.miniml.core.blocks.BlockType
import norlevia.miniml.core.blocks.Tag

class VideoBlock(
    source: String? = null
) : Block<VideoBlock, BlockType.Nothing>(
    TAG,
    null,
    null,
    source
) {
    init {
        init()
    }

    companion object {
        @JvmField
        val TAG = Tag.Block<VideoBlock>("video", VideoBlock::class)
    }
}
