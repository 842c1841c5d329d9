/*
 * A MotionLayout that drives its transition from the scrolling of an enclosing AppBarLayout, so
 * the header animates as the bar collapses.
 */
package cyrilix.alphabet.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsingHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs, 0), AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // The offset runs from 0 down to minus the scroll range, so progress goes from 0 to 1; for
        // example, a range of 200 and an offset of -50 give 0.25.
        progress = -offset.toFloat() / appBarLayout?.totalScrollRange!!
    }

    /**
     * The listener is registered only when the direct parent is an AppBarLayout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }
}
