/*
 * Provides the RecoverPasswordReducer for the recover-password flow by calling the module's
 * provideReducer with a DataLocker and the RecoverPasswordRepository. Both are resolved on every
 * get(). The controller and presenter factories in this package take a reducer of this type, so
 * how often a reducer is rebuilt depends on the scope given to this binding.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.RecoverPasswordReducer;
import com.zalmefen.data.repositories.DataLocker;

import auth.recoverpassword.RecoverPasswordRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RecoverPasswordReducerFactory implements Factory<RecoverPasswordReducer> {
    /**
     * Module held as an object since provideReducer is an instance method.
     */
    private final RecoverPasswordModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<RecoverPasswordRepository> repositoryProvider;

    private RecoverPasswordReducerFactory(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecoverPasswordReducer get() {
        // DataLocker first, then repository, matching provideReducer's parameters.
        return provideRecoverPasswordReducer(
                module,
                dataLockerProvider.get(),
                repositoryProvider.get());
    }

    public static RecoverPasswordReducerFactory create(
            RecoverPasswordModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<RecoverPasswordRepository> repositoryProvider
    ) {
        return new RecoverPasswordReducerFactory(
                module,
                dataLockerProvider,
                repositoryProvider);
    }

    /**
     * Static entry that forwards to the module's provideReducer; a null result throws a
     * NullPointerException.
     */
    public static RecoverPasswordReducer provideRecoverPasswordReducer(
            RecoverPasswordModule instance,
            DataLocker dataLocker,
            RecoverPasswordRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository));
    }
}
