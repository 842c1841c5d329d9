package norlevia.miniml.core.blocks.attributes

class EnumAttribute<T : Enum<*>> : Attribute<T>()
