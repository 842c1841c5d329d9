package norlevia.miniml.core.blocks.attributes

/**
 * Attributes are the properties that can be placed inside tags, as "name:value".
 */
abstract class Attribute<T>(val name: String, @JvmField var value: T? = null) {
	/**
	 * Subclasses can override this to transform the stored value when it is read.
	 */
	open fun getValue(): T? = value
}
