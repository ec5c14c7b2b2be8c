/*
 * Supplies a SignInReducer for Dagger by passing a FeaturingManager and an Android Context to
 * SignInModule.createSignInReducer. create wires the Providers, and each get() resolves them and
 * delegates to the static provideSignInReducer.
 */
package app.auth.factories;

import android.content.Context;

import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class SignInReducerFactory implements Factory<SignInReducer> {
    private final SignInModule module;
    /**
     * Supplies the FeaturingManager, the module's first argument.
     */
    private final Provider<FeaturingManager> serviceProvider;
    private final Provider<Context> contextProvider;

    private SignInReducerFactory(SignInModule module, Provider<FeaturingManager> service, Provider<Context> context) {
        this.module = module;
        this.serviceProvider = service;
        this.contextProvider = context;
    }

    public static SignInReducerFactory create(SignInModule module, Provider<FeaturingManager> service, Provider<Context> context) {
        return new SignInReducerFactory(module, service, context);
    }

    public static SignInReducer provideSignInReducer(SignInModule module, FeaturingManager service, Context context) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
        // null reducer leaves this method.
        return Preconditions.checkNotNullFromProvides(module.createSignInReducer(service, context));
    }

    @Override
    public SignInReducer get() {
        // Resolves the service before the context, in the module's parameter order.
        return provideSignInReducer(this.module, this.serviceProvider.get(), contextProvider.get());
    }
}
