/*
 * A function bound to an activity. Kind 0 starts a given Intent, kind 1 runs an extension lambda
 * on the activity, and any other kind starts the activity for a given KClass.
 */
package norlevia.master

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

class ActivityLauncher(
        private val activity: FragmentActivity,
        private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val intent = p1 as Intent
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, "برنامه‌ای برای باز کردن این لینک وجود ندارد.", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val action = p1 as FragmentActivity.() -> Unit
                action(activity)
            }
            else -> {
                val clazz = p1 as KClass<out Any?>
                activity.startActivity(Intent(activity, clazz.java))
            }
        }
        return Unit
    }
}
