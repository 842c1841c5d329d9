/*
 * Forwards the dialog's back key to the chrome client's onHideCustomView.
 */
package com.lorvorix.aparatview

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val chromeClient: VideoEnabledWebChromeClient) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) chromeClient.onHideCustomView()
        // Every key is reported consumed, including non-back keys.
        return true
    }
}
