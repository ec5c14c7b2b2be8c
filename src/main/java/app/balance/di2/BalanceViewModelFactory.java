/*
 * Supplies the presentation-layer BalancePresenterFactory by passing a BalanceReducer, a
 * DateFormatter and a ResourceProvider to BalanceModule.provideBalancePresenterFactory. get
 * resolves the three providers on each call, and the static proxy makes the call and rejects null.
 */
package app.balance.di2;

import app.resources.ResourceProvider;

import com.zalmefen.balanceImpl.main.interactors.BalanceReducer;
import com.zalmefen.balanceImpl.main.presentation.BalancePresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import formatting.DateFormatter;

public final class BalanceViewModelFactory implements Factory<BalancePresenterFactory> {
    private final BalanceModule module;

    private final Provider<BalanceReducer> reducerProvider;

    private final Provider<DateFormatter> formatterProvider;

    private final Provider<ResourceProvider> stateProvider;

    private BalanceViewModelFactory(BalanceModule module, Provider<BalanceReducer> reducerProvider,
        Provider<DateFormatter> formatterProvider, Provider<ResourceProvider> stateProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.formatterProvider = formatterProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public BalancePresenterFactory get() {
        // Resolves the providers in order: reducer, formatter, resources.
        return proxyProvideBalanceViewModel(module, reducerProvider.get(), formatterProvider.get(), stateProvider.get());
    }

    public static BalanceViewModelFactory create(BalanceModule module,
            Provider<BalanceReducer> reducerProvider, Provider<DateFormatter> formatterProvider,
            Provider<ResourceProvider> stateProvider) {
        return new BalanceViewModelFactory(module, reducerProvider, formatterProvider, stateProvider);
    }

    /**
     * The DateFormatter taken from formatterProvider arrives here under the name moneyFormatter.
     * It is forwarded unchanged.
     */
    public static BalancePresenterFactory proxyProvideBalanceViewModel(BalanceModule instance,
            BalanceReducer reducer, DateFormatter moneyFormatter,
            ResourceProvider resourceProvider) {
        // Throws a NullPointerException if provideBalancePresenterFactory returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideBalancePresenterFactory(reducer, moneyFormatter, resourceProvider));
    }
}
