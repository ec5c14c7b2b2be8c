/*
 * Builds a BalanceController by passing eleven dependencies, each drawn from its own Provider, to
 * BalanceModule.provideBalanceController. create stores the module and the providers. get resolves
 * every provider on each call and forwards the values to the static proxy method, which calls the
 * module and rejects a null result. Nothing is cached here, so how many controllers or dependency
 * instances exist is decided by the providers and the module.
 */
package app.balance.di2;

import app.resources.ResourceProvider;

import com.zalmefen.balanceImpl.main.interactors.BalanceReducer;
import com.zalmefen.balanceImpl.main.interactors.GetBalanceInfo;
import com.zalmefen.balanceImpl.main.interactors.GetUserSubscription;
import com.zalmefen.balanceImpl.main.interactors.InitBalance;
import com.zalmefen.balanceImpl.main.interactors.LoadBalanceTransactions;
import com.zalmefen.balanceImpl.main.interactors.UpdateBalance;
import com.zalmefen.balanceImpl.main.presentation.BalanceController;
import com.zalmefen.balanceImpl.main.presentation.BalanceScreenTracker;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import profile.GetCurrentProfile;

public final class BalanceControllerFactory implements Factory<BalanceController> {
    /**
     * The module whose provideBalanceController does the actual construction; set once by the
     * constructor.
     */
    private final BalanceModule module;

    private final Provider<BaseControllerDependencies> viewControllerProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<BalanceReducer> reducerProvider;

    /**
     * Supplies the ResourceProvider that is passed on as the state argument.
     */
    private final Provider<ResourceProvider> stateProvider;

    /**
     * Supplies the BalanceScreenTracker that is passed on as the presenter argument.
     */
    private final Provider<BalanceScreenTracker> presenterProvider;

    private final Provider<InitBalance> initProvider;

    private final Provider<GetUserSubscription> subscriptionProvider;

    private final Provider<LoadBalanceTransactions> loadTransactionsProvider;

    private final Provider<UpdateBalance> updateProvider;

    private final Provider<GetBalanceInfo> infoProvider;

    /**
     * Supplies the GetCurrentProfile that is passed on as the viewState argument.
     */
    private final Provider<GetCurrentProfile> viewStateProvider;

    /**
     * Private, so instances exist only through create, which passes its arguments through
     * unchanged.
     */
    private BalanceControllerFactory(BalanceModule module,
        Provider<BaseControllerDependencies> viewControllerProvider,
        Provider<CachedThreadPoolDispatcher> osProvider, Provider<BalanceReducer> reducerProvider,
        Provider<ResourceProvider> stateProvider, Provider<BalanceScreenTracker> presenterProvider,
        Provider<InitBalance> initProvider, Provider<GetUserSubscription> subscriptionProvider,
        Provider<LoadBalanceTransactions> loadTransactionsProvider, Provider<UpdateBalance> updateProvider,
        Provider<GetBalanceInfo> infoProvider, Provider<GetCurrentProfile> viewStateProvider) {
        this.module = module;
        this.viewControllerProvider = viewControllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
        this.initProvider = initProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.loadTransactionsProvider = loadTransactionsProvider;
        this.updateProvider = updateProvider;
        this.infoProvider = infoProvider;
        this.viewStateProvider = viewStateProvider;
    }

    @Override
    public BalanceController get() {
        // Asks each provider again on every call, in the order provideBalanceController takes its
        // parameters. A provider that returns new objects therefore gives each controller its own
        // dependencies.
        return proxyProvideBalanceController(module, viewControllerProvider.get(), osProvider.get(), reducerProvider.get(), stateProvider.get(), presenterProvider.get(), initProvider.get(), subscriptionProvider.get(), loadTransactionsProvider.get(), updateProvider.get(), infoProvider.get(), viewStateProvider.get());
    }

    public static BalanceControllerFactory create(BalanceModule module,
            Provider<BaseControllerDependencies> viewControllerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider, Provider<BalanceReducer> reducerProvider,
            Provider<ResourceProvider> stateProvider, Provider<BalanceScreenTracker> presenterProvider,
            Provider<InitBalance> initProvider, Provider<GetUserSubscription> subscriptionProvider,
            Provider<LoadBalanceTransactions> loadTransactionsProvider, Provider<UpdateBalance> updateProvider,
            Provider<GetBalanceInfo> infoProvider, Provider<GetCurrentProfile> viewStateProvider) {
        return new BalanceControllerFactory(module, viewControllerProvider, osProvider, reducerProvider, stateProvider, presenterProvider, initProvider, subscriptionProvider, loadTransactionsProvider, updateProvider, infoProvider, viewStateProvider);
    }

    /**
     * Lets a caller that already holds all eleven values build the controller without any
     * Provider. Arguments map to provideBalanceController by position, so a new dependency must be
     * added at the same place in the fields, constructor, create, get and here.
     */
    public static BalanceController proxyProvideBalanceController(BalanceModule instance,
            BaseControllerDependencies viewController, CachedThreadPoolDispatcher os,
            BalanceReducer reducer, ResourceProvider state,
            BalanceScreenTracker presenter, InitBalance init,
            GetUserSubscription subscription, LoadBalanceTransactions loadTransactions,
            UpdateBalance update, GetBalanceInfo info, GetCurrentProfile viewState) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a result from here is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideBalanceController(viewController, os, reducer, state, presenter, init, subscription, loadTransactions, update, info, viewState));
    }
}
