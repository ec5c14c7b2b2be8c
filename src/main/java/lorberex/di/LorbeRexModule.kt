/*
 * Builds the LorbeRex finishing page's reducer, presenter factory and controller. The reducer
 * takes a DataLocker and a FinishingByCreatorRepository, and it is the input of both the presenter
 * factory and the controller.
 */
package lorberex.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.interactors.LorbeRexReducer
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexPresenterFactory
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import kotlinx.coroutines.Job

/**
 * The job is the only constructor state, and only the controller provider uses it.
 */
class LorbeRexModule(
    private val job: Job
) {

    /**
     * Adding the job to the dispatcher makes coroutines launched in a scope built from this
     * context children of the job, so cancelling it cancels them. Arguments follow the
     * controller's order, with the reducer before the interactor.
     */
    fun provideLorbeRexController(
        baseControllerDependencies: BaseControllerDependencies,
        editFinishingByCreator: EditFinishingByCreator,
        finishingByCreatorRouter: FinishingByCreatorActions,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: LorbeRexReducer
    ) = LorbeRexController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + job,
        reducer,
        editFinishingByCreator,
        finishingByCreatorRouter
    )

    fun providePresenterFactory(reducer: LorbeRexReducer): LorbeRexPresenterFactory =
        object : LorbeRexPresenterFactory {
            // The fragment is passed for two parameters, so it must satisfy both parameter types.
            override fun createPresenter(fragment: LorbeRexFragment): LorbeRexPresenter =
                LorbeRexPresenter(reducer, fragment, fragment)
        }

    fun provideLorbeRexReducer(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository
    ) = LorbeRexReducer(dataLocker, finishingByCreatorRepository)
}
