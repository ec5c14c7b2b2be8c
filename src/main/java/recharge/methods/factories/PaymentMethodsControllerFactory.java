/*
 * Supplies a PaymentMethodsController, assembled from seventeen providers plus the stored
 * PaymentMethodsModule. By type, several inputs are the products of sibling factories in this
 * package: PaymentMethodsReducer, LoadPaymentMethods, GetAmount, InitPaymentMethods,
 * UpdatePaymentMethods and PaymentMethodsAnalytics. On each get() every provider is resolved, and
 * the values go to provideController in field order. That method forwards them to
 * module.createController and throws through checkNotNullFromProvides if the controller comes back
 * null.
 */
package recharge.methods.factories;

import com.zalmefen.network.interactors.money.CreatePaymentOrder;
import com.zalmefen.network.interactors.userReferrals.CreateReferrer;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.recharge.PayWithPlatform;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.recharge.RechargeAccountRequest;
import com.zalmefen.recharge.RechargeRequestHandler;
import com.zalmefen.rechargeImpl.pages.methods.interactors.GetAmount;
import com.zalmefen.rechargeImpl.pages.methods.interactors.InitPaymentMethods;
import com.zalmefen.rechargeImpl.pages.methods.interactors.LoadPaymentMethods;
import com.zalmefen.rechargeImpl.pages.methods.interactors.PaymentMethodsReducer;
import com.zalmefen.rechargeImpl.pages.methods.interactors.UpdatePaymentMethods;
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsController;
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsAnalytics;

