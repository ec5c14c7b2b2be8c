/*
 * Supplies the auth-layer AuthWithVk from WebSmsAuthModule.provideVkAuth, which receives the
 * network-layer AuthWithVk, SignUp and a FeaturingManager. The factory stores the module and three
 * providers at create time and resolves them only when get runs. The static helper does the same
 * work for values already in hand.
 */
package app.di.factories;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk;
import com.zalmefen.network.interactors.users.SignUp;

public final class AuthWithVkFactory implements dagger.internal.Factory<AuthWithVk> {
    private final WebSmsAuthModule component;

    /**
     * Holds the network-layer AuthWithVk, not the type this factory produces; the two share only
     * the simple name.
     */
    private final dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithVk> authWithVkProvider;

    private final dagger.internal.Provider<SignUp> signUpProvider;

    /**
     * Supplies the FeaturingManager given to provideVkAuth.
     */
    private final dagger.internal.Provider<featuring.FeaturingManager> serviceProvider;

    private AuthWithVkFactory(
            WebSmsAuthModule component,

            dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithVk> authWithVkProvider,

            dagger.internal.Provider<SignUp> signUpProvider,

            dagger.internal.Provider<featuring.FeaturingManager> serviceProvider) {
        this.component = component;
        this.authWithVkProvider = authWithVkProvider;
        this.signUpProvider = signUpProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AuthWithVkFactory create(
            WebSmsAuthModule component,

            dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithVk> authWithVkProvider,

            dagger.internal.Provider<SignUp> signUpProvider,

            dagger.internal.Provider<featuring.FeaturingManager> serviceProvider) {
        return new AuthWithVkFactory(component, authWithVkProvider, signUpProvider, serviceProvider);
    }

    public static AuthWithVk proxyProvideVkAuth(
            WebSmsAuthModule instance,
            com.zalmefen.network.interactors.social.AuthWithVk  authWithVk,
            SignUp  signUp,
            featuring.FeaturingManager  featuringManager) {
        // A null from provideVkAuth becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVkAuth(authWithVk, signUp, featuringManager));
    }

    @Override
    public AuthWithVk get() {
        // Each get asks every provider again, authWithVkProvider first, and keeps nothing between
        // calls.
        return proxyProvideVkAuth(component, authWithVkProvider.get(), signUpProvider.get(), serviceProvider.get());
    }
}
