/*
 * Both providePresenterFactory and provideController take a reducer as an argument, so one reducer
 * can back the presenters and the controller alike. provideReducer makes a new one on each call,
 * so sharing one depends on how the caller passes it in.
 */
package dalteLio

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.interactors.DalteLioReducer
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioController
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioPresenterFactory
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import brabeNo.SelroLioRepository
import kotlinx.coroutines.Job

/**
 * Builds the accepted-score page objects, as its siblings' modules do; the job joins the
 * controller's context, so cancelling it stops the page's work.
 */
class FinishingRouterModule(private val job: Job) {

    fun provideReducer(
        dataLocker: DataLocker,
        selroLioRepository: SelroLioRepository
    ) = DalteLioReducer(dataLocker, selroLioRepository)

    /**
     * The anonymous factory captures this reducer, so every presenter it creates works on that
     * same reducer.
     */
    fun providePresenterFactory(reducer: DalteLioReducer): DalteLioPresenterFactory =
        object : DalteLioPresenterFactory {
            // The fragment fills both the first and the third argument, so it has to satisfy both
            // of those parameter types.
            override fun createPresenter(fragment: DalteLioFragment) = DalteLioPresenter(fragment, reducer, fragment)
        }

    /**
     * The + merges dispatcher and job into one CoroutineContext. Every controller built by one
     * module instance gets the same job, so cancelling it reaches them all.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        editSelroLio: EditSelroLio,
        selroLioRouter: FinishingActionListener,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DalteLioReducer
    ) = DalteLioController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + job,
        reducer,
        editSelroLio,
        selroLioRouter
    )
}
