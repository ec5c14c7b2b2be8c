/*
 * Draws the arbitration title and description held in the request whenever the observed reducer
 * reports an Idle result.
 */
package nordeTec

import androidx.lifecycle.LifecycleOwner
import dialogstate.DialogStateReducer as FinishTaskArbitrationReducer
import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class NordeTecPresenter(
    reducer: FinishTaskArbitrationReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: NordeTecView,
    private val request: TaskFinishedForCreatorArbitrationRequest
) : ReducerObserver<FinishTaskArbitrationReducer.Idle>(reducer, lifecycleOwner) {

    /**
     * The result and reason are ignored. Since the texts come only from the request, every update
     * draws the same content.
     */
    override fun onResultUpdated(result: FinishTaskArbitrationReducer.Idle, updateReason: UpdateReason2) {
        renderFinishInfo()
    }

    private fun renderFinishInfo() {
        // Null texts are shown as empty strings.
        view.setTitle(request.arbitrationScreenTitle.orEmpty())
        view.showDescription(request.arbitrationScreenDescription.orEmpty())
    }
}
