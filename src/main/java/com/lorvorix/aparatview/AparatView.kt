package com.lorvorix.aparatview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * Shows an Aparat video's embed page in a VideoEnabledWebView that can go full screen.
 */
class AparatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /** The embed page's address; %s is the video id. */
        var embedUrl = "https://www.aparat.com/video/video/embed/videohash/%s/vt/frame"
    }

    val webView = VideoEnabledWebView(context, null).also {
        it.webViewClient = WebViewClient()
        it.webChromeClient = VideoEnabledWebChromeClient(context)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** A null id clears the page. */
    fun setVideoId(videoId: String?) {
        webView.loadUrl(if (videoId == null) "about:blank" else embedUrl.format(videoId))
    }
}
