/*
 * Text attribute whose read value has escaped "<" restored.
 */
package norlevia.miniml.core.blocks.attributes

class StringAttribute(name: String) : Attribute<String>(name) {
	override fun getValue(): String? = value?.replace("\\<", "<")
}
