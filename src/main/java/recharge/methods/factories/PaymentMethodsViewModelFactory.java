/*
 * Resolves a reducer and a ResourceProvider on every get() and hands them, with the stored module,
 * to provideViewModel; a null from the module raises an error through checkNotNullFromProvides
 * instead of being injected. The reducer is the type PaymentMethodsReducerFactory produces, and
 * nothing is cached between calls.
 */
package recharge.methods.factories;

import com.zalmefen.rechargeImpl.pages.methods.interactors.PaymentMethodsReducer;
import com.zalmefen.rechargeImpl.pages.methods.presentation.AutoModule;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AutoModule, the type in its Factory bound, through the module's
 * createPresenterFactory with a reducer and a ResourceProvider.
 */
public final class PaymentMethodsViewModelFactory implements Factory<AutoModule> {
    private final PaymentMethodsModule module;
    private final Provider<PaymentMethodsReducer> reducerProvider;
    /**
     * Named stateProvider but supplies the ResourceProvider.
     */
    private final Provider<ResourceProvider> stateProvider;

    private PaymentMethodsViewModelFactory(
            PaymentMethodsModule module,
            Provider<PaymentMethodsReducer> reducerProvider,
            Provider<ResourceProvider> stateProvider
    ) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.stateProvider = stateProvider;
    }

    public static PaymentMethodsViewModelFactory create(
            PaymentMethodsModule module,
            Provider<PaymentMethodsReducer> reducerProvider,
            Provider<ResourceProvider> stateProvider
    ) {
        return new PaymentMethodsViewModelFactory(module, reducerProvider, stateProvider);
    }

    /**
     * Named for a view model while returning AutoModule; both parameters are resolved values
     * despite their provider-style names.
     */
    public static AutoModule provideViewModel(
            PaymentMethodsModule module,
            PaymentMethodsReducer reducerProvider,
            ResourceProvider stateProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createPresenterFactory(reducerProvider, stateProvider));
    }

    @Override
    public AutoModule get() {
        // Each call asks both providers again before createPresenterFactory runs, reducer first.
        return provideViewModel(module, reducerProvider.get(), stateProvider.get());
    }
}
