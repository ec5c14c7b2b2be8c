/*
 * Creates the InitRecoverPassword interactor for the recover-password screen. get() fetches a
 * DataLocker and the RecoverPasswordRepository from their providers and forwards them, with the
 * module captured at creation, to that module's provideInitRecoverPassword. The static
 * provideInitRecoverPassword is the single path to the module and rejects a null result.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.InitRecoverPassword;
import com.zalmefen.data.repositories.DataLocker;

import auth.recoverpassword.RecoverPasswordRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitRecoverPasswordFactory implements Factory<InitRecoverPassword> {
    /**
     * Kept as a plain reference, since the same module object answers every get() call.
     */
    private final RecoverPasswordModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<RecoverPasswordRepository> repositoryProvider;

    private InitRecoverPasswordFactory(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InitRecoverPassword get() {
        // No result is cached, so each call yields whatever the module builds from newly requested
        // inputs.
        return provideInitRecoverPassword(
                module,
                dataLockerProvider.get(),
                repositoryProvider.get());
    }

    public static InitRecoverPasswordFactory create(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        return new InitRecoverPasswordFactory(module,
                dataLockerProvider,
                repositoryProvider);
    }

    public static InitRecoverPassword provideInitRecoverPassword(
            RecoverPasswordModule instance,
            DataLocker dataLocker,
            RecoverPasswordRepository repository) {
        // Throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideInitRecoverPassword(dataLocker, repository));
    }

}
