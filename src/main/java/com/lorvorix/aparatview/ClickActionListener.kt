package com.lorvorix.aparatview

import android.view.View

/**
 * Action 0 expects the full-screen dialog, and any other a no-argument function.
 * A mismatched `that` throws ClassCastException.
 */
class ClickActionListener(val action: Int, val that: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (that as VideoEnabledFullScreenDialog).let {
                it.dismissCallback()
                it.dismiss()
            }

            else -> (that as () -> Unit).let {
                it.invoke()
            }
        }
    }
}
