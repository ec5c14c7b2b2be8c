/*
 * Builds the UpdateRecoverPassword interactor from a DataLocker and the RecoverPasswordRepository
 * through the RecoverPasswordModule passed to create. The providers are queried only when get()
 * runs, once each per call. The results go through the static provideUpdateRecoverPassword, so
 * direct callers and the component reach the module the same way.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.UpdateRecoverPassword;
import com.zalmefen.data.repositories.DataLocker;

import auth.recoverpassword.RecoverPasswordRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateRecoverPasswordFactory implements Factory<UpdateRecoverPassword> {
    private final RecoverPasswordModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<RecoverPasswordRepository> repositoryProvider;

    /**
     * Private: only create constructs this factory, and it stores the arguments without checking
     * them.
     */
    private UpdateRecoverPasswordFactory(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateRecoverPassword get() {
        // Lookup order is DataLocker then repository; if the first throws, the repository provider
        // is not called.
        return provideUpdateRecoverPassword(
                module,
                dataLockerProvider.get(),
                repositoryProvider.get());
    }

    public static UpdateRecoverPasswordFactory create(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        return new UpdateRecoverPasswordFactory(module,
                dataLockerProvider,
                repositoryProvider);
    }

    public static UpdateRecoverPassword provideUpdateRecoverPassword(
            RecoverPasswordModule instance,
            DataLocker dataLocker,
            RecoverPasswordRepository repository) {
        // Rejects a null from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateRecoverPassword(dataLocker, repository));
    }

}
