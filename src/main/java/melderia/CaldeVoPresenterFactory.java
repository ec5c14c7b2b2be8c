/*
 * A Dagger factory whose product is itself a factory type from the presentation package. Because
 * it shares the simple name CaldeVoPresenterFactory with that type, the product is always written
 * fully qualified. get() resolves a reducer and a ResourceProvider and hands them to the module's
 * providePresenter. A null result is rejected instead of returned.
 */
package melderia;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.CaldeVoReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

/**
 * Supplies the page's presenter factory (the module's providePresenter) from a reducer and a
 * ResourceProvider.
 */
public final class CaldeVoPresenterFactory implements Factory<
    com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenterFactory> {

    /**
     * The same module instance serves every get().
     */
    private final CaldeVoModule module;
    private final Provider<CaldeVoReducer> reducerProvider;
    private final Provider<ResourceProvider> dependencyProvider;

    /**
     * Private, so instances come only through create(). Both providers are kept as given, without
     * null checks.
     */
    private CaldeVoPresenterFactory(final CaldeVoModule module,
                                                  final Provider<CaldeVoReducer> reducerProvider,
                                                  final Provider<ResourceProvider> dependencyProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CaldeVoPresenterFactory create(final CaldeVoModule module,
            final Provider<CaldeVoReducer> reducerProvider,
            final Provider<ResourceProvider> dependencyProvider) {
        return new CaldeVoPresenterFactory(module, reducerProvider, dependencyProvider);
    }

    /**
     * Lets callers with ready instances skip providers. The reducer goes first, matching
     * module.providePresenter(reducer, dependency). checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenterFactory provideCaldeVoPresenter(final CaldeVoModule module,
            final CaldeVoReducer reducer,
            final ResourceProvider dependency) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(reducer, dependency));
    }

    @Override
    public com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenterFactory get() {
        // The reducer provider is asked before the resource provider.
        return provideCaldeVoPresenter(module, reducerProvider.get(), dependencyProvider.get());
    }
}
