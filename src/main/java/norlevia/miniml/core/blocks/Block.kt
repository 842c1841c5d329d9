package norlevia.miniml.core.blocks

/**
 * A [Block] is a [MetaBlock] with a single value.
 * So, unlike a [BlockGroup] which can contain multiple [MetaBlock]s, a [Block] can only have a single value.
 */
abstract class Block<Self : Block<Self, T>, T : BlockType> internal constructor(
	tag: Tag.Block<Self>,
	types: Array<T>?,
	type: T? = null,
	var value: String? = null
) : MetaBlock<Self, Tag.Block<Self>, T>(tag, types, type) {
	
	override fun toString(): String {
		// A null value renders as a self-closing tag; any non-null value, even empty, is written
		// between ">" and "</>" with each "<" escaped, so "a<b" becomes "a\<b".
		return if (value != null) "${super.toString()}>${value?.replace("<", "\\<")}</>"
		else "${super.toString()}/>"
	}
}
