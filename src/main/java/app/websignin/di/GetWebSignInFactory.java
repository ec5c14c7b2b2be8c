/*
 * Supplies a GetWebSignIn by passing a DataLocker and a WebSignInRepositoryImpl to
 * WebSignInModule.provideGetWebSignIn. create() captures the module and the two providers. get()
 * resolves both providers and delegates to the static provideGetWebSignIn, which can also be
 * called directly with already-built arguments.
 */
package app.websignin.di;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.GetWebSignIn;
import com.zalmefen.data.repositories.DataLocker;
import auth.data.WebSignInRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetWebSignInFactory implements Factory<GetWebSignIn> {
    private final WebSignInModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<WebSignInRepositoryImpl> repositoryProvider;

    private GetWebSignInFactory(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                Provider<WebSignInRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetWebSignInFactory create(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                             Provider<WebSignInRepositoryImpl> repositoryProvider) {
        return new GetWebSignInFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static GetWebSignIn provideGetWebSignIn(WebSignInModule module, DataLocker dataLocker,
                                                   WebSignInRepositoryImpl repository) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers never receive a null GetWebSignIn.
        return Preconditions.checkNotNullFromProvides(module.provideGetWebSignIn(dataLocker, repository));
    }

    @Override
    public GetWebSignIn get() {
        // This class caches nothing: each call asks both providers again and invokes the module
        // anew.
        return provideGetWebSignIn(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
