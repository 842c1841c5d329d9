package com.lorvorix.aparatview

import android.view.View

import com.google.android.material.datepicker.MaterialDatePicker

import cyrilix.alphabet.product.R

/**
 * Action 0 expects the full-screen dialog, 1 a date picker, and any other a no-argument function.
 * A mismatched `that` throws ClassCastException.
 */
class ClickActionListener(val action: Int, val that: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (that as VideoEnabledFullScreenDialog).let {
                it.dismissAction()
                it.dismiss()
            }

            1 -> (that as MaterialDatePicker<*>).let {
                it.Q0.isEnabled = it.e0().k()
                it.O0.toggle()
                // Input mode 1 is text input, 0 is calendar input.
                val newInputMode = if (it.D0 == 1) 0 else 1
                // Any current mode other than 1 switches to text input.
                it.D0 = newInputMode
                val buttonTextResId: Int = when (newInputMode) {
                    1 -> R.string.mtrl_picker_toggle_to_calendar_input_mode
                    else -> R.string.mtrl_picker_toggle_to_text_input_mode
                }
                it.O0.contentDescription = it.O0.context.getString(buttonTextResId)
                it.i0()
            }

            else -> (that as () -> Unit).let {
                it.invoke()
            }
        }
    }
}
