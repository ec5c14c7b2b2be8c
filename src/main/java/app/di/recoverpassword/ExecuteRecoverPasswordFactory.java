/*
 * Builds the ExecuteRecoverPassword interactor of the recover-password flow from a DataLocker, the
 * RecoverPasswordRepository and the RemindPassword network call. It delegates to the
 * RecoverPasswordModule instance given to create. get() resolves the three providers in that order
 * each time and hands them to the static provideExecuteRecoverPassword, which null-checks the
 * module's result.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ExecuteRecoverPassword;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.RemindPassword;

import auth.recoverpassword.RecoverPasswordRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExecuteRecoverPasswordFactory implements Factory<ExecuteRecoverPassword> {
    /**
     * Held directly because provideExecuteRecoverPassword is an instance method of the module;
     * unlike the other inputs it is not looked up per call.
     */
    private final RecoverPasswordModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<RecoverPasswordRepository> repositoryProvider;
    private final Provider<RemindPassword> remindPasswordProvider;

    private ExecuteRecoverPasswordFactory(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider,
            Provider<RemindPassword> remindPasswordProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.remindPasswordProvider = remindPasswordProvider;
    }

    @Override
    public ExecuteRecoverPassword get() {
        // The repository comes from its own provider, so this interactor shares a repository with
        // the other recover-password interactors only if that provider is scoped.
        return provideExecuteRecoverPassword(
                module,
                dataLockerProvider.get(),
                repositoryProvider.get(),
                remindPasswordProvider.get());
    }

    public static ExecuteRecoverPasswordFactory create(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider,
            Provider<RemindPassword> remindPasswordProvider
    ) {
        return new ExecuteRecoverPasswordFactory(module,
                dataLockerProvider,
                repositoryProvider,
                remindPasswordProvider);
    }

    public static ExecuteRecoverPassword provideExecuteRecoverPassword(
	RecoverPasswordModule instance, DataLocker dataLocker, RecoverPasswordRepository repository, RemindPassword remindPassword) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideExecuteRecoverPassword(dataLocker, repository, remindPassword));
    }
}
