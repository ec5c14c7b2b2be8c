/*
 * Wraps WebSignInModule.provideWebSignInPresenterProvider so that injection can obtain the
 * presentation-layer WebSignInPresenterFactory. The single-type import shadows this package's own
 * WebSignInPresenterFactory, the analytics supplier. Without that import, the name would resolve
 * to the local class and the module call would no longer match.
 */
package app.websignin.di;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.WebSignInReducer;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WebSignInPresenterFactory built from the reducer alone; each get() resolves the
 * reducer and calls the module again.
 */
public final class WebSignInStoreFactory implements Factory<WebSignInPresenterFactory> {
    private final WebSignInModule module;
    private final Provider<WebSignInReducer> reducerProvider;

    private WebSignInStoreFactory(WebSignInModule module, Provider<WebSignInReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    public static WebSignInStoreFactory create(WebSignInModule module,
                                               Provider<WebSignInReducer> reducerProvider) {
        return new WebSignInStoreFactory(module, reducerProvider);
    }

    public static WebSignInPresenterFactory provideWebSignInStore(WebSignInModule module,
                                                                   WebSignInReducer reducer) {
        // The module method called here is provideWebSignInPresenterProvider, not one named after
        // the store. A null from it raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideWebSignInPresenterProvider(reducer));
    }

    @Override
    public WebSignInPresenterFactory get() {
        return provideWebSignInStore(module, reducerProvider.get());
    }
}
