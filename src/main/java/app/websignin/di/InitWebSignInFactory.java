/*
 * Builds an InitWebSignIn from a DataLocker and a WebSignInRepositoryImpl by calling
 * WebSignInModule.provideInitWebSignIn. The instance from create() holds only the module and the
 * two providers. get() pulls values from them on each call and routes through the static
 * provideInitWebSignIn, which makes the module call and runs the null check.
 */
package app.websignin.di;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.InitWebSignIn;
import com.zalmefen.data.repositories.DataLocker;
import auth.data.WebSignInRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitWebSignInFactory implements Factory<InitWebSignIn> {
    private final WebSignInModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<WebSignInRepositoryImpl> repositoryProvider;

    private InitWebSignInFactory(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                 Provider<WebSignInRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitWebSignInFactory create(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                              Provider<WebSignInRepositoryImpl> repositoryProvider) {
        return new InitWebSignInFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static InitWebSignIn provideInitWebSignIn(WebSignInModule module, DataLocker dataLocker,
                                                     WebSignInRepositoryImpl repository) {
        // A null result from the module becomes a NullPointerException here instead of reaching
        // the place where the object is injected.
        return Preconditions.checkNotNullFromProvides(module.provideInitWebSignIn(dataLocker, repository));
    }

    @Override
    public InitWebSignIn get() {
        // Java evaluates arguments left to right, so on every call the DataLocker provider is
        // queried before the repository provider.
        return provideInitWebSignIn(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
