/*
 * Supplies LorvaRaReducer to Dagger from a LorvaRaModule and a ResourceProvider provider,
 * resolving the provider lazily in get rather than in create.
 */
package lorvara;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import app.taskcard.sbr.LorvaRaReducer;

/**
 * Builds LorvaRaReducer through provideReducer, using the ResourceProvider obtained
 * from handlerProvider.
 */
public final class SbrInteractorFactory implements Factory<LorvaRaReducer> {
    private final LorvaRaModule module;
    private final Provider<ResourceProvider> handlerProvider;

    private SbrInteractorFactory(
            LorvaRaModule module,
            Provider<ResourceProvider> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public LorvaRaReducer get() {
        // Requests the ResourceProvider anew each time; LorvaRaComponentFactory wraps this factory
        // in DoubleCheck, so there it runs once and the controller and binder factory share the
        // result.
        return provideInteractor(module, handlerProvider.get());
    }

    public static SbrInteractorFactory create(
            LorvaRaModule module,
            Provider<ResourceProvider> handlerProvider) {
        return new SbrInteractorFactory(module, handlerProvider);
    }

    public static LorvaRaReducer provideInteractor(
            LorvaRaModule instance,
            ResourceProvider handler) {
        // Throws NullPointerException if the module's provideReducer returns null, so callers
        // never receive a null reducer.
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(handler));
    }
}
