/*
 * Factory methods that build the payment-variant screen's interactors, reducer, presenter factory
 * and controller from dependencies the caller passes in. The module's only state is a Job given at
 * construction, which is joined to the dispatcher handed to the controller. The controller takes
 * the upload interactors, the trial getter and the reducer that the other provide methods build,
 * but the module does not link them itself: the caller supplies each instance. The presenter
 * factory is a private implementation that makes one presenter per fragment.
 */
package evriRen

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import app.addoffer.pricing.SbrRepository
import app.resources.ResourceProvider
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.PaymentVariantFragment
import com.zalmefen.addOfferImpl.pages.paymentVariant.domain.GetTrial
import com.zalmefen.addOfferImpl.pages.paymentVariant.interactors.PaymentVariantReducer
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantController
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenter
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Coroutines started with the controller's dispatcher context become children of this job, so
 * cancelling it cancels them.
 */
class PaymentVariantModule(private val job: Job) {
    /**
     * Arguments are reordered to match the constructor, so saveOffer goes first although it is the
     * third parameter here.
     */
    fun provideActivateTrialAndUploadOffer(
            taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
            dataLocker: DataLocker,
            saveOffer: SaveOffer,
            addOfferContextRepository: AddOfferContextRepository,
            getOfferEditor: GetOfferEditor,
            analyticSystem: AddJalnoRex,
            saveOfferUploadResult: SaveOfferUploadResult,
            executorCardsRepository: SbrRepository
    ): ActivateTrialAndUploadOffer = ActivateTrialAndUploadOffer(
            saveOffer,
            taskPackagesPriceListRepository,
            dataLocker,
            addOfferContextRepository,
            getOfferEditor,
            analyticSystem,
            saveOfferUploadResult,
            executorCardsRepository
    )

    /**
     * GetTrial and the reducer below are built from the same two dependencies.
     */
    fun provideGetTrial(
            dataLocker: DataLocker,
            taskPackagesPriceListRepository: TaskPackagesPriceListRepository
    ): GetTrial = GetTrial(dataLocker, taskPackagesPriceListRepository)

    fun providePaymentVariantReducer(
            dataLocker: DataLocker,
            taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    ): PaymentVariantReducer = PaymentVariantReducer(dataLocker, taskPackagesPriceListRepository)


    /**
     * Returns the private implementation, so callers see only the PaymentVariantPresenterFactory
     * interface.
     */
    fun providePresenterFactory(
            reducer: PaymentVariantReducer,
            resourcesManager: ResourceProvider
    ): PaymentVariantPresenterFactory =
            PaymentVariantPresenterFactoryImpl(reducer, resourcesManager)

    /**
     * As above, the arguments follow BuyBidAndUploadOffer's constructor order, not this parameter
     * list.
     */
    fun provideBuyBidAndUploadOffer(
            dataLocker: DataLocker,
            getOfferEditor: GetOfferEditor,
            saveOffer: SaveOffer,
            saveOfferUploadResult: SaveOfferUploadResult,
            addOfferContextRepository: AddOfferContextRepository,
            executorCardsRepository: SbrRepository,
            analyticSystem: AddJalnoRex
    ): BuyBidAndUploadOffer = BuyBidAndUploadOffer(
            dataLocker,
            getOfferEditor,
            addOfferContextRepository,
            saveOfferUploadResult,
            analyticSystem,
            executorCardsRepository,
            saveOffer
    )

    /**
     * Each call builds a new controller, but every controller built by one module shares the same
     * job through its dispatcher.
     */
    fun providePaymentVariantController(
            baseControllerDependencies: BaseControllerDependencies,
            resourcesManager: ResourceProvider,
            pageRouter: AddOfferPresenter,
            uploadAndBuyBidAndUploadOffer: BuyBidAndUploadOffer,
            activateTrialAndUploadOffer: ActivateTrialAndUploadOffer,
            getTrial: GetTrial,
            getOfferEditor: GetOfferEditor,
            dataLocker: DataLocker,
            addOfferContextRepository: AddOfferContextRepository,
            addJalnoRex: AddJalnoRex,
            processPaymentOrder: ProcessPaymentOrder,
            applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
            reducer: PaymentVariantReducer,
            request: AddOfferRequest
    ): PaymentVariantController {
        // The plus operator merges the IO dispatcher and the job into one coroutine context, so
        // work run in it is cancelled together with job.
        val dispatcher = applicationIoCoroutineDispatcher + job
        return PaymentVariantController(
                reducer,
                dispatcher,
                baseControllerDependencies,
                pageRouter,
                uploadAndBuyBidAndUploadOffer,
                activateTrialAndUploadOffer,
                getTrial,
                getOfferEditor,
                dataLocker,
                addOfferContextRepository,
                addJalnoRex,
                processPaymentOrder,
                request,
                resourcesManager
        )
    }


    /**
     * Keeps the reducer and resource provider so that the fragment, known only when a presenter is
     * requested, can be supplied later.
     */
    private class PaymentVariantPresenterFactoryImpl(
            private val reducer: PaymentVariantReducer,
            private val resourcesManager: ResourceProvider
    ) : PaymentVariantPresenterFactory {


        /**
         * The same fragment fills two constructor parameters, so it must implement both types
         * expected there; each call makes a new presenter sharing the one reducer.
         */
        override fun createPresenter(fragment: PaymentVariantFragment) = PaymentVariantPresenter(
                reducer,
                fragment, fragment,
                resourcesManager
        )
    }
}
