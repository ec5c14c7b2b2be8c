/*
 * Supplies the auth-layer AuthWithOk by calling WebSmsAuthModule.provideOkAuth with three
 * dependencies drawn from providers. create only stores the module and providers; nothing is
 * resolved until get, which asks each provider and hands the values to the static helper. That
 * helper also accepts ready instances directly.
 */
package app.di.factories;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk;
import com.zalmefen.network.interactors.users.SignUp;

public final class AuthWithOkFactory implements dagger.internal.Factory<AuthWithOk> {
    private final WebSmsAuthModule component;

    /**
     * Holds the network-layer AuthWithOk, a different type from the one this factory returns
     * despite the shared simple name.
     */
    private final dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithOk> authWithOkProvider;

    private final dagger.internal.Provider<SignUp> signUpProvider;

    /**
     * Supplies the FeaturingManager passed as provideOkAuth's third argument.
     */
    private final dagger.internal.Provider<featuring.FeaturingManager> serviceProvider;

    private AuthWithOkFactory(
            WebSmsAuthModule component,

            dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithOk> authWithOkProvider,

            dagger.internal.Provider<SignUp> signUpProvider,

            dagger.internal.Provider<featuring.FeaturingManager> serviceProvider) {
        this.component = component;
        this.authWithOkProvider = authWithOkProvider;
        this.signUpProvider = signUpProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AuthWithOkFactory create(
            WebSmsAuthModule component,

            dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithOk> authWithOkProvider,

            dagger.internal.Provider<SignUp> signUpProvider,

            dagger.internal.Provider<featuring.FeaturingManager> serviceProvider) {
        return new AuthWithOkFactory(component, authWithOkProvider, signUpProvider, serviceProvider);
    }

    public static AuthWithOk proxyProvideOkAuth(
            WebSmsAuthModule instance,
            com.zalmefen.network.interactors.social.AuthWithOk  authWithOk,
            SignUp  signUp,
            featuring.FeaturingManager  featuringManager) {
        // A null from provideOkAuth becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOkAuth(authWithOk, signUp, featuringManager));
    }

    @Override
    public AuthWithOk get() {
        // Providers are asked left to right, authWithOkProvider first, on every get; no instance
        // is kept between calls.
        return proxyProvideOkAuth(component, authWithOkProvider.get(), signUpProvider.get(), serviceProvider.get());
    }
}
