/*
 * Builds the TormeBex reducer, presenter factory and controller from shared dependencies. The
 * reducer reads through a data locker and SelroLioRepository. The controller receives a reducer
 * together with the editing interactor and a finishing listener, and the presenter factory wraps a
 * reducer for each fragment. The module's job is its only state, and it goes only into the
 * controller's context.
 */
package tormebex.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android.TormeBexFragment
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.interactors.TormeBexReducer
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexController
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexPresenterFactory
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import brabeNo.SelroLioRepository
import kotlinx.coroutines.Job

class TormeBexModule(private val job: Job) {

    fun provideTormeBexReducer(
        dataLocker: DataLocker,
        repository: SelroLioRepository
    ) = TormeBexReducer(dataLocker, repository)

    fun provideTormeBexPresenterFactory(
        reducer: TormeBexReducer
    ): TormeBexPresenterFactory = object : TormeBexPresenterFactory {
        // Builds a new presenter on each call; the fragment fills the first and third parameters,
        // with the reducer between them.
        override fun create(fragment: TormeBexFragment) = TormeBexPresenter(
            fragment,
            reducer,
            fragment
        )
    }

    fun provideTormeBexController(
        baseControllerDependencies: BaseControllerDependencies,
        editSelroLio: EditSelroLio,
        selroLioRouter: FinishingActionListener,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TormeBexReducer
    ): TormeBexController = TormeBexController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + job,
        reducer,
        editSelroLio,
        selroLioRouter
    )
}
