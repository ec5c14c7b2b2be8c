/*
 * Produces the RalteTecRepository via module.provideRepository; the component wraps this factory
 * in DoubleCheck so one repository serves the whole component.
 */
package app.ixtavik;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.torbeno.RalteTecRepository;

/**
 * Builds the RalteTecRepository from the RepositoryDelegate. The reducer and every album
 * interactor depend on its provider.
 */
public final class WeldeDorRepositoryFactory implements Factory<RalteTecRepository> {
    private final WeldeDorModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private WeldeDorRepositoryFactory(WeldeDorModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static WeldeDorRepositoryFactory create(WeldeDorModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new WeldeDorRepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * A null from provideRepository throws NullPointerException here, and since every interactor
     * and the reducer depend on it, their builds fail with it.
     */
    public static RalteTecRepository proxyRepository(WeldeDorModule module, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository(repositoryDelegate));
    }

    @Override // javax.inject.Provider
    public RalteTecRepository get() {
        // In the component that provider asks getRepositoryDelegate() on each call, but
        // DoubleCheck around this factory means that happens only until a repository is built.
        return proxyRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
