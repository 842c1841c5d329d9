/*
 * Contract for views that accept a map of string customization keys and values.
 */
package cyrilix.xstyler

interface CustomizableView {
    var customizations: Map<String, String>
}
