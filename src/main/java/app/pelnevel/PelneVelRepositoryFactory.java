/*
 * Turns a RepositoryDelegate into a PelneVelRepository. get() asks the delegate provider once per
 * call and hands the value, with the stored module, to createRepository via the static
 * provideRepository. A null from the module becomes NullPointerException. Nothing is cached here,
 * so repeated get() calls run createRepository each time.
 */
package app.pelnevel;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the PelneVelRepository from a RepositoryDelegate through the module's
 * createRepository.
 */
public final class PelneVelRepositoryFactory implements Factory<PelneVelRepository> {
    private final PelneVelModule module;
    /**
     * The sole input of this factory; its get() runs on every get() here.
     */
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private PelneVelRepositoryFactory(PelneVelModule module,
                                                 Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static PelneVelRepositoryFactory create(PelneVelModule module,
                                                              Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new PelneVelRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static PelneVelRepository provideRepository(PelneVelModule instance,
                                                                  RepositoryDelegate delegate) {
        // The delegate is forwarded as received; what the repository keeps of it is decided by the
        // module method.
        return Preconditions.checkNotNullFromProvides(instance.createRepository(delegate));
    }

    @Override
    public PelneVelRepository get() {
        return provideRepository(module, repositoryDelegateProvider.get());
    }
}
