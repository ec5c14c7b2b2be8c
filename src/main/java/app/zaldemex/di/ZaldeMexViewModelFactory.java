/*
 * Provides ZaldeMexPresenterFactory by passing a SubscriptionReducer to
 * module.providePresenterFactory, and resolves the reducer only when get() runs.
 */
package app.zaldemex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import subscription.reducer.SubscriptionReducer;

/**
 * Produces ZaldeMexPresenterFactory from the same SubscriptionReducer type the controller
 * uses.
 */
public final class ZaldeMexViewModelFactory implements Factory<ZaldeMexPresenterFactory> {
    private final ZaldeMexModule module;
    private final Provider<SubscriptionReducer> arbitrationRepositoryProvider;

    private ZaldeMexViewModelFactory(ZaldeMexModule module,
            Provider<SubscriptionReducer> repositoryProvider) {
        this.module = module;
        // The constructor parameter is named repositoryProvider but fills
        // arbitrationRepositoryProvider; in the component it is the same DoubleCheck-wrapped
        // provider that the controller factory holds, so both see one reducer.
        this.arbitrationRepositoryProvider = repositoryProvider;
    }

    public static ZaldeMexViewModelFactory create(ZaldeMexModule module, Provider<SubscriptionReducer> arbitrationRepositoryProvider) {
        return new ZaldeMexViewModelFactory(module, arbitrationRepositoryProvider);
    }

    public static ZaldeMexPresenterFactory provideZaldeMexViewModel(ZaldeMexModule module, SubscriptionReducer arbitrationReducer) {
        // A null presenter factory from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(arbitrationReducer));
    }

    @Override
    public ZaldeMexPresenterFactory get() {
        return provideZaldeMexViewModel(module, arbitrationRepositoryProvider.get());
    }
}
