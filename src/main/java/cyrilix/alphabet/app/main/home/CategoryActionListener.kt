/*
 * Extends MasterActionListener with a click callback that gets the clicked Category and a Context;
 * HomeViewModel implements it.
 */
package cyrilix.alphabet.app.main.home

import android.content.Context
import norlevia.master.recyclerview.MasterActionListener
import cyrilix.alphabet.data.content.Category

interface CategoryActionListener : MasterActionListener {
    fun onCategoryClick(context: Context, category: Category)
}
