/*
 * Creates a MultiSelectPresenterFactory from a MultiSelectReducer by delegating to
 * MultiSelectModule.providePresentationFactory. The reducer provider is kept until get(), and this
 * factory keeps nothing between calls.
 */
package app.multiselect.di;

import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.MultiSelectReducer;
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MultiSelectPresenterFactoryFactory implements Factory<MultiSelectPresenterFactory> {
    private final MultiSelectModule module;

    private final Provider<MultiSelectReducer> reducer;

    private MultiSelectPresenterFactoryFactory(MultiSelectModule module, Provider<MultiSelectReducer> reducerProvider) {
        this.module = module;
        this.reducer = reducerProvider;
    }

    /**
     * Stores the module and the reducer provider without resolving anything.
     */
    public static MultiSelectPresenterFactoryFactory create(MultiSelectModule module,
            Provider<MultiSelectReducer> reducerProvider) {
        return new MultiSelectPresenterFactoryFactory(module, reducerProvider);
    }

    public static MultiSelectPresenterFactory proxyProvidePresentationFactory(MultiSelectModule instance,
            MultiSelectReducer reducer) {
        // Rejects a null result from providePresentationFactory with NullPointerException, so
        // getController in MultiSelectComponents never returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePresentationFactory(reducer));
    }

    /**
     * Resolves the reducer on each call. In MultiSelectComponents, the controller and this
     * presenter factory take the same DoubleCheck.provider-wrapped reducer provider.
     */
    @Override
    public MultiSelectPresenterFactory get() {
        return proxyProvidePresentationFactory(module, reducer.get());
    }
}
