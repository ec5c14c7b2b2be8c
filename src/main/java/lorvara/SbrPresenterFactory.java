/*
 * Supplies LorvaRaBinderFactory to Dagger. get resolves a LorvaRaReducer from its provider and
 * passes it to the module's providePresenterFactory, checking the result for null.
 */
package lorvara;

import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaBinderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskcard.sbr.LorvaRaReducer;

/**
 * Builds LorvaRaBinderFactory through the module from the reducer provider.
 */
public final class SbrPresenterFactory implements Factory<LorvaRaBinderFactory> {
    private final LorvaRaModule module;
    private final Provider<LorvaRaReducer> interactorProvider;

    private SbrPresenterFactory(
            LorvaRaModule module,
            Provider<LorvaRaReducer> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public LorvaRaBinderFactory get() {
        // When interactorProvider is the component's memoized reducer provider, the binder factory
        // receives the same reducer as the controller.
        return providePresenter(module, interactorProvider.get());
    }

    public static SbrPresenterFactory create(
            LorvaRaModule module,
            Provider<LorvaRaReducer> interactorProvider) {
        // Only stores references, and no provider is resolved here.
        return new SbrPresenterFactory(module, interactorProvider);
    }

    public static LorvaRaBinderFactory providePresenter(
            LorvaRaModule instance,
            LorvaRaReducer interactor) {
        // A null result from the module makes this throw NullPointerException instead of returning
        // null.
        return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(interactor));
    }
}
