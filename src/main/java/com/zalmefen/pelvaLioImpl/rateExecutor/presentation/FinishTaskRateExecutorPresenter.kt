/*
 * Renders reducer state for the rate-executor dialog: each update sets a description built from
 * the fixed screen request and a rating taken from the state. The description text is chosen by
 * the executor's state, using string resources filled with the task name and, for COMPLETED or
 * UNCOMPLETED, an abbreviated executor name.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.pelvaLio.FinishTaskRateExecutorRequest
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.FinishTaskRateExecutorReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.NameFormatter
import presentation.observer.ReducerObserver
import pelvaLio.navigation.StringRes
import app.resources.ResourceProvider

class FinishTaskRateExecutorPresenter(
    reducer: FinishTaskRateExecutorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FinishTaskRateExecutorView,
    private val request: FinishTaskRateExecutorRequest,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<FinishTaskRateExecutorReducer.State>(reducer, lifecycleOwner) {

    /**
     * The when is an expression over the enum, so adding an ExecutorState value fails to compile
     * until it gets a string here; COMPLETED and UNCOMPLETED pass the same arguments and differ
     * only in the resource.
     */
    private fun buildDescription() = when (request.executorState) {
        FinishTaskRateExecutorRequest.ExecutorState.UNKNOWN ->
            resourcesManager.getString(StringRes.descriptionUnknown, request.taskName)
        FinishTaskRateExecutorRequest.ExecutorState.COMPLETED ->
            resourcesManager.getString(
                StringRes.descriptionCompleted,
                NameFormatter.abbreviateName(request.executorFirstName, request.executorLastName),
                request.taskName
            )
        FinishTaskRateExecutorRequest.ExecutorState.UNCOMPLETED ->
            resourcesManager.getString(
                StringRes.descriptionUncompleted,
                NameFormatter.abbreviateName(request.executorFirstName, request.executorLastName),
                request.taskName
            )
    }

    /**
     * The description is rebuilt on every update. Any result other than Success shows a rating of 0.
     */
    override fun onResultUpdated(result: FinishTaskRateExecutorReducer.State, updateReason: UpdateReason2) {
        view.setDescription(buildDescription())
        when (result) {
            is FinishTaskRateExecutorReducer.State.Success -> view.setRating(result.rating)
            else -> view.setRating(0)
        }
    }

}
