/*
 * Supplies the Mail.ru sign-in interactor. get resolves three providers (the network-level
 * AuthWithMailRu, SignUp and FeaturingManager) and passes their values to
 * AuthModule.provideAuthWithMailRu through the static provideAuthWithMailRu, which throws
 * NullPointerException if the module returns null. Nothing is cached, so every get builds a new
 * interactor.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class AuthWithMailRuFactory implements Factory<AuthWithMailRu> {
    private final AuthModule module;

    /**
     * Fully qualified because this network type has the same simple name as the interactor this
     * factory returns.
     */
    private final Provider<com.zalmefen.network.interactors.social.AuthWithMailRu> networkAuthProvider;

    private final Provider<SignUp> signUpProvider;

    private final Provider<FeaturingManager> featuringManagerProvider;

    private AuthWithMailRuFactory(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithMailRu> networkAuthProvider,
            Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        this.module = module;
        this.networkAuthProvider = networkAuthProvider;
        this.signUpProvider = signUpProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static AuthWithMailRuFactory create(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithMailRu> networkAuthProvider,
            Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        return new AuthWithMailRuFactory(module, networkAuthProvider, signUpProvider, featuringManagerProvider);
    }

    public static AuthWithMailRu provideAuthWithMailRu(AuthModule module,
            com.zalmefen.network.interactors.social.AuthWithMailRu networkAuth, SignUp signUp, FeaturingManager featuringManager) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthWithMailRu(networkAuth, signUp, featuringManager));
    }

    @Override
    public AuthWithMailRu get() {
        // Provider order matches the module method's parameters: network call, sign-up, then
        // feature flags.
        return provideAuthWithMailRu(module, networkAuthProvider.get(), signUpProvider.get(), featuringManagerProvider.get());
    }
}
