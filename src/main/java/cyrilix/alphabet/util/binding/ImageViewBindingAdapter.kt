/*
 * Binding adapter for "loadImageFromAsset" that opens the asset stream through XEditor, decodes it
 * into a Drawable and sets it on the ImageView.
 */
package cyrilix.alphabet.util.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import java.io.IOException
import cyrilix.xeditor.XEditor

@BindingAdapter(value = ["loadImageFromAsset"])
fun ImageView.loadImageFromAsset(path: String?) {
    path?.run {
        try {
            XEditor.openAsset(context, path).run {
                setImageDrawable(Drawable.createFromStream(this, null))
                close()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
}
