/*
 * Supplies a WebAuthNavigator by handing a WebSmsAuthController to WebSmsAuthModule.provideView;
 * the controller comes from a provider resolved on each get.
 */
package app.di.factories;

import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController;

public final class WebSmsAuthFlowFactory implements dagger.internal.Factory<webauth.WebAuthNavigator> {
    private final WebSmsAuthModule component;

    private final dagger.internal.Provider<WebSmsAuthController> controllerProvider;

    private WebSmsAuthFlowFactory(
            WebSmsAuthModule component,

            dagger.internal.Provider<WebSmsAuthController> controllerProvider) {
        this.component = component;
        this.controllerProvider = controllerProvider;
    }

    public static WebSmsAuthFlowFactory create(
            WebSmsAuthModule component,

            dagger.internal.Provider<WebSmsAuthController> controllerProvider) {
        return new WebSmsAuthFlowFactory(component, controllerProvider);
    }

    public static webauth.WebAuthNavigator proxyProvideView(
            WebSmsAuthModule instance,
            WebSmsAuthController  webSmsAuthController) {
        // A null from provideView throws NullPointerException, so get never returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(webSmsAuthController));
    }

    @Override
    public webauth.WebAuthNavigator get() {
        // Whether repeated calls share one controller depends on the controllerProvider passed to
        // create; this class keeps none.
        return proxyProvideView(component, controllerProvider.get());
    }
}
