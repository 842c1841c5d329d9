/*
 * A one-argument function whose branch is fixed by kind at construction, with target as the object
 * it acts on. Only kind 1 returns a value, a list entry picked by a regex match. Every other kind
 * runs a side effect and returns Unit.
 */
package norlevia.master

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ir.myket.billingclient.util.ServiceIAB
import cyrilix.alphabet.app.article.ArticleFragment
import cyrilix.alphabet.app.main.category.CategoryFragment
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.plugins.InAppPurchase

class ActionDispatcher(
        private val kind: Int,
        private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val action = p1 as Fragment.() -> Unit
                action(target as Fragment)
            }
            1 -> {
                // For a match of one marker character followed by 2, drop(1) leaves 2 and list[2]
                // is returned. A non-numeric remainder or an index past the list's end throws.
                val result = p1 as MatchResult
                val list = target as List<CharSequence>
                // The placeholder's index follows its leading marker character
                return list[result.value.drop(1).toInt()]
            }
            2 -> {
                p1 as Boolean
                (target as ArticleFragment).startPostponedEnterTransition()
            }
            3 -> {
                p1 as Boolean
                (target as CategoryFragment).startPostponedEnterTransition()
            }
            else -> {
                val origin = p1 as Unit
                val appCompatActivity: FragmentActivity = (target as HomeFragment).requireActivity()
                val helper = InAppPurchase.mHelper
                val sku = InAppPurchase.sku
                helper.a("launchPurchaseFlow")
                val iab = helper.b
                // The purchase is launched only when the helper's b is a ServiceIAB whose k is
                // false; otherwise nothing happens. requireActivity above throws if the fragment
                // is not attached.
                if (iab is ServiceIAB && !iab.k) {
                    iab.h(helper.c, appCompatActivity, sku) { _, _ -> }
                }
            }
        }
        return Unit
    }
}
