package app.balance.di2;

import app.resources.ResourceProvider;

import com.zalmefen.balanceImpl.main.interactors.BalanceReducer;
import com.zalmefen.balanceImpl.main.presentation.BalanceScreenViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import formatting.MoneyFormatter;

/**
 * Produces the screen view-model factory through provideBalancePresenterFactory from the reducer,
 * a money formatter and resources. BalanceControllerFactory also takes a BalanceReducer provider,
 * so sharing one reducer depends on what both receive.
 */
public final class BalanceViewModelFactory implements Factory<BalanceScreenViewModelFactory> {
    private final BalanceModule module;

    private final Provider<BalanceReducer> reducerProvider;

    private final Provider<MoneyFormatter> formatterProvider;

    /**
     * stateProvider supplies the ResourceProvider that is passed last to the module.
     */
    private final Provider<ResourceProvider> stateProvider;

    private BalanceViewModelFactory(BalanceModule module, Provider<BalanceReducer> reducerProvider,
        Provider<MoneyFormatter> formatterProvider, Provider<ResourceProvider> stateProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.formatterProvider = formatterProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public BalanceScreenViewModelFactory get() {
        // Builds a new view-model factory on every call.
        return proxyProvideBalanceViewModel(module, reducerProvider.get(), formatterProvider.get(), stateProvider.get());
    }

    public static BalanceViewModelFactory create(BalanceModule module,
            Provider<BalanceReducer> reducerProvider, Provider<MoneyFormatter> formatterProvider,
            Provider<ResourceProvider> stateProvider) {
        return new BalanceViewModelFactory(module, reducerProvider, formatterProvider, stateProvider);
    }

    public static BalanceScreenViewModelFactory proxyProvideBalanceViewModel(BalanceModule instance,
            BalanceReducer reducer, MoneyFormatter moneyFormatter,
            ResourceProvider resourceProvider) {
        return Preconditions.e(instance.provideBalancePresenterFactory(reducer, moneyFormatter, resourceProvider));
    }
}
