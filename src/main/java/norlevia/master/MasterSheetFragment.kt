package norlevia.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class MasterSheetFragment : BottomSheetDialogFragment() {

    /**
     * Constant value represent no layout for the sheet fragment.
     */
    companion object {
        /**
         * Android never assigns resource id 0, so it marks the absence of a layout.
         */
        const val NO_LAYOUT = 0
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        throw NullPointerException()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // the view data binding of the sheet is never initialized
        throw UninitializedPropertyAccessException("lateinit property viewDataBinding has not been initialized")
    }
}
