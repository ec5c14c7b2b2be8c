/*
 * Supplies a SignInAnalytics object for Dagger, built by SignInModule.createSignInAnalytics from a
 * single EventHandler; the produced object is analytics, not state. create stores the module and
 * the Provider, and get() resolves the EventHandler and calls the static method.
 */
package app.auth.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.core.EventHandler;

public final class SignInStateFactory implements Factory<com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics> {
    private final SignInModule module;
    /**
     * Supplies the EventHandler; it is read again on every get().
     */
    private final Provider<EventHandler> dependencyProvider;

    /**
     * Private, so create is the only construction path; nothing is null-checked here.
     */
    private SignInStateFactory(SignInModule module, Provider<EventHandler> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static SignInStateFactory create(SignInModule module, Provider<EventHandler> dependencyProvider) {
        return new SignInStateFactory(module, dependencyProvider);
    }

    /**
     * Static form for a caller that already has an EventHandler, skipping the provider. The result
     * goes through Preconditions.checkNotNullFromProvides.
     */
    public static com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics provideSignInState(SignInModule module, EventHandler dependency) {
        return Preconditions.checkNotNullFromProvides(module.createSignInAnalytics(dependency));
    }

    @Override
    public com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInAnalytics get() {
        return provideSignInState(module, dependencyProvider.get());
    }
}
