/*
 * Supplies a WebSignInAnalytics by passing an EventHandler to
 * WebSignInModule.provideWebSignInAnalytics. get() resolves the single provider and routes through
 * the static provideWebSignInPresenter, which makes the module call and runs the null check.
 */
package app.websignin.di;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInAnalytics;
import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebSignInPresenterFactory implements Factory<WebSignInAnalytics> {
    private final WebSignInModule module;
    private final Provider<EventHandler> sourceProvider;

    private WebSignInPresenterFactory(WebSignInModule module, Provider<EventHandler> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static WebSignInPresenterFactory create(WebSignInModule module,
                                                   Provider<EventHandler> sourceProvider) {
        return new WebSignInPresenterFactory(module, sourceProvider);
    }

    public static WebSignInAnalytics provideWebSignInPresenter(WebSignInModule module,
                                                               EventHandler source) {
        // checkNotNullFromProvides turns a null analytics object from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideWebSignInAnalytics(source));
    }

    @Override
    public WebSignInAnalytics get() {
        // The EventHandler is fetched from its provider on every call, and this class keeps
        // nothing between calls.
        return provideWebSignInPresenter(module, sourceProvider.get());
    }
}
