/*
 * Supplies the trial screen's objects through static functions. provideTrialParams maps each
 * TrialRequest variant to its ProlongationStatus. The reducer from provideTrialReducer is returned
 * unchanged as the UiUpdater, which provideTrialViewModel hands to TrialController together with
 * the coroutine context.
 */
package app.trial.di

import app.data.trial.CaltaRixEditorRepository
import app.trial.TrialController
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trial.TrialRequest
import com.zalmefen.trialImpl.interactors.TrialReducer
import kotlin.coroutines.CoroutineContext
import caltarix.ProlongationStatus

internal object TrialModule {

    /**
     * JvmStatic lets Java callers invoke TrialModule.provideTrialParams directly, without going
     * through the object's INSTANCE.
     */
    @JvmStatic
    fun provideTrialParams(
        request: TrialRequest
    ): ProlongationStatus {
        // WithProlongation carries taskId, taskCityId and categoryCode across, while
        // WithoutProlongation carries only taskId.
        return when (request) {
            is TrialRequest.WithProlongation -> {
                ProlongationStatus.WithProlongation(
                    taskId = request.taskId,
                    taskCityId = request.taskCityId,
                    categoryCode = request.categoryCode
                )
            }

            is TrialRequest.WithoutProlongation -> {
                ProlongationStatus.WithoutProlongation(
                    taskId = request.taskId
                )
            }
        }
    }

    /**
     * Returns a new TrialReducer on each call, so the updater and the view model share a reducer
     * only when one instance is passed to both.
     */
    @JvmStatic
    fun provideTrialReducer() = TrialReducer()

    @JvmStatic
    fun provideUiUpdater(reducer: TrialReducer): UiUpdater {
        // The reducer itself serves as the UiUpdater, with no wrapping.
        return reducer
    }

    @JvmStatic
    fun provideTrialViewModel(
        baseControllerDependencies: BaseControllerDependencies,
        uiUpdater: UiUpdater,
        coroutineContext: CoroutineContext
    ): TrialController {
        return TrialController(
            baseControllerDependencies = baseControllerDependencies,
            updater = uiUpdater,
            defaultCoroutineContext = coroutineContext
        )
    }

    @JvmStatic
    fun provideTrialRepository(repositoryDelegate: RepositoryDelegate) : CaltaRixEditorRepository {
        return CaltaRixEditorRepository(repositoryDelegate)
    }

}
