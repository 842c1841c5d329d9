/*
 * Keeps the open full-screen dialog and the web engine's hide callback between onShowCustomView
 * and onHideCustomView. Showing wraps the engine's view in a new FrameLayout. The dialog gets a
 * dismiss hook and a back-key listener, and both route to onHideCustomView. Hiding clears the
 * dialog field before dismissing, so a repeated call finds null and returns without invoking the
 * callback a second time.
 */
package com.lorvorix.aparatview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.webkit.WebChromeClient

/**
 * Shows the page's full-screen video in a VideoEnabledFullScreenDialog; back, the dismiss area and
 * the page's notifyVideoEnd leave it through onHideCustomView.
 */
class VideoEnabledWebChromeClient(val context: Context) : WebChromeClient() {
    var fullScreenDialog: VideoEnabledFullScreenDialog? = null
    var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        customViewCallback = callback
        val videoView = FrameLayout(context).apply { addView(view) }
        fullScreenDialog = VideoEnabledFullScreenDialog(context, videoView) { onHideCustomView() }.apply {
            setOnKeyListener(BackKeyListener(this@VideoEnabledWebChromeClient))
            show()
        }
    }

    override fun onHideCustomView() {
        fullScreenDialog?.let {
            fullScreenDialog = null
            it.dismiss()
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }
    }
}
