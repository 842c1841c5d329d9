/*
 * Holds one activity's view styles, keyed by view id name.
 */
package cyrilix.xstyler.internal.style

class ActivityStyle(val viewStyles: MutableMap<String, ViewStyle>)
