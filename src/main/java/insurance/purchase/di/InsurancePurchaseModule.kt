/*
 * Wires the insurance purchase screen for Dagger. Companion providers build a coroutine context
 * from the injected Job and pass it, together with the UI updater and base dependencies, into
 * PurchaseController. They also build InitPurchase and GetPurchaseConfiguration from the same
 * DataLocker and PurchaseRepository types. A presenter factory keeps one PurchaseReducer and hands
 * it to every presenter it creates.
 */
package insurance.purchase.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.insuranceImpl.purchase.android.PurchaseFragment
import com.zalmefen.insuranceImpl.purchase.interactor.GetPurchaseConfiguration
import com.zalmefen.insuranceImpl.purchase.interactor.InitPurchase
import com.zalmefen.insuranceImpl.purchase.interactor.PurchaseReducer
import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseController
import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseProgressPresenter
import com.zalmefen.network.interactors.insurance.GetConfiguration
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import purchase.PurchaseRepository

@Module
abstract class InsurancePurchaseModule {

    companion object {

        @JvmStatic
        @Provides
        fun createCoroutineContext(
                job: Job
        ): CoroutineContext {
            // Adds the injected job to the context from Dispatchers.IO. Every controller built here runs
            // with that job.
            return Dispatchers.IO.plus(job)
        }

        @JvmStatic
        @Provides
        fun createPurchaseController(
                baseControllerDependencies: BaseControllerDependencies,
                defaultCoroutineContext: CoroutineContext,
                uiUpdater: UiUpdater,
                initPurchase: InitPurchase,
                getPurchaseConfiguration: GetPurchaseConfiguration
        ): PurchaseController {
            // Arguments follow PurchaseController's constructor order, not the parameter order of
            // this method.
            return PurchaseController(
                    defaultCoroutineContext,
                    uiUpdater,
                    baseControllerDependencies,
                    initPurchase,
                    getPurchaseConfiguration
            )
        }

        @JvmStatic
        @Provides
        fun createPresenterFactory(reducer: PurchaseReducer): PurchasePresenterFactory =
                PresenterFactoryImpl(reducer)

        /**
         * Without a scope annotation, each request for PurchaseReducer builds a new instance,
         * while the presenter factory keeps the one it received.
         */
        @JvmStatic
        @Provides
        fun createReducer(): PurchaseReducer =
                PurchaseReducer()

        /**
         * The request type matches the argument of PurchaseInjectorFactory.create, as the job type
         * does for createCoroutineContext.
         */
        @JvmStatic
        @Provides
        fun createInitPurchase(
                dataLocker: DataLocker,
                request: InsurancePurchaseRequest,
                getConfiguration: GetConfiguration,
                repository: PurchaseRepository
        ): InitPurchase =
                InitPurchase(dataLocker, request, getConfiguration, repository)

        @JvmStatic
        @Provides
        fun createGetPurchaseConfiguration(
                dataLocker: DataLocker,
                repository: PurchaseRepository
        ): GetPurchaseConfiguration =
                GetPurchaseConfiguration(dataLocker, repository)
    }

    private class PresenterFactoryImpl(private val purchaseReducer: PurchaseReducer) : PurchasePresenterFactory {

        override fun createPresenter(fragment: PurchaseFragment): PurchaseProgressPresenter {
            // The fragment is passed twice to fill two constructor roles of the presenter, so
            // PurchaseFragment must satisfy both parameter types.
            return PurchaseProgressPresenter(purchaseReducer, fragment, fragment)
        }
    }
}
