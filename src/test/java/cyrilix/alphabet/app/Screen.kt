package cyrilix.alphabet.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cyrilix.alphabet.app.main.MainActivity
import org.robolectric.shadows.ShadowLooper

/** Test support: reads and taps the started app's screen. */
fun MainActivity.current(): Fragment? =
    supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment

/** Idles the main looper until [done] holds (Room and DataStore answer on their own threads). */
fun waitFor(done: () -> Boolean) {
    repeat(100) { ShadowLooper.idleMainLooper(); if (runCatching(done).getOrDefault(false)) return; Thread.sleep(50) }
    throw AssertionError("condition not reached")
}

fun View.all(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

fun View.texts(): List<String> = all().filterIsInstance<TextView>().map { it.text.toString() }

/** Taps the clickable view holding the text, as a finger on it would. */
fun View.tapText(text: String) {
    var v: View? = all().filterIsInstance<TextView>().first { it.text.toString() == text }
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** Touches the middle of the shown text as a finger would: the window hands the touch to whatever lies there. */
fun View.touchText(text: String) {
    val word = all().filterIsInstance<TextView>().first { it.isShown && it.width > 0 && it.text.toString() == text }
    val at = IntArray(2).also { word.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + word.width / 2f, at[1] + word.height / 2f, 0))
    ShadowLooper.idleMainLooper()
}
