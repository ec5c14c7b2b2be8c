/*
 * Provides NeedUpdateTemplatesRepository from a RepositoryDelegate, which is resolved lazily
 * through its provider on each get(). The static method holds the actual module call, so a
 * component can also invoke it with a delegate it already has.
 */
package addoffer.templateedit.di;

import app.templates2.NeedUpdateTemplatesRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies NeedUpdateTemplatesRepository by calling module.provideWelroBexRepository. A
 * rename of that module method has to be mirrored here.
 */
public final class NeedUpdateRepositoryFactory implements Factory<NeedUpdateTemplatesRepository> {
    private final EvlaVanModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private NeedUpdateRepositoryFactory(
            EvlaVanModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static NeedUpdateRepositoryFactory create(
            EvlaVanModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new NeedUpdateRepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * The module method called here is provideWelroBexRepository, not a method named after this
     * factory; a null return throws a NullPointerException.
     */
    public static NeedUpdateTemplatesRepository provideNeedUpdateRepository(EvlaVanModule module, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(module.provideWelroBexRepository(repositoryDelegate));
    }

    @Override
    public NeedUpdateTemplatesRepository get() {
        // One delegate lookup per call, with no caching in this class.
        return provideNeedUpdateRepository(module, repositoryDelegateProvider.get());
    }
}
