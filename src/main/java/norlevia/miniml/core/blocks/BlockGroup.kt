/*
 * Keeps nested blocks in insertion order and renders them one after another between its own
 * opening tag and "</>". addBlock admits a block only if its tag is listed by the group's tag.
 */
package norlevia.miniml.core.blocks

import java.util.Collections

/**
 * Unlike [Block], a [BlockGroup] can have one or more values in form of MetaBlocks.
 */
abstract class BlockGroup<Self : BlockGroup<Self, T>, T : BlockType> internal constructor(
	tag: Tag.BlockGroup<Self>,
	blocks: Array<MetaBlock<*, *, *>>
) : MetaBlock<Self, Tag.BlockGroup<Self>, T>(tag, null, null) {
	
	private val _blocks: MutableList<MetaBlock<*, *, *>> = blocks.toMutableList()
	/**
	 * Live read-only view, so blocks added later through addBlock appear here.
	 */
	val blocks: List<MetaBlock<*, *, *>> = Collections.unmodifiableList(_blocks)
	
	fun addBlock(block: MetaBlock<*, *, *>) {
		if (!tag.tags.contains(block.tag))
			throw IllegalArgumentException("Block ${block.tag.label} is not a supported block of ${tag.label}")
		_blocks.add(block)
	}
	
	fun blockCount() = blocks.size
	
	/**
	 * An empty group renders as a self-closing tag ending in "/>".
	 */
	override fun toString(): String =
		if (blocks.isNotEmpty()) "${super.toString()}>${blocks.joinToString("") { it.toString() }}</>"
		else "${super.toString()}/>"
}
