/*
 * Supplies the OK sign-in interactor. get resolves three providers (the network-level AuthWithOk,
 * SignUp and FeaturingManager) and passes their values to AuthModule.provideAuthWithOk through the
 * static provideAuthWithOk, which throws NullPointerException if the module returns null. Nothing
 * is cached, so every get builds a new interactor.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class AuthWithOkFactory implements Factory<AuthWithOk> {
    private final AuthModule module;

    /**
     * Fully qualified because this network type has the same simple name as the interactor this
     * factory returns.
     */
    private final Provider<com.zalmefen.network.interactors.social.AuthWithOk> networkAuthProvider;

    private final Provider<SignUp> signUpProvider;

    private final Provider<FeaturingManager> featuringManagerProvider;

    private AuthWithOkFactory(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithOk> networkAuthProvider, Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        this.module = module;
        this.networkAuthProvider = networkAuthProvider;
        this.signUpProvider = signUpProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static AuthWithOkFactory create(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithOk> networkAuthProvider, Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        return new AuthWithOkFactory(module, networkAuthProvider, signUpProvider, featuringManagerProvider);
    }

    public static AuthWithOk provideAuthWithOk(AuthModule module,
            com.zalmefen.network.interactors.social.AuthWithOk networkAuth, SignUp signUp, FeaturingManager featuringManager) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthWithOk(networkAuth, signUp, featuringManager));
    }

    @Override
    public AuthWithOk get() {
        // Provider order matches the module method's parameters: network call, sign-up, then
        // feature flags.
        return provideAuthWithOk(module, networkAuthProvider.get(), signUpProvider.get(), featuringManagerProvider.get());
    }
}
