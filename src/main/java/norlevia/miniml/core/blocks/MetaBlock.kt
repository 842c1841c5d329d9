package norlevia.miniml.core.blocks

import norlevia.miniml.core.blocks.attributes.Attribute
import norlevia.miniml.core.blocks.attributes.EnumAttribute
import norlevia.miniml.core.blocks.attributes.StringAttribute

/**
 * These are the abstract definition of blocks available in the Miniml language.
 * Each [MetaBlock] has a [String] parameter called name, values with the character "<" escaped,
 * and a number of attributes placed in the tag.
 *
 * A [MetaBlock] can be a [Block] itself *if* it contains a value,
 * or it can be a [BlockGroup] if it has multiple nested [MetaBlock].
 *
 */
abstract class MetaBlock<Self : MetaBlock<Self, TAG, T>, TAG : Tag<TAG, Self>, T : BlockType> internal constructor(
	tag: Tag<TAG, Self>,
	private val types: Array<T>? = null,
	var type: T? = null
) {
	/**
	 * This cast is unchecked because the constructor takes the base Tag type, so subclasses must
	 * pass an instance of TAG.
	 */
	val tag = tag as TAG
	
	private val name = tag.label
	/**
	 * Each [MetaBlock] has zero or more attributes, placed in the tag as "name:value".
	 * The attributes are initialized in the init method.
	 */
	private var _attributes: Array<out Attribute<*>>? = null
	/**
	 * This throws until init has been called, so subclasses must call init before toString or
	 * setAttribute is used.
	 */
	val attributes: Array<out Attribute<*>>
		get() = _attributes
			?: throw IllegalStateException("Attributes are not initialized by Block Class ${javaClass.simpleName}")
	
	/**
	 * Applies an attribute to this block.
	 * Throws exceptions if names or values are incorrect.
	 */
	fun setAttribute(name: String, value: String) {
		var selectedAttr: Attribute<*>? = null
		
		for (attribute in attributes) {
			val attributeName = attribute.name
			if (attributeName == name) {
				selectedAttr = attribute
				break
			}
		}
		selectedAttr
			?: throw IllegalArgumentException("Attribute $name is not one of Block ${this.name} attributes")
		
		when (selectedAttr) {
			// Escaping the "<" character to "\<" in its value.
			is StringAttribute -> selectedAttr.value = value.replace("<", "\\<")
			
			is EnumAttribute<*> -> try {
				// No enum value can be resolved for the attribute
				throw NullPointerException()
			} catch (e: IllegalArgumentException) {
				throw IllegalArgumentException("Value $value is not a valid enum name for attribute $name")
			}
			
			else -> throw NoWhenBranchMatchedException()
		}
	}
	
	/**
	 * A null name clears the type, but it still throws when this block has no types array.
	 */
	fun setType(typeName: String?) {
		if (types == null) throw IllegalStateException("Block $name does not have any types")
		
		if (typeName == null) {
			type = null
			return
		}
		
		// This local shadows the type property. The match is stored in this.type only after the
		// null check below.
		var type: BlockType? = null
		
		for (t in types)
			if (t.typeName == typeName) {
				type = t
				break
			}
		@Suppress("UNCHECKED_CAST")
		type = type as T?
		
		type ?: throw IllegalArgumentException(
			"Type $typeName is not on of ${types.joinToString { it.typeName ?: "null" }}"
		)
		this.type = type
	}
	
	/**
	 * For example, the name "text", type "Bold" and attribute id "x" give "<text:bold id:x".
	 * Only the first character of the type name is lowercased.
	 */
	override fun toString(): String {
		val builder = StringBuilder("<$name")
		
		type?.run {
			var typeName = this.typeName!!
			typeName = typeName.replaceFirstChar(Char::lowercase)
			builder.append(":" + typeName)
		}
		attributes.forEach {
			// Attributes whose value is null are left out.
			if (it.getValue() != null) builder.append(" ${it.name}:${it.getValue()}")
		}
		return builder.toString()
	}
	
	/**
	 * Each call replaces any attributes set before.
	 */
	fun init(vararg attributes: Attribute<*>) {
		_attributes = attributes
	}
}
