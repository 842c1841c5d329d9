package cyrilix.xstyler.internal.style

/**
 * attributes: attribute name to string value; extras: decoded values by attribute name, such as the
 * Bitmap of "src".
 */
class ViewStyle(val attributes: MutableMap<String, String>, val extras: MutableMap<String, Any>)
