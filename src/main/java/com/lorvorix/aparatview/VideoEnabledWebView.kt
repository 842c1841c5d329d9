/*
 * Lets page script trigger the chrome client's onHideCustomView. Each load adds a JavaScript
 * bridge named _VideoEnabledWebView once, and setting a chrome client enables JavaScript and
 * stores it when it is a VideoEnabledWebChromeClient. Calling the bridge's notifyVideoEnd from
 * script posts the hide to the main thread.
 */
package com.lorvorix.aparatview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

class VideoEnabledWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * Other client types passed to setWebChromeClient leave this unchanged.
     */
    var videoEnabledWebChromeClient: VideoEnabledWebChromeClient? = null
    var jsInterfaceAdded = false

    /**
     * Loads call this first because a bridge reaches only pages loaded after it is added.
     */
    fun addJsInterfaceOnce() {
        if (!jsInterfaceAdded) {
            addJavascriptInterface(JavascriptInterface(), "_VideoEnabledWebView")
            jsInterfaceAdded = true
        }
    }

    override fun loadUrl(url: String) {
        addJsInterfaceOnce()
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        addJsInterfaceOnce()
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        addJsInterfaceOnce()
        super.loadData(data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        addJsInterfaceOnce()
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    inner class JavascriptInterface {
        @Suppress("UNUSED")
        @android.webkit.JavascriptInterface
        fun notifyVideoEnd() {
            // Bridge calls run off the main thread, hence the post; a null client makes it a
            // no-op.
            Handler(Looper.getMainLooper()).post { this@VideoEnabledWebView.videoEnabledWebChromeClient?.onHideCustomView() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebChromeClient(client: WebChromeClient?) {
        settings.javaScriptEnabled = true
        if (client is VideoEnabledWebChromeClient) this.videoEnabledWebChromeClient = client
        super.setWebChromeClient(client)
    }
}
