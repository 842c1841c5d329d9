/*
 * A value holding a view's type, id, x, y, width, height and optional default attribute values;
 * @Keep protects it from code shrinking.
 */
package cyrilix.xeditor.internal.app.activity

import androidx.annotation.Keep

@Keep
data class EditableViewProperties(
    val type: String,
    val id: String,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val defaultAttributesValues: Map<String, String>?,
)
