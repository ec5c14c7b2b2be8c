/*
 * Supplies the component's BraleBexCacheRepository by handing a RepositoryDelegate to the module's
 * provideBraleBexRepository. The component calls create once and wraps the result in DoubleCheck.
 * As a result, get runs at most once per component, and that single repository is shared by the
 * reducer and every interactor.
 */
package bralebex.di;

import app.bralebex.BraleBexCacheRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class BraleBexRepositoryFactory implements dagger.internal.Factory<BraleBexCacheRepository> {
    private final BraleBexModule module;

    private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

    private BraleBexRepositoryFactory(BraleBexModule module,
            dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public BraleBexCacheRepository get() {
        return provideRepository(module, delegateProvider.get());
    }

    public static BraleBexRepositoryFactory create(BraleBexModule module,
            dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
        return new BraleBexRepositoryFactory(module, delegateProvider);
    }

    public static BraleBexCacheRepository provideRepository(BraleBexModule instance,
            RepositoryDelegate delegate) {
        // A null from the module method throws NullPointerException here instead of entering the
        // graph.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBraleBexRepository(delegate));
    }
}
