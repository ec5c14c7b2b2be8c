/*
 * Supplies TellaNexRepository. get() obtains a RepositoryDelegate and passes it to the static
 * provideTellaNexRepository, which calls AutoModule.provideTellaNexRepository and rejects null.
 * InitTellaNex, UpdateTellaNex and the reducer take this repository.
 */
package app.tellanex.di;

import app.tellanex.cache.TellaNexRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides TellaNexRepository from a RepositoryDelegate. The search repository is built from
 * the same delegate type in TellaNexDataSourceFactory.
 */
public final class TellaNexRepositoryFactory implements Factory<TellaNexRepository> {
    private final AutoModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private TellaNexRepositoryFactory(AutoModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static TellaNexRepositoryFactory create(AutoModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new TellaNexRepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * A null from the module becomes a NullPointerException; any other result is returned as the
     * module gave it.
     */
    public static TellaNexRepository provideTellaNexRepository(AutoModule module, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(module.provideTellaNexRepository(repositoryDelegate));
    }

    @Override
    public TellaNexRepository get() {
        // Fresh delegate lookup and module call each time; no instance is kept.
        return provideTellaNexRepository(module, repositoryDelegateProvider.get());
    }
}
