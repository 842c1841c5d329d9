/*
 * Declares an attribute whose value type is an enum, named at construction.
 */
package norlevia.miniml.core.blocks.attributes

class EnumAttribute<T : Enum<*>>(name: String) : Attribute<T>(name)
