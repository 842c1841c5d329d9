package norlevia.miniml.type.content.blocks

import norlevia.miniml.core.blocks.Block
import norlevia.miniml.core.blocks.BlockType
import norlevia.miniml.core.blocks.Tag

/**
 * A text block: `<text:Title>`, `<text:Subtitle>`, or untyped `<text>` for body text.
 */
class TextBlock(
    type: Type? = null,
    text: String? = null
) : Block<TextBlock, TextBlock.Type>(
    TAG,
    Type.values(),
    type,
    text
) {
    /**
     * Runs after the base constructor, so the tag, type and text are already set.
     */
    init {
        init()
    }

    enum class Type : BlockType {
        Title,
        Subtitle;

        override val typeName: String
            get() = name
    }

    companion object {
        @JvmField
        val TAG = Tag.Block<TextBlock>("text", TextBlock::class)
    }
}
