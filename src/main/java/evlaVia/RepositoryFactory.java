/*
 * Supplies the EvlaVia repository by handing the RepositoryDelegate from its provider to the
 * module's provideRepository. get does not cache: each call resolves the delegate and asks the
 * module again. Having one repository per component depends on the caller wrapping this factory in
 * DoubleCheck.
 */
package evlaVia;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import evlaViaData.EvlaViaRepository;

public final class RepositoryFactory implements Factory<EvlaViaRepository> {
    private final EvlaViaModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private RepositoryFactory(EvlaViaModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public EvlaViaRepository get() {
        return provideRepository(module, repositoryDelegateProvider.get());
    }

    public static RepositoryFactory create(EvlaViaModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new RepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static EvlaViaRepository provideRepository(EvlaViaModule instance,
            RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
    }
}
