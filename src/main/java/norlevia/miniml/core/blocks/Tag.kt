package norlevia.miniml.core.blocks

import kotlin.reflect.KClass

/**
 * Each tag is the label of a given [MetaBlock].
 *
 * [blockClass] is the runtime kotlin class of the block implementation.
 */
abstract class Tag<Self: Tag<Self, T>, T: MetaBlock<T, Self, *>> internal constructor(
	val label: String,
	val blockClass: KClass<*>
) {
	class Block<T : norlevia.miniml.core.blocks.Block<T, *>> internal constructor(
		name: String,
		blockClass: KClass<*>
	) : Tag<Block<T>, T>(name, blockClass)

	/**
	 * [BlockGroups][BlockGroup] can have nested [BlockGroup]s, unlike [Block][norlevia.miniml.core.blocks.Block]s.
	 */
	class BlockGroup<T : norlevia.miniml.core.blocks.BlockGroup<T, *>> internal constructor(
		blockClass: KClass<*>,
		tags: Array<Tag<*, *>>
	) : Tag<BlockGroup<T>, T>("content", blockClass) {
		/**
		 * The array is copied, so later changes to the caller's array don't alter the accepted
		 * tags.
		 */
		val tags = tags.copyOf()

		val repeatsSelf = false

		/**
		 * Collects this tag followed by its nested tags, with nested groups flattened.
		 */
		val flattenedTags: ArrayList<Tag<*, *>>
			get() {
				// The list always starts with this tag. A group with no nested tags yields only
				// itself.
				val list = arrayListOf<Tag<*, *>>(this)
				if (tags.isEmpty()) return list

				if (repeatsSelf) list.add(this)
				else tags.first().let { if (it is BlockGroup<*>) list.addAll(it.flattenedTags) else list.add(it) }

				// The tags after the first are added in order, and nested groups are expanded
				// recursively.
				tags.drop(1).forEach {
					if (it is Block<*>) list.add(it)
					else if (it is BlockGroup<*>) list.addAll(it.flattenedTags)
					else throw NoWhenBranchMatchedException()
				}

				return list
			}
	}
}