import app.prefs.AppSettings;
import profile.GetCurrentProfile;
import app.recharge.RechargeRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentMethodsControllerFactory implements Factory<PaymentMethodsController> {
    /**
     * Receiver of createController; kept as an instance and shared by every get() on this factory.
     */
    private final PaymentMethodsModule module;
    /**
     * Named osProvider; supplies a CachedThreadPoolDispatcher.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    /**
     * Supplies the PaymentMethodsReducer, the type PaymentMethodsReducerFactory builds from a
     * DataLocker and a repository.
     */
    private final Provider<PaymentMethodsReducer> reducerProvider;
    /**
     * Named controllerProvider but supplies BaseControllerDependencies, not a controller.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    /**
     * Supplies LoadPaymentMethods, the type LoadPaymentMethodsFactory produces.
     */
    private final Provider<LoadPaymentMethods> loadMethodsProvider;
    /**
     * Named amountProvider but supplies a RechargeRouter; the GetAmount comes from
     * getAmountProvider.
     */
    private final Provider<RechargeRouter> amountProvider;
    private final Provider<GetAmount> getAmountProvider;
    /**
     * This and updateMethodsProvider below each supply an interactor whose factory in this package
     * builds it from a DataLocker and a PaymentMethodsRepository.
     */
    private final Provider<InitPaymentMethods> initMethodsProvider;
    private final Provider<UpdatePaymentMethods> updateMethodsProvider;
    /**
     * presenterProvider supplies the PaymentMethodsAnalytics.
     */
    private final Provider<PaymentMethodsAnalytics> presenterProvider;
    /**
     * Named stateProvider but supplies AppSettings.
     */
    private final Provider<AppSettings> stateProvider;
    /**
     * Named viewModelProvider but supplies a ResourceProvider, the same type
     * PaymentMethodsViewModelFactory passes to createPresenterFactory.
     */
    private final Provider<ResourceProvider> viewModelProvider;
    /**
     * Supplies the RechargeAccountRequest, the type also taken by the repository, load and
     * analytics factories.
     */
    private final Provider<RechargeAccountRequest> requestProvider;
    private final Provider<PayWithPlatform> platformRechargeProvider;
    private final Provider<RechargeRequestHandler> rechargeHandlerProvider;
    private final Provider<CreatePaymentOrder> createOrderProvider;
    private final Provider<CreateReferrer> createReferrerProvider;
    /**
     * Named rechargeRepositoryProvider but supplies a GetCurrentProfile; a
     * PaymentMethodsRepository is not a direct input here.
     */
    private final Provider<GetCurrentProfile> rechargeRepositoryProvider;

    /**
     * Private, so instances come only from create, which takes the same eighteen arguments in the
     * same order.
     */
    private PaymentMethodsControllerFactory(
            PaymentMethodsModule module,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<PaymentMethodsReducer> reducerProvider,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<LoadPaymentMethods> loadMethodsProvider,
            Provider<RechargeRouter> amountProvider,
            Provider<GetAmount> getAmountProvider,
            Provider<InitPaymentMethods> initMethodsProvider,
            Provider<UpdatePaymentMethods> updateMethodsProvider,
            Provider<PaymentMethodsAnalytics> presenterProvider,
            Provider<AppSettings> stateProvider,
            Provider<ResourceProvider> viewModelProvider,
            Provider<RechargeAccountRequest> requestProvider,
            Provider<PayWithPlatform> platformRechargeProvider,
            Provider<RechargeRequestHandler> rechargeHandlerProvider,
            Provider<CreatePaymentOrder> createOrderProvider,
            Provider<CreateReferrer> createReferrerProvider,
            Provider<GetCurrentProfile> rechargeRepositoryProvider
    ) {
        this.module = module;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.controllerProvider = controllerProvider;
        this.loadMethodsProvider = loadMethodsProvider;
        this.amountProvider = amountProvider;
        this.getAmountProvider = getAmountProvider;
        this.initMethodsProvider = initMethodsProvider;
        this.updateMethodsProvider = updateMethodsProvider;
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
        this.viewModelProvider = viewModelProvider;
        this.requestProvider = requestProvider;
        this.platformRechargeProvider = platformRechargeProvider;
        this.rechargeHandlerProvider = rechargeHandlerProvider;
        this.createOrderProvider = createOrderProvider;
        this.createReferrerProvider = createReferrerProvider;
        this.rechargeRepositoryProvider = rechargeRepositoryProvider;
    }

    /**
     * Every argument is positional. Provider is invariant in its type argument and the seventeen
     * type arguments differ, so passing a pair of providers in swapped order fails to compile.
     */
    public static PaymentMethodsControllerFactory create(
            PaymentMethodsModule module,
            Provider<CachedThreadPoolDispatcher> os,
            Provider<PaymentMethodsReducer> reducer,
            Provider<BaseControllerDependencies> controller,
            Provider<LoadPaymentMethods> loadMethods,
            Provider<RechargeRouter> amount,
            Provider<GetAmount> getAmount,
            Provider<InitPaymentMethods> initMethods,
            Provider<UpdatePaymentMethods> updateMethods,
            Provider<PaymentMethodsAnalytics> presenter,
            Provider<AppSettings> state,
            Provider<ResourceProvider> viewModel,
            Provider<RechargeAccountRequest> request,
            Provider<PayWithPlatform> platformRecharge,
            Provider<RechargeRequestHandler> rechargeHandler,
            Provider<CreatePaymentOrder> createOrder,
            Provider<CreateReferrer> createReferrer,
            Provider<GetCurrentProfile> rechargeRepository
    ) {
        return new PaymentMethodsControllerFactory(
                module,
                os,
                reducer,
                controller,
                loadMethods,
                amount,
                getAmount,
                initMethods,
                updateMethods,
                presenter,
                state,
                viewModel,
                request,
                platformRecharge,
                rechargeHandler,
                createOrder,
                createReferrer,
                rechargeRepository
        );
    }

    /**
     * Works with already resolved values, so a caller holding the instances can build a controller
     * without a factory; the parameter names mirror the fields and carry the same mismatches with
     * their types.
     */
    public static PaymentMethodsController provideController(
            PaymentMethodsModule module,
            CachedThreadPoolDispatcher os,
            PaymentMethodsReducer reducer,
            BaseControllerDependencies controller,
            LoadPaymentMethods loadMethods,
            RechargeRouter amount,
            GetAmount getAmount,
            InitPaymentMethods initMethods,
            UpdatePaymentMethods updateMethods,
            PaymentMethodsAnalytics presenter,
            AppSettings state,
            ResourceProvider viewModel,
            RechargeAccountRequest request,
            PayWithPlatform platformRecharge,
            RechargeRequestHandler rechargeHandler,
            CreatePaymentOrder createOrder,
            CreateReferrer createReferrer,
            GetCurrentProfile rechargeRepository
    ) {
        // The module is the receiver, not an argument, so createController takes seventeen values
        // in the order the parameters list them; a null return raises an error instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(module.createController(
                os,
                reducer,
                controller,
                loadMethods,
                amount,
                getAmount,
                initMethods,
                updateMethods,
                presenter,
                state,
                viewModel,
                request,
                platformRecharge,
                rechargeHandler,
                createOrder,
                createReferrer,
                rechargeRepository
        ));
    }

    @Override
    public PaymentMethodsController get() {
        // Resolves all seventeen providers on each call, left to right in field order, before any
        // value reaches createController; a provider that throws stops the build before the module
        // is called.
        return provideController(
                module,
                osProvider.get(),
                reducerProvider.get(),
                controllerProvider.get(),
                loadMethodsProvider.get(),
                amountProvider.get(),
                getAmountProvider.get(),
                initMethodsProvider.get(),
                updateMethodsProvider.get(),
                presenterProvider.get(),
                stateProvider.get(),
                viewModelProvider.get(),
                requestProvider.get(),
                platformRechargeProvider.get(),
                rechargeHandlerProvider.get(),
                createOrderProvider.get(),
                createReferrerProvider.get(),
                rechargeRepositoryProvider.get()
        );
    }
}
