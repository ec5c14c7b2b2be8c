/*
 * Builds AuthWithPlatformImpl from five dependencies: an Android Context, the AuthWithGoogle and
 * AuthWithHuawei interactors, a SignUp interactor and a FeaturingManager. create stores one
 * Provider for each dependency. get() resolves all of them and hands the results to newInstance,
 * which calls the AuthWithPlatformImpl constructor with the arguments in the same order. No
 * instance is cached, so every get() builds a new AuthWithPlatformImpl.
 */
package com.zalmefen.platform.auth;

import android.content.Context;

import com.zalmefen.network.interactors.social.AuthWithGoogle;
import com.zalmefen.network.interactors.social.AuthWithHuawei;
import com.zalmefen.network.interactors.users.SignUp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import featuring.FeaturingManager;

public final class AuthWithPlatformImplFactory implements Factory<AuthWithPlatformImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<AuthWithGoogle> googleAuthProvider;

    private final Provider<AuthWithHuawei> huaweiAuthProvider;

    private final Provider<SignUp> signUpProvider;

    private final Provider<FeaturingManager> platformProvider;

    /**
     * Private, so instances come only through create.
     */
    private AuthWithPlatformImplFactory(
      Provider<Context> contextProvider,
      Provider<AuthWithGoogle> googleAuthProvider,
      Provider<AuthWithHuawei> huaweiAuthProvider,
      Provider<SignUp> signUpProvider,
      Provider<FeaturingManager> platformProvider) {
        this.contextProvider = contextProvider;
        this.googleAuthProvider = googleAuthProvider;
        this.huaweiAuthProvider = huaweiAuthProvider;
        this.signUpProvider = signUpProvider;
        this.platformProvider = platformProvider;
    }

    public static AuthWithPlatformImplFactory create(
        Provider<Context> contextProvider,
        Provider<AuthWithGoogle> googleAuthProvider,
        Provider<AuthWithHuawei> huaweiAuthProvider,
        Provider<SignUp> signUpProvider,
        Provider<FeaturingManager> platformProvider) {
        return new AuthWithPlatformImplFactory(contextProvider, googleAuthProvider, huaweiAuthProvider, signUpProvider, platformProvider);
    }

    public static AuthWithPlatformImpl newInstance(Context context, AuthWithGoogle googleAuth,
        AuthWithHuawei huaweiAuth, SignUp signUp, FeaturingManager platform) {
        return new AuthWithPlatformImpl(context, googleAuth, huaweiAuth, signUp, platform);
    }

    @Override
    public AuthWithPlatformImpl get() {
        // Providers are resolved left to right in constructor order. If any provider throws, the
        // remaining providers are not called and no AuthWithPlatformImpl is built.
        return newInstance(contextProvider.get(), googleAuthProvider.get(), huaweiAuthProvider.get(), signUpProvider.get(), platformProvider.get());
    }
}
