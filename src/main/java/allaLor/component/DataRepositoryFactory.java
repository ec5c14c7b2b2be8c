/*
 * Supplies an AllaLorDataSource by handing one RepositoryDelegate to
 * AllaLorModule.provideRepository. get() resolves the delegate provider and passes the value
 * through the static proxy, which turns a null result into a NullPointerException.
 */
package allaLor.component;

import autovariantdata.AllaLorDataSource;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the AllaLorDataSource from the module's provideRepository, built from a
 * RepositoryDelegate supplied by a provider.
 */
public final class DataRepositoryFactory implements Factory<AllaLorDataSource> {
    private final AllaLorModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private DataRepositoryFactory(AllaLorModule module,
                                                  Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    /**
     * Only stores the provider; the delegate is not requested until get().
     */
    public static DataRepositoryFactory create(AllaLorModule module,
                                                                    Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new DataRepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * Lets a caller that already has a RepositoryDelegate build the data source without a factory
     * instance.
     */
    public static AllaLorDataSource proxyProvideRepository(AllaLorModule instance,
                                                                                 RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
    }

    @Override
    public AllaLorDataSource get() {
        // Asks the provider for a delegate on every call.
        return proxyProvideRepository(module, repositoryDelegateProvider.get());
    }
}
