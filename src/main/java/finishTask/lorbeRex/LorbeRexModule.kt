/*
 * Builds the LorbeRex reducer, the presenter factory and the controller around one shared Job. The
 * reducer links the other two: the presenter gets it directly, and the controller uses it as its
 * updater. Every controller from one module runs under the same job.
 */
package finishTask.lorbeRex

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexController
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexPresenterFactory
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import brabeNo.SelroLioRepository
import kotlinx.coroutines.Job

class LorbeRexModule(
    private val job: Job
) {

    /**
     * Each call makes a new reducer; the presenter and the controller share state only if the
     * caller passes the same instance to both providers.
     */
    fun provideReducer(
        dataLocker: DataLocker,
        selroLioRepository: SelroLioRepository
    ): LorbeRexReducer {
        return LorbeRexReducer(
            dataLocker = dataLocker,
            selroLioRepository = selroLioRepository
        )
    }

    fun providePresenter(reducer: LorbeRexReducer) =
        object : LorbeRexPresenterFactory {
            // Each call makes a new presenter around the shared reducer, and the same fragment
            // fills two constructor parameters.
            override fun createPresenter(fragment: LorbeRexFragment): LorbeRexPresenter =
                LorbeRexPresenter(
                    reducer,
                    fragment,
                    fragment
                )
        }

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        editSelroLio: EditSelroLio,
        selroLioRouter: FinishingActionListener,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: LorbeRexReducer,
    ) = run {
        // Adding the job lets the controller's coroutines run on the IO pool and be cancelled
        // together when the module's job is cancelled.
        val context = applicationIoCoroutineDispatcher + job
        LorbeRexController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = context,
            updater = reducer,
            editSelroLio = editSelroLio,
            selroLioRouter = selroLioRouter
        )
    }
}
