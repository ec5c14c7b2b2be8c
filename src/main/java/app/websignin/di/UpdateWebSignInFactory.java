/*
 * Produces an UpdateWebSignIn through WebSignInModule.provideUpdateWebSignIn, with the same
 * DataLocker and WebSignInRepositoryImpl inputs as the Get and Init factories in this package. The
 * constructor is private, so an instance can only come from create(). get() resolves the two
 * providers and forwards the values to the static provideUpdateWebSignIn.
 */
package app.websignin.di;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.UpdateWebSignIn;
import com.zalmefen.data.repositories.DataLocker;
import auth.data.WebSignInRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateWebSignInFactory implements Factory<UpdateWebSignIn> {
    private final WebSignInModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<WebSignInRepositoryImpl> repositoryProvider;

    private UpdateWebSignInFactory(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                   Provider<WebSignInRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateWebSignInFactory create(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                                Provider<WebSignInRepositoryImpl> repositoryProvider) {
        return new UpdateWebSignInFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static UpdateWebSignIn provideUpdateWebSignIn(WebSignInModule module, DataLocker dataLocker,
                                                         WebSignInRepositoryImpl repository) {
        // The module's return value passes through checkNotNullFromProvides, which rejects null
        // with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUpdateWebSignIn(dataLocker, repository));
    }

    @Override
    public UpdateWebSignIn get() {
        // This class keeps no result of its own, so whether two calls yield the same object
        // depends on the module and the providers.
        return provideUpdateWebSignIn(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
