/*
 * Adapts AutoModule.provideObserveSearchTellaNex to Factory. create() stores the module and a
 * search-repository provider, and get() reads that provider once per call and passes the value to
 * the static provide method.
 */
package app.tellanex.di;

import app.tellanex.cache.TellaNexSearchRepository;
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides ObserveSearchTellaNex from the search repository alone. Unlike the init and update
 * interactors, it takes no DataLocker.
 */
public final class ObserveSearchTellaNexFactory implements Factory<ObserveSearchTellaNex> {
    private final AutoModule module;

    private final Provider<TellaNexSearchRepository> dataSourceProvider;

    private ObserveSearchTellaNexFactory(AutoModule module,
                                            Provider<TellaNexSearchRepository> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ObserveSearchTellaNexFactory create(AutoModule module,
                                                        Provider<TellaNexSearchRepository> dataSourceProvider) {
        return new ObserveSearchTellaNexFactory(module, dataSourceProvider);
    }

    /**
     * Usable without a factory instance. A null from the module surfaces as a NullPointerException
     * from checkNotNullFromProvides instead of being returned.
     */
    public static ObserveSearchTellaNex provideObserveSearchTellaNex(AutoModule instance,
                                                                          TellaNexSearchRepository dataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideObserveSearchTellaNex(dataSource));
    }

    @Override
    public ObserveSearchTellaNex get() {
        // No caching: each call asks dataSourceProvider again and calls the module again.
        return provideObserveSearchTellaNex(module, dataSourceProvider.get());
    }
}
