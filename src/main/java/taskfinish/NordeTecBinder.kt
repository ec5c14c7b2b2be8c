/*
 * Observes a DialogStateReducer in its Idle state, bound to a lifecycle owner, and fills
 * NordeTecView with the arbitration screen title and description from the request whenever a
 * result arrives.
 */
package taskfinish

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason2
import dialogstate.DialogStateReducer

class NordeTecBinder(
    reducer: DialogStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: NordeTecView,
    private val request: TaskFinishedForExecutorArbitrationRequest
) : ReducerObserver<DialogStateReducer.Idle>(reducer, lifecycleOwner) {

    // ======================================================================
    // Private
    // ======================================================================

    private fun bindView() {
        // Missing texts are shown as empty strings.
        view.setTitle(title = request.arbitrationScreenTitle.orEmpty())
        view.setDescription(description = request.arbitrationScreenDescription.orEmpty())
    }

    /**
     * The result and the update reason are not read; each update redraws both texts from the same
     * request.
     */
    override fun onResultUpdated(
        result: DialogStateReducer.Idle,
        updateReason: UpdateReason2
    ) {
        bindView()
    }
}
