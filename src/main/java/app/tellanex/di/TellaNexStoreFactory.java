/*
 * Creates a TellaNexStore from a TellaNexReducer and a ResourceProvider. get() resolves both and
 * passes them to provideTellaNexStore, which calls the module and refuses null. The controller
 * factory gets its reducer through a separate provider field, so the two reducers are one object
 * only if the bound providers make them so.
 */
package app.tellanex.di;

import app.resources.ResourceProvider;
import com.zalmefen.torteDor.interactors.TellaNexReducer;
import com.zalmefen.torteDor.presentation.TellaNexStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides TellaNexStore. The module method it calls is named
 * provideTellaNexPresenterFactory, so look for that name when tracing where the store is built.
 */
public final class TellaNexStoreFactory implements Factory<TellaNexStore> {
    private final AutoModule module;

    private final Provider<TellaNexReducer> reducerProvider;

    /**
     * Yields ResourceProvider, whatever the field name stateStoreProvider suggests.
     */
    private final Provider<ResourceProvider> stateStoreProvider;

    private TellaNexStoreFactory(AutoModule module,
                                   Provider<TellaNexReducer> reducerProvider,
                                   Provider<ResourceProvider> stateStoreProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.stateStoreProvider = stateStoreProvider;
    }

    public static TellaNexStoreFactory create(AutoModule module,
                                                Provider<TellaNexReducer> reducerProvider,
                                                Provider<ResourceProvider> stateStoreProvider) {
        return new TellaNexStoreFactory(module, reducerProvider, stateStoreProvider);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static TellaNexStore provideTellaNexStore(AutoModule instance,
                                                          TellaNexReducer reducer,
                                                          ResourceProvider stateStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideTellaNexPresenterFactory(reducer, stateStore));
    }

    @Override
    public TellaNexStore get() {
        // The reducer is resolved before the resource provider, matching the module's parameter
        // order.
        return provideTellaNexStore(module, reducerProvider.get(), stateStoreProvider.get());
    }
}
