/*
 * Checks under Robolectric that a page's full-screen request opens the dialog with the video
 * inside its container. It also checks that each of three exits closes the dialog and calls the
 * engine's hide callback exactly once. The exits are the back key, a click on the dismiss area and
 * the page's notifyVideoEnd. Each round opens full screen, leaves, drains the main looper and
 * checks the result.
 */
package com.lorvorix.aparatview

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import cyrilix.alphabet.product.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AparatViewTest {
    @Test
    fun fullScreenShowsDialogAndBackDismissAreaAndVideoEndLeaveIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val aparat = AparatView(activity).apply { setVideoId("ap0002") }
        assertTrue(shadowOf(aparat.webView).lastLoadedUrl.contains("/ap0002/"))
        val page = shadowOf(aparat.webView).getJavascriptInterface("_VideoEnabledWebView")
            as VideoEnabledWebView.JavascriptInterface
        var hidden = 0
        // The web engine's part: the page asks for full screen with its video view.
        fun fullScreen(): VideoEnabledFullScreenDialog {
            val video = View(activity)
            aparat.webView.videoEnabledWebChromeClient!!.onShowCustomView(video) { hidden++ }
            val dialog = ShadowDialog.getLatestDialog() as VideoEnabledFullScreenDialog
            assertTrue(dialog.isShowing)
            // The video's parent is the FrameLayout wrapper, and that wrapper's parent must be the
            // dialog's full-screen container.
            assertSame(dialog.findViewById(R.id.dvef_fullscreenContainer), video.parent.parent)
            return dialog
        }
        val leaves = listOf<(VideoEnabledFullScreenDialog) -> Unit>(
            { it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) },
            { it.findViewById<View>(R.id.dvef_dismissArea).performClick() },
            { page.notifyVideoEnd() },
        )
        leaves.forEachIndexed { i, leave ->
            val dialog = fullScreen()
            leave(dialog)
            ShadowLooper.idleMainLooper()
            assertFalse(dialog.isShowing)
            // hidden accumulates across rounds, so round i must leave it at i + 1: one callback
            // per exit, and never two.
            assertEquals(i + 1, hidden)
        }
    }
}
