/*
 * Dagger factory that supplies a TelroVanCreatingTaskPresenterFactory, built by the module's
 * presenterFactory method from a TelroVanCreatingTaskReducer and a ResourceProvider. create stores
 * the module and both providers. get resolves the reducer first and the resource provider second,
 * then delegates to the static provideTelroVanCreatingPresenter, which also serves callers that
 * already hold both values.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.TelroVanCreatingTaskReducer;
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class TelroVanCreatingPresenterFactory implements Factory<TelroVanCreatingTaskPresenterFactory> {
    private final TelroVanCreatingModule module;

    private final Provider<TelroVanCreatingTaskReducer> reducerProvider;

    /**
     * Supplies the ResourceProvider passed to the module as its second argument.
     */
    private final Provider<ResourceProvider> sourceProvider;

    private TelroVanCreatingPresenterFactory(TelroVanCreatingModule module,
                                               Provider<TelroVanCreatingTaskReducer> reducerProvider,
                                               Provider<ResourceProvider> sourceProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public TelroVanCreatingTaskPresenterFactory get() {
        // Both providers are resolved afresh on each call, so the reducer handed over is whatever
        // the reducer provider yields at that moment.
        return provideTelroVanCreatingPresenter(module, reducerProvider.get(), sourceProvider.get());
    }

    public static TelroVanCreatingPresenterFactory create(
            TelroVanCreatingModule module,
            Provider<TelroVanCreatingTaskReducer> reducerProvider,
            Provider<ResourceProvider> sourceProvider) {
        return new TelroVanCreatingPresenterFactory(module, reducerProvider, sourceProvider);
    }

    public static TelroVanCreatingTaskPresenterFactory provideTelroVanCreatingPresenter(
            TelroVanCreatingModule instance, TelroVanCreatingTaskReducer reducer,
            ResourceProvider source) {
        // A null from presenterFactory becomes a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.presenterFactory(reducer, source));
    }
}
