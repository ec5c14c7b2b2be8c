/*
 * Holds the module and a reducer provider; get resolves the reducer and passes it through the
 * static helper, which other code can call with a reducer already in hand. A null store factory
 * from the module becomes a NullPointerException.
 */
package app.di.factories;

import app.reducer.DefaultStateReducer;
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthStoreFactory;

/**
 * Builds the WebSmsAuthStoreFactory from the module's providePresenterFactory, which needs only the
 * DefaultStateReducer.
 */
public final class WebSmsAuthPresenterFactory implements dagger.internal.Factory<WebSmsAuthStoreFactory> {
    private final WebSmsAuthModule component;

    /**
     * Supplies the DefaultStateReducer, the only input providePresenterFactory takes.
     */
    private final dagger.internal.Provider<DefaultStateReducer> navigatorProvider;

    private WebSmsAuthPresenterFactory(
            WebSmsAuthModule component,

            dagger.internal.Provider<DefaultStateReducer> navigatorProvider) {
        this.component = component;
        this.navigatorProvider = navigatorProvider;
    }

    public static WebSmsAuthPresenterFactory create(
            WebSmsAuthModule component,

            dagger.internal.Provider<DefaultStateReducer> navigatorProvider) {
        return new WebSmsAuthPresenterFactory(component, navigatorProvider);
    }

    public static WebSmsAuthStoreFactory proxyProvidePresenterFactory(
            WebSmsAuthModule instance,
            DefaultStateReducer  defaultStateReducer) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(defaultStateReducer));
    }

    @Override
    public WebSmsAuthStoreFactory get() {
        // Each call asks the provider and the module again; no store factory is kept here.
        return proxyProvidePresenterFactory(component, navigatorProvider.get());
    }
}
