/*
 * Supplies a WebSmsAuthRequest from WebSmsAuthModule.provideRequest, which takes no arguments, so
 * only the module is stored.
 */
package app.di.factories;

import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest;

public final class WebSmsAuthRequestFactory implements dagger.internal.Factory<WebSmsAuthRequest> {
    private final WebSmsAuthModule component;

    private WebSmsAuthRequestFactory(
            WebSmsAuthModule component) {
        this.component = component;
    }

    public static WebSmsAuthRequestFactory create(
            WebSmsAuthModule component) {
        return new WebSmsAuthRequestFactory(component);
    }

    public static WebSmsAuthRequest proxyProvideRequest(
            WebSmsAuthModule instance) {
        // Runs on every get with no caching; a null request throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequest());
    }

    @Override
    public WebSmsAuthRequest get() {
        return proxyProvideRequest(component);
    }
}
