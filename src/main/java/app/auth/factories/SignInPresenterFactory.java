/*
 * Supplies a sign-in presenter factory object for Dagger. This class has the same simple name as
 * the presentation-layer type it produces, so that type is always written fully qualified here to
 * avoid a clash. get() resolves the reducer and resource providers and hands both to the static
 * method.
 */
package app.auth.factories;

import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

/**
 * Produces the SignInPresenterFactory through module.createSignInViewFactory from a SignInReducer and a
 * ResourceProvider.
 */
public final class SignInPresenterFactory implements Factory<com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenterFactory> {
    /**
     * Used directly on every get(), so all results come from this one module instance.
     */
    private final SignInModule module;
    private final Provider<SignInReducer> reducerProvider;
    /**
     * Supplies the ResourceProvider, passed second to createSignInViewFactory.
     */
    private final Provider<ResourceProvider> dependencyProvider;

    /**
     * Private, so instances come only from create; the references are stored without null checks.
     */
    private SignInPresenterFactory(SignInModule module, Provider<SignInReducer> reducerProvider, Provider<ResourceProvider> dependencyProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static SignInPresenterFactory create(SignInModule module, Provider<SignInReducer> reducerProvider, Provider<ResourceProvider> dependencyProvider) {
        return new SignInPresenterFactory(module, reducerProvider, dependencyProvider);
    }

    /**
     * Static form for callers that already hold both dependencies. The module's result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenterFactory provideSignInPresenter(SignInModule module, SignInReducer reducer, ResourceProvider dependency) {
        return Preconditions.checkNotNullFromProvides(module.createSignInViewFactory(reducer, dependency));
    }

    @Override
    public com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenterFactory get() {
        // The reducer provider is read before the resource provider, matching the module's
        // parameter order, and a throw from the first skips the second.
        return provideSignInPresenter(this.module, reducerProvider.get(), dependencyProvider.get());
    }
}
