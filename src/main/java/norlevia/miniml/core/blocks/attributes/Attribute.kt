package norlevia.miniml.core.blocks.attributes

/**
 * Attributes are the properties that can be placed inside tags, using the "null:" prefix.
 */
abstract class Attribute<T>(@JvmField var value: T? = null) {
	/**
	 * Subclasses can override this to transform the stored value when it is read.
	 */
	open fun getValue(): T? = value
}
