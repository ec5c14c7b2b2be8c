/*
 * Dagger factory that builds the auth interactor by passing three values taken from providers to
 * the matching provide method on WebSmsAuthModule. create only stores the module and the
 * providers, and nothing is resolved until get. Every get pulls a fresh value from each provider
 * and calls the static provideAuthWithMailRu. Nothing is cached here, so WebSmsAuthComponents
 * wraps this factory in DoubleCheck.provider to get one instance per component.
 */
package app.di.factories;

import featuring.FeaturingManager;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthWithMailRuFactory implements Factory<AuthWithMailRu>  {
    private final WebSmsAuthModule component;
    private final Provider<com.zalmefen.network.interactors.social.AuthWithMailRu> authWithMailRuProvider;
    private final Provider<SignUp> signUpProvider;
    private final Provider<FeaturingManager> sessionProvider;

    /**
     * Private, so instances come only through create. It does no null checks, so a null provider
     * fails later with NullPointerException inside get.
     */
    private AuthWithMailRuFactory(WebSmsAuthModule component,
                                  Provider<com.zalmefen.network.interactors.social.AuthWithMailRu> authWithMailRuProvider,
                                  Provider<SignUp> signUpProvider,
                                  Provider<FeaturingManager> sessionProvider) {
        this.component = component;
        this.authWithMailRuProvider = authWithMailRuProvider;
        this.signUpProvider = signUpProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AuthWithMailRuFactory create(WebSmsAuthModule module,
                                               Provider<com.zalmefen.network.interactors.social.AuthWithMailRu> authWithMailRuProvider,
                                               Provider<SignUp> signUpProvider,
                                               Provider<FeaturingManager> sessionProvider) {
        return new AuthWithMailRuFactory(module, authWithMailRuProvider, signUpProvider, sessionProvider);
    }

    /**
     * Static, so the module method can be called with values that are already resolved. A null
     * return from the module makes checkNotNullFromProvides throw NullPointerException, so null
     * never enters the graph.
     */
    public static AuthWithMailRu provideAuthWithMailRu(WebSmsAuthModule component, com.zalmefen.network.interactors.social.AuthWithMailRu mailRu, SignUp signUp, FeaturingManager session) {
        return Preconditions.checkNotNullFromProvides(component.provideMailRuAuth(mailRu, signUp, session));
    }

    @Override
    public AuthWithMailRu get() {
        // The providers are read in field order, and each call resolves all three again.
        return provideAuthWithMailRu(component, authWithMailRuProvider.get(), signUpProvider.get(), sessionProvider.get());
    }

}
