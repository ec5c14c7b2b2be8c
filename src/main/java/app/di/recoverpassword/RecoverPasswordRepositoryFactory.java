/*
 * Produces the RecoverPasswordRepository that the other recover-password factories here take as
 * input. It hands a RepositoryDelegate from its provider to the module's provideRepository. Each
 * get() asks for the delegate again and keeps no repository of its own.
 */
package app.di.recoverpassword;

import com.zalmefen.data.repositories.RepositoryDelegate;

import auth.recoverpassword.RecoverPasswordRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RecoverPasswordRepositoryFactory implements Factory<RecoverPasswordRepository> {
    private final RecoverPasswordModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private RecoverPasswordRepositoryFactory(
            RecoverPasswordModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider
    ) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public RecoverPasswordRepository get() {
        // Nothing is cached here, so any sharing of the repository across interactors must come
        // from scoping this binding.
        return provideRepository(
                module,
                repositoryDelegateProvider.get());
    }

    public static RecoverPasswordRepositoryFactory create(
            RecoverPasswordModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider
    ) {
        return new RecoverPasswordRepositoryFactory(
                module,
                repositoryDelegateProvider);
    }

    public static RecoverPasswordRepository provideRepository(RecoverPasswordModule instance, RepositoryDelegate repositoryDelegate) {
        // A null module result raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
    }
}
