/*
 * Holds, across configuration changes, the dependency component for the creator's offers page,
 * built from the task card request and the task card dependencies passed in. The component is
 * created on the first getPresenter call and that same instance is returned afterwards. Its Job
 * goes into the component's dependencies and is cancelled in onCleared. Factory lets
 * ViewModelProvider build the ViewModel with these two constructor arguments.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.InitInfo
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import app.di2.FcmDependencies
import kotlinx.coroutines.Job
import offers.forcreator.factories.DaggerOffersForCreatorComponent
import offers.forcreator.factories.OffersForCreatorComponent
import quavero.TaskCardComponent

class TaskCardViewModel(
    private val request: TaskCardRequest,
    private val taskCardDependencies: TaskCardComponent,
): ViewModel() {

    private val job: Job = Job()
    /**
     * Deferred until getPresenter first reads value, so the component is not built if the screen
     * never asks for it.
     */
    private val presenter = lazyNone(::createPresenter)

    fun getPresenter(): OffersForCreatorComponent {
        return presenter.value
    }

    /**
     * Combines the app-wide and legacy dependency providers with per-screen values; InitInfo
     * copies the request fields, with openingSource reduced to a RECOMMENDATIONS flag.
     */
    private fun createPresenter(): OffersForCreatorComponent {
        return DaggerOffersForCreatorComponent.create().create(
            taskCardDependencies = taskCardDependencies,
            appDependencies = AppComponent.get(),
            legacyDependencies = FcmDependencies.factory(),
            dependencies = OffersForCreatorComponent.Dependencies(
                job = job,
                initInfo = InitInfo(
                    taskId = request.taskId,
                    // An offer id of 0 means no offer was preselected
                    focusedOfferId = request.offerId.takeIf { it != 0L },
                    isOpenedFromRecommendations = request.openingSource == TaskCardRequest.OpeningSource.RECOMMENDATIONS,
                    recommendationType = request.recommendationsType,
                    previousTaskId = request.previousTaskId,
                    isSecondTab = request.isSecondTab,
                )
            ),
        )
    }

    /**
     * Cancelling the shared job stops any work tied to it once the ViewModel is destroyed.
     */
    override fun onCleared() {
        job.cancel()
    }

    class Factory(
        private val request: TaskCardRequest,
        private val taskCardDependencies: TaskCardComponent,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a TaskCardViewModel is always returned, so the unchecked
            // cast holds only when that class is requested.
            return TaskCardViewModel(request, taskCardDependencies) as T
        }
    }
}
