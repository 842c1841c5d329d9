/*
 * Defines the top-level content group, which has no block type and accepts text, image, video,
 * audio, Aparat video and YouTube video blocks. Each constructor path registers an empty attribute
 * set.
 */
package norlevia.miniml.type.content

import norlevia.miniml.core.blocks.BlockGroup
import norlevia.miniml.core.blocks.BlockType
import norlevia.miniml.core.blocks.MetaBlock
import norlevia.miniml.core.blocks.Tag
import norlevia.miniml.type.content.blocks.AparatVideoBlock
import norlevia.miniml.type.content.blocks.AudioBlock
import norlevia.miniml.type.content.blocks.ImageBlock
import norlevia.miniml.type.content.blocks.TextBlock
import norlevia.miniml.type.content.blocks.VideoBlock
import norlevia.miniml.type.content.blocks.YouTubeVideoBlock

/**
 * [MinimlContent] has no [BlockType].
 */
class MinimlContent(blocks: Array<MetaBlock<*, *, *>>) : BlockGroup<MinimlContent, BlockType.Nothing>(
	TAG,
	blocks
) {
	
	constructor() : this(arrayOf())
	
	init {
		// With no arguments the group has zero attributes, so toString prints none and
		// setAttribute always rejects names.
		init()
	}
	
	companion object {
		/**
		 * One shared tag for every instance, whose label is fixed to "content", so output starts
		 * with "<content".
		 */
		val TAG: Tag.BlockGroup<MinimlContent> = Tag.BlockGroup(
			MinimlContent::class,
			// Blocks supported in the content
			arrayOf(
				TextBlock.TAG,
				ImageBlock.TAG,
				VideoBlock.TAG,
				AudioBlock.TAG,
				AparatVideoBlock.TAG,
				YouTubeVideoBlock.TAG
			)
		)
	}
}
