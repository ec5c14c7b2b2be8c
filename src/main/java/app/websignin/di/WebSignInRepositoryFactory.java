/*
 * Creates a WebSignInRepositoryImpl, the type the interactor and reducer factories in this package
 * take a provider for, by passing a RepositoryDelegate to
 * WebSignInModule.provideWebSignInRepository. get() resolves the delegate provider and calls the
 * static provideWebSignInRepository, which also null-checks the result.
 */
package app.websignin.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import auth.data.WebSignInRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebSignInRepositoryFactory implements Factory<WebSignInRepositoryImpl> {
    private final WebSignInModule module;
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private WebSignInRepositoryFactory(WebSignInModule module,
                                       Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static WebSignInRepositoryFactory create(WebSignInModule module,
                                                    Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new WebSignInRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static WebSignInRepositoryImpl provideWebSignInRepository(WebSignInModule module,
                                                                     RepositoryDelegate repositoryDelegate) {
        // A null repository from the module fails here with NullPointerException before it can be
        // handed to any consumer.
        return Preconditions.checkNotNullFromProvides(module.provideWebSignInRepository(repositoryDelegate));
    }

    @Override
    public WebSignInRepositoryImpl get() {
        // Nothing is cached, so each call asks the module for a repository again.
        return provideWebSignInRepository(module, repositoryDelegateProvider.get());
    }
}
