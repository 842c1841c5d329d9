package norlevia.master

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Each event field below is a separate one-slot channel from this ViewModel to a lifecycle owner,
 * carrying any value.
 */
abstract class MasterViewModel : ViewModel() {

    val items = ArrayList<Any?>()

    // Registered by MasterFragment with the activity's result registry for the view's lifecycle
    val resultContracts = ArrayList<ResultContract<Any?, Any?>>()

    val stateEvent = ViewModelEvent<Any?>()

    val refreshEvent = ViewModelEvent<Any?>()

    val clickEvent = ViewModelEvent<Any?>()

    val errorEvent = ViewModelEvent<Any?>()

    val successEvent = ViewModelEvent<Any?>()

    val dataEvent = ViewModelEvent<Any?>()

    val cancelEvent = ViewModelEvent<Any?>()

    val retryEvent = ViewModelEvent<Any?>()

    val loadingEvent = ViewModelEvent<Any?>()

    val navigateEvent = ViewModelEvent<Any?>()

    val messageEvent = ViewModelEvent<Any?>()

    val dialogEvent = ViewModelEvent<Any?>()

    val resultEvent = ViewModelEvent<Any?>()

    val openEvent = ViewModelEvent<Any?>()

    val closeEvent = ViewModelEvent<Any?>()

    val selectEvent = ViewModelEvent<Any?>()

    val updateEvent = ViewModelEvent<Any?>()

    val deleteEvent = ViewModelEvent<Any?>()

    val saveEvent = ViewModelEvent<Any?>()

    val finishEvent = ViewModelEvent<Any?>()

    inner class ViewModelEvent<T> {

        // Null means nothing is pending. A StateFlow keeps only its latest value, so two emits
        // before collection deliver only the second.
        val flow = MutableStateFlow<T?>(null)

        // Delivers each non-null value once while the owner is started, then clears it
        fun observe(
            lifecycleOwner: LifecycleOwner,
            action: (value: T) -> Any?
        ) {
            lifecycleOwner.lifecycleScope.launch {
                // Collection pauses below STARTED. A value emitted meanwhile stays in the flow and
                // is delivered on restart.
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        it?.let {
                            action(it)
                            // Without this reset, emitting a value equal to the current one would
                            // be ignored by StateFlow and never delivered again. A value sent while
                            // the action ran is newer and stays to be delivered.
                            flow.compareAndSet(it, null)
                        }
                    }
                }
            }
        }

        fun send(value: T) {
            // Emits run in viewModelScope, so nothing is delivered once the ViewModel is cleared.
            viewModelScope.launch {
                flow.emit(value)
            }
        }

        fun post(value: T) {
            viewModelScope.launch {
                flow.emit(value)
            }
        }
    }

    class ResultContract<I, O>(
        val key: String,
        val contract: ActivityResultContract<I, O>,
        val onActivityResult: (FragmentActivity, O) -> Unit
    ) {
        // Set when registered; launches the contract
        var launcher: ActivityResultLauncher<I>? = null
    }
}
