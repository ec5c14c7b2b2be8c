/*
 * Fills in the dialog's description text each time the reducer publishes a state. The state's
 * contents are never read: the text comes only from the request's executor state, executor names
 * and task name, goes through string resources, and is then passed to the view.
 */
package cyvotec

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedRequest
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedRequest.ExecutorState
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.NameFormatter
import emptystate.reducer.EmptyStateReducer
import pelvaLio.navigation.FinishTaskSelectIsCompletedStringRes
import presentation.observer.ReducerObserver

class FinishDialogPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FinishDialogView,
    private val request: FinishTaskSelectIsCompletedRequest,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<EmptyStateReducer.State>(reducer, lifecycleOwner) {

    /**
     * Every update, whatever its reason, rebuilds the description and shows it again.
     */
    override fun onResultUpdated(result: EmptyStateReducer.State, updateReason: UpdateReason2) {
        displayDescription()
    }

    private fun displayDescription() {
        // The when is an expression over the ExecutorState enum with no else, so adding a new enum
        // value stops compilation here until a branch is added.
        val description = when (request.executorState) {
            // With an unknown executor state, the common text gets only the task name and no
            // executor name.
            ExecutorState.UNKNOWN -> {
                resourcesManager.getString(
                    FinishTaskSelectIsCompletedStringRes.TEXT_DIALOG_COMMON_DESCRIPTION,
                    request.taskName
                )
            }
            // The completed and uncompleted texts take the abbreviated executor name first and the
            // task name second; the format string receives the arguments in that order.
            ExecutorState.COMPLETED -> {
                resourcesManager.getString(
                    FinishTaskSelectIsCompletedStringRes.TEXT_DIALOG_COMPLETED_TASK,
                    NameFormatter.abbreviateName(
                        firstName = request.executorFirstName,
                        lastName = request.executorLastName
                    ),
                    request.taskName
                )
            }
            ExecutorState.UNCOMPLETED -> {
                resourcesManager.getString(
                    FinishTaskSelectIsCompletedStringRes.TEXT_DIALOG_UNCOMPLETED_TASK,
                    NameFormatter.abbreviateName(
                        firstName = request.executorFirstName,
                        lastName = request.executorLastName
                    ),
                    request.taskName
                )
            }
        }
        view.showDescription(description)
    }
}
