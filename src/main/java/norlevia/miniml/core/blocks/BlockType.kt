package norlevia.miniml.core.blocks

/**
 * Every block type should implement this interface.
 */
interface BlockType {
	
	/**
	 * The name of this block type. A [BlockType.Nothing] has a null [typeName].
	 */
	val typeName: String?
	
	class Nothing : BlockType {
		// This is always null, so setType can never select this type by name.
		override val typeName: String?
			get() = null
	}
}
