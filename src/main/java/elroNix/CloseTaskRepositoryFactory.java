/*
 * Supplies the CloseTaskInfoRepository by resolving a RepositoryDelegate from its provider and
 * passing it to the module's provideRepository. Several other factories in this package take a
 * CloseTaskInfoRepository provider, so they depend on a repository of this type.
 */
package elroNix;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskclose.CloseTaskInfoRepository;

public final class CloseTaskRepositoryFactory implements Factory<CloseTaskInfoRepository> {
    private final CloseTaskModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private CloseTaskRepositoryFactory(CloseTaskModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static CloseTaskRepositoryFactory create(CloseTaskModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new CloseTaskRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static CloseTaskInfoRepository provideCloseTaskRepository(CloseTaskModule module, RepositoryDelegate repositoryDelegate) {
        // A null result from provideRepository becomes a NullPointerException rather than a
        // returned null.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(repositoryDelegate));
    }

    @Override
    public CloseTaskInfoRepository get() {
        // The delegate is resolved on every get and this class keeps no copy, so any reuse of one
        // repository depends on the module or on whatever wraps this factory.
        return provideCloseTaskRepository(module, repositoryDelegateProvider.get());
    }
}
