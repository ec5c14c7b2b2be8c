/*
 * Supplies the auth-layer AuthWithTinkoff through WebSmsAuthModule.provideTinkoffAuth, feeding it
 * three values taken from providers. The providers are stored by create and only resolved inside
 * get, which forwards them to the static helper. Callers holding the three values already can use
 * that helper without any providers.
 */
package app.di.factories;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff;
import com.zalmefen.network.interactors.users.SignUp;

public final class AuthWithTinkoffFactory implements dagger.internal.Factory<AuthWithTinkoff> {
    private final WebSmsAuthModule component;

    /**
     * Holds the network-layer AuthWithTinkoff, which is a separate type from the AuthWithTinkoff
     * imported above and returned by get.
     */
    private final dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithTinkoff> authWithTinkoffProvider;

    private final dagger.internal.Provider<SignUp> signUpProvider;

    /**
     * Supplies the FeaturingManager, the last argument of provideTinkoffAuth.
     */
    private final dagger.internal.Provider<featuring.FeaturingManager> serviceProvider;

    private AuthWithTinkoffFactory(
            WebSmsAuthModule component,

            dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithTinkoff> authWithTinkoffProvider,

            dagger.internal.Provider<SignUp> signUpProvider,

            dagger.internal.Provider<featuring.FeaturingManager> serviceProvider) {
        this.component = component;
        this.authWithTinkoffProvider = authWithTinkoffProvider;
        this.signUpProvider = signUpProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AuthWithTinkoffFactory create(
            WebSmsAuthModule component,

            dagger.internal.Provider<com.zalmefen.network.interactors.social.AuthWithTinkoff> authWithTinkoffProvider,

            dagger.internal.Provider<SignUp> signUpProvider,

            dagger.internal.Provider<featuring.FeaturingManager> serviceProvider) {
        return new AuthWithTinkoffFactory(component, authWithTinkoffProvider, signUpProvider, serviceProvider);
    }

    public static AuthWithTinkoff proxyProvideTinkoffAuth(
            WebSmsAuthModule instance,
            com.zalmefen.network.interactors.social.AuthWithTinkoff  authWithTinkoff,
            SignUp  signUp,
            featuring.FeaturingManager  featuringManager) {
        // A null from provideTinkoffAuth throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTinkoffAuth(authWithTinkoff, signUp, featuringManager));
    }

    @Override
    public AuthWithTinkoff get() {
        // All three providers are resolved on each call, in argument order, and the result is not
        // cached here.
        return proxyProvideTinkoffAuth(component, authWithTinkoffProvider.get(), signUpProvider.get(), serviceProvider.get());
    }
}
