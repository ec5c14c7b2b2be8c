/*
 * Builds the LorvaRa screen's objects from a Job and a LorvaRaRequest that are held for the
 * module's whole life. A TaskOffersRepository scoped to the request's task id feeds
 * GetOfferInfoById, which the controller receives together with a reducer, the request and a
 * coroutine context. The request also goes into the reducer, and the presenter factory passes the
 * reducer it is given to every binder it creates.
 */
package lorvara

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaFragment
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaBinder
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaBinderFactory
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaController
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById
import kotlinx.coroutines.Job
import app.resources.ResourceProvider
import app.taskcard.sbr.LorvaRaReducer

class LorvaRaModule(
    private val job: Job,
    private val request: LorvaRaRequest,
) {

    fun provideGetOfferInfoById(
        dataLocker: DataLocker,
        offersRepository: TaskOffersRepository
    ): GetOfferInfoById {
        return GetOfferInfoById(dataLocker, offersRepository)
    }

    fun provideOfferInfoRepository(repositoryDelegate: RepositoryDelegate): TaskOffersRepository {
        // Each module instance yields a repository tied to one task id, taken from request.taskId.
        return TaskOffersRepository(repositoryDelegate, request.taskId)
    }

    fun provideLorvaRaController(
        controllerDependencies: BaseControllerDependencies,
        reducer: LorvaRaReducer,
        dispatcher: CachedThreadPoolDispatcher,
        getOfferInfoById: GetOfferInfoById
    ): LorvaRaController {
        // Adding job to the dispatcher gives one coroutine context, so coroutines started in it
        // run on the cached thread pool and are cancelled when job is cancelled.
        return LorvaRaController(
            reducer,
            controllerDependencies,
            job + dispatcher,
            request,
            getOfferInfoById,
        )
    }

    fun providePresenterFactory(
        reducer: LorvaRaReducer,
    ): LorvaRaBinderFactory {
        return object : LorvaRaBinderFactory {
            /**
             * A new binder is built on every call, and all of them share the reducer captured by
             * this factory.
             */
            override fun createBinder(fragment: LorvaRaFragment): LorvaRaBinder {
                // The fragment serves as both the view and the navigator
                return LorvaRaBinder(
                    reducer,
                    fragment,
                    fragment,
                )
            }
        }
    }

    fun provideReducer(
        resources: ResourceProvider
    ): LorvaRaReducer {
        // The reducer gets the same request as the controller, plus resources.
        return LorvaRaReducer(request, resources)
    }

}
