/*
 * Supplies the Tinkoff sign-in interactor. get resolves three providers (the network-level
 * AuthWithTinkoff, SignUp and FeaturingManager) and passes their values to
 * AuthModule.provideAuthWithTinkoff through the static provideAuthWithTinkoff, which throws
 * NullPointerException if the module returns null. Nothing is cached, so every get builds a new
 * interactor.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class AuthWithTinkoffFactory implements Factory<AuthWithTinkoff> {
    private final AuthModule module;

    /**
     * Fully qualified because this network type has the same simple name as the interactor this
     * factory returns.
     */
    private final Provider<com.zalmefen.network.interactors.social.AuthWithTinkoff> networkAuthProvider;

    private final Provider<SignUp> signUpProvider;

    private final Provider<FeaturingManager> featuringManagerProvider;

    private AuthWithTinkoffFactory(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithTinkoff> networkAuthProvider,
            Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        this.module = module;
        this.networkAuthProvider = networkAuthProvider;
        this.signUpProvider = signUpProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static AuthWithTinkoffFactory create(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithTinkoff> networkAuthProvider,
            Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        return new AuthWithTinkoffFactory(module, networkAuthProvider, signUpProvider, featuringManagerProvider);
    }

    public static AuthWithTinkoff provideAuthWithTinkoff(AuthModule module,
            com.zalmefen.network.interactors.social.AuthWithTinkoff networkAuth, SignUp signUp, FeaturingManager featuringManager) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthWithTinkoff(networkAuth, signUp, featuringManager));
    }

    @Override
    public AuthWithTinkoff get() {
        // Provider order matches the module method's parameters: network call, sign-up, then
        // feature flags.
        return provideAuthWithTinkoff(module, networkAuthProvider.get(), signUpProvider.get(), featuringManagerProvider.get());
    }
}
