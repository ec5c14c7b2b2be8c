/*
 * Base class that subscribes to a Reducer's state and result streams for a lifecycle owner. It
 * forwards each emission to overridable hooks, all of which are empty by default. It also tracks
 * whether a result is the first one since the last onStart.
 */
package presentation.observer

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.Reducer
import com.zalmefen.presentation.updater.UpdateReason2

abstract class ReducerObserver<T>(
    reducer: Reducer<T>,
    lifecycleOwner: LifecycleOwner
) : ScreenLifecycle {

    /**
     * Starts true, is cleared after the first result is handled, and is reset by onStart. The
     * first result after each start therefore reports true.
     */
    private var firstUpdate: Boolean = true

    /**
     * Observing begins during construction, before any subclass body runs. LiveData delivers
     * values only while the owner is at least started.
     */
    init {
        reducer.states.observe(lifecycleOwner) {
            handleStateChange(it)
        }
        reducer.results.observe(lifecycleOwner) {
            handleResultChange(it)
        }
    }

    private fun handleStateChange(state: Reducer.UiState) {
        onProgressChanged(state.hasProgress)
        onStateUpdated(state.hasProgress, state.updateReason)
    }

    /**
     * onFirstResult runs for every result, not just the first; the flag tells it which case
     * applies. The flag is cleared only after both hooks have run.
     */
    private fun handleResultChange(result: Reducer.UiResult<T>) {
        onFirstResult(result.data, firstUpdate)
        onResultUpdated(result.data, result.updateReason)
        firstUpdate = false
    }

    @Deprecated("")
    open fun onProgressChanged(isProgress: Boolean) {}

    open fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {}

    open fun onResultUpdated(result: T, updateReason: UpdateReason2) {}

    @Deprecated("")
    open fun onFirstResult(result: T, isFirstUpdate: Boolean) {}

    override fun onStart() {
        firstUpdate = true
    }

    override fun onStop() {}
}
