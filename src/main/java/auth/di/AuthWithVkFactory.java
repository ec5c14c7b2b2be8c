/*
 * Supplies the VK sign-in interactor. get resolves three providers (the network-level AuthWithVk,
 * SignUp and FeaturingManager) and passes their values to AuthModule.provideAuthWithVk through the
 * static provideAuthWithVk, which throws NullPointerException if the module returns null. Nothing
 * is cached, so every get builds a new interactor.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class AuthWithVkFactory implements Factory<AuthWithVk> {
    private final AuthModule module;

    /**
     * Fully qualified because this network type has the same simple name as the interactor this
     * factory returns.
     */
    private final Provider<com.zalmefen.network.interactors.social.AuthWithVk> networkAuthProvider;

    private final Provider<SignUp> signUpProvider;

    private final Provider<FeaturingManager> featuringManagerProvider;

    private AuthWithVkFactory(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithVk> networkAuthProvider, Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        this.module = module;
        this.networkAuthProvider = networkAuthProvider;
        this.signUpProvider = signUpProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static AuthWithVkFactory create(AuthModule module,
            Provider<com.zalmefen.network.interactors.social.AuthWithVk> networkAuthProvider, Provider<SignUp> signUpProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        return new AuthWithVkFactory(module, networkAuthProvider, signUpProvider, featuringManagerProvider);
    }

    public static AuthWithVk provideAuthWithVk(AuthModule module,
            com.zalmefen.network.interactors.social.AuthWithVk networkAuth, SignUp signUp, FeaturingManager featuringManager) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthWithVk(networkAuth, signUp, featuringManager));
    }

    @Override
    public AuthWithVk get() {
        // Provider order matches the module method's parameters: network call, sign-up, then
        // feature flags.
        return provideAuthWithVk(module, networkAuthProvider.get(), signUpProvider.get(), featuringManagerProvider.get());
    }
}
