/*
 * Builds a WebSignInReducer, the type that the controller and store factories in this package take
 * a provider for. It does this by passing a DataLocker and a WebSignInRepositoryImpl to
 * WebSignInModule.provideWebSignInReducer. create() records the module and both providers; get()
 * resolves them and calls the static provideWebSignInReducer.
 */
package app.websignin.di;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.WebSignInReducer;
import com.zalmefen.data.repositories.DataLocker;
import auth.data.WebSignInRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebSignInReducerFactory implements Factory<WebSignInReducer> {
    private final WebSignInModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<WebSignInRepositoryImpl> repositoryProvider;

    private WebSignInReducerFactory(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                    Provider<WebSignInRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static WebSignInReducerFactory create(WebSignInModule module, Provider<DataLocker> dataLockerProvider,
                                                 Provider<WebSignInRepositoryImpl> repositoryProvider) {
        return new WebSignInReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static WebSignInReducer provideWebSignInReducer(WebSignInModule module,
                                                           DataLocker dataLocker,
                                                           WebSignInRepositoryImpl repositoryImpl) {
        // The reducer takes the same two inputs as the Get, Init and Update interactors. A null
        // return from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideWebSignInReducer(dataLocker, repositoryImpl));
    }

    @Override
    public WebSignInReducer get() {
        // Each get() makes a fresh module call, and this class keeps no reducer between calls.
        return provideWebSignInReducer(module,
                dataLockerProvider.get(),
                repositoryProvider.get());
    }
}
