/*
 * Supplies the Facebook sign-in interactor. get resolves three providers (the network-level
 * AuthWithFb, SignUp and FeaturingManager) and passes their values to AuthModule.provideAuthWithFb
 * through the static provideAuthWithFb, which throws NullPointerException if the module returns
 * null. Nothing is cached, so every get builds a new interactor.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class AuthWithFbFactory implements Factory<AuthWithFb> {
    private final AuthModule module;

    /**
     * Fully qualified because this network type has the same simple name as the interactor this
     * factory returns.
     */
    private final Provider<com.zalmefen.network.interactors.social.AuthWithFb> networkAuthProvider;

    private final Provider<SignUp> signUpProvider;

    private final Provider<FeaturingManager> featuringManagerProvider;

    private AuthWithFbFactory(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithFb> networkAuthProvider, Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        this.module = module;
        this.networkAuthProvider = networkAuthProvider;
        this.signUpProvider = signUpProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static AuthWithFbFactory create(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithFb> networkAuthProvider, Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        return new AuthWithFbFactory(module, networkAuthProvider, signUpProvider, featuringManagerProvider);
    }

    public static AuthWithFb provideAuthWithFb(AuthModule module,
            com.zalmefen.network.interactors.social.AuthWithFb networkAuth, SignUp signUp, FeaturingManager featuringManager) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthWithFb(networkAuth, signUp, featuringManager));
    }

    @Override
    public AuthWithFb get() {
        // Provider order matches the module method's parameters: network call, sign-up, then
        // feature flags.
        return provideAuthWithFb(module, networkAuthProvider.get(), signUpProvider.get(), featuringManagerProvider.get());
    }
}
