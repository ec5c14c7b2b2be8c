/*
 * Builds the payment methods screen of the recharge flow around a Job that the module holds for
 * its lifetime. A RechargeMethodsRepositoryImpl, built from the delegate and the recharge request,
 * backs the reducer and each interactor, and each of these also takes a DataLocker. The load
 * interactor adds the network, config, feature and discount sources. The controller takes those
 * pieces together with routing, analytics, platform payment and referral dependencies, and it runs
 * in a context that joins the Job and an IO dispatcher. The presenter factory makes new
 * ControllerCallbacks for each fragment.
 */
package recharge.methods.factories

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.money.CreatePaymentOrder
import com.zalmefen.network.interactors.money.GetPaymentMethods
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.recharge.PayWithPlatform
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeRequestHandler
import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment
import com.zalmefen.rechargeImpl.pages.methods.interactors.GetAmount
import com.zalmefen.rechargeImpl.pages.methods.interactors.InitPaymentMethods
import com.zalmefen.rechargeImpl.pages.methods.interactors.LoadPaymentMethods
import com.zalmefen.rechargeImpl.pages.methods.interactors.PaymentMethodsReducer
import com.zalmefen.rechargeImpl.pages.methods.interactors.UpdatePaymentMethods
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsController
import com.zalmefen.rechargeImpl.pages.methods.presentation.ControllerCallbacks
import com.zalmefen.rechargeImpl.pages.methods.presentation.AutoModule
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsAnalytics
import app.data.results.PaymentConfigLoader
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import payment.methods.PaymentMethodsRepository
import app.prefs.AppSettings
import profile.GetCurrentProfile
import recharge.data.RechargeMethodsRepositoryImpl
import app.resources.ResourceProvider
import app.recharge.RechargeRouter

/**
 * Silences the static-analysis function-count rule, which this module's layout of one factory
 * method per built type would trip.
 */
@Suppress("TooManyFunctions")
class PaymentMethodsModule(private val job: Job) {
    fun createController(
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: PaymentMethodsReducer,
        baseControllerDependencies: BaseControllerDependencies,
        loadPaymentMethods: LoadPaymentMethods,
        router: RechargeRouter,
        getAmount: GetAmount,
        initPaymentMethods: InitPaymentMethods,
        updatePaymentMethods: UpdatePaymentMethods,
        paymentMethodsAnalytics: PaymentMethodsAnalytics,
        userPreference: AppSettings,
        resourcesManager: ResourceProvider,
        request: RechargeAccountRequest,
        payWithPlatform: PayWithPlatform,
        rechargeRequestHandler: RechargeRequestHandler,
        createPaymentOrder: CreatePaymentOrder,
        createReferrer: CreateReferrer,
        getCurrentProfile: GetCurrentProfile
    ): PaymentMethodsController {
        // The argument order here differs from the parameter list above, so when adding a
        // dependency, match it by position against the controller's constructor. Because the
        // context is the Job plus the dispatcher, cancelling the Job cancels the controller's
        // coroutines.
        return PaymentMethodsController(
            job + ioCoroutineDispatcher,
            reducer,
            baseControllerDependencies,
            resourcesManager,
            request,
            router,
            userPreference,
            paymentMethodsAnalytics,
            initPaymentMethods,
            loadPaymentMethods,
            getAmount,
            updatePaymentMethods,
            createPaymentOrder,
            payWithPlatform,
            rechargeRequestHandler,
            createReferrer,
            getCurrentProfile
        )
    }

    /**
     * Like the reducer and the init and update interactors, this takes only a DataLocker and the
     * payment methods repository.
     */
    fun createGetAmount(
        dataLocker: DataLocker,
        repository: PaymentMethodsRepository
    ): GetAmount {
        return GetAmount(dataLocker, repository)
    }

    fun createInitPaymentMethods(
        dataLocker: DataLocker,
        repository: PaymentMethodsRepository
    ): InitPaymentMethods {
        return InitPaymentMethods(dataLocker, repository)
    }

    fun createLoadPaymentMethods(
        getPaymentMethods: GetPaymentMethods,
        dataLocker: DataLocker,
        repository: PaymentMethodsRepository,
        getPaymentConfig: PaymentConfigLoader,
        request: RechargeAccountRequest,
        featuringManager: FeaturingManager,
        getUserDiscounts: GetUserDiscounts
    ): LoadPaymentMethods {
        // getPaymentConfig moves ahead of dataLocker and repository here, so the positional order
        // follows LoadPaymentMethods' constructor rather than this method's parameters.
        return LoadPaymentMethods(
            getPaymentMethods,
            getPaymentConfig,
            dataLocker,
            repository,
            request,
            featuringManager,
            getUserDiscounts
        )
    }

    /**
     * This builds the PaymentMethodsAnalytics from the event handler and the
     * request. The controller receives it as paymentMethodsAnalytics.
     */
    fun createAnalytics(
        analyticsManager: EventHandler,
        request: RechargeAccountRequest
    ): PaymentMethodsAnalytics {
        return PaymentMethodsAnalytics(analyticsManager, request)
    }

    fun createPresenterFactory(
        reducer: PaymentMethodsReducer,
        resourcesManager: ResourceProvider
    ): AutoModule {
        return object : AutoModule {
            /**
             * Each call builds new callbacks, with the fragment passed as both the first and the
             * third argument, while reducer and resourcesManager are shared by every fragment this
             * factory serves.
             */
            override fun create(fragment: PaymentMethodsFragment): ControllerCallbacks {
                return ControllerCallbacks(
                    fragment,
                    reducer,
                    fragment,
                    resourcesManager
                )
            }
        }
    }

    fun createReducer(
        dataLocker: DataLocker,
        repository: PaymentMethodsRepository
    ): PaymentMethodsReducer {
        return PaymentMethodsReducer(dataLocker, repository)
    }

    fun createUpdatePaymentMethods(
        dataLocker: DataLocker,
        repository: PaymentMethodsRepository
    ): UpdatePaymentMethods {
        return UpdatePaymentMethods(dataLocker, repository)
    }

    fun createRepository(
        request: RechargeAccountRequest,
        repositoryDelegate: RepositoryDelegate
    ): PaymentMethodsRepository {
        // Delegate and request are passed in the reverse of this method's parameter order,
        // matching RechargeMethodsRepositoryImpl's constructor by position.
        return RechargeMethodsRepositoryImpl(repositoryDelegate, request)
    }
}
