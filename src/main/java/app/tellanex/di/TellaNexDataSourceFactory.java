/*
 * Builds the search repository for this feature. get() takes one RepositoryDelegate from its
 * provider and passes it to the static provideTellaNexDataSource, which calls
 * AutoModule.provideSearchRepository and refuses a null result. InitTellaNex,
 * ObserveSearchTellaNex, UpdateSearchTellaNex and the reducer all take this type.
 */
package app.tellanex.di;

import app.tellanex.cache.TellaNexSearchRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TellaNexSearchRepository, not a type named after this class, through
 * AutoModule.provideSearchRepository and a RepositoryDelegate.
 */
public final class TellaNexDataSourceFactory implements Factory<TellaNexSearchRepository> {
    private final AutoModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private TellaNexDataSourceFactory(AutoModule module,
                                        Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static TellaNexDataSourceFactory create(AutoModule module,
                                                     Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new TellaNexDataSourceFactory(module, repositoryDelegateProvider);
    }

    /**
     * The module method is provideSearchRepository, not a name matching this method. A null return
     * throws NullPointerException.
     */
    public static TellaNexSearchRepository provideTellaNexDataSource(AutoModule instance,
                                                                          RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(repositoryDelegate));
    }

    @Override
    public TellaNexSearchRepository get() {
        // Resolves a delegate on each call; instances are shared only if the delegate provider or
        // the module reuses them.
        return provideTellaNexDataSource(module, repositoryDelegateProvider.get());
    }
}
