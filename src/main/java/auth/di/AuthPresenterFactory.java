/*
 * Supplies AuthNavigator by passing the AuthController from its provider to
 * AuthModule.bindAuthPresenter. Each get resolves the controller provider first and then delegates
 * to the static provideAuthPresenter, which throws NullPointerException on a null module result.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.presentation.AuthController;
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthPresenterFactory implements Factory<AuthNavigator> {
    private final AuthModule module;

    private final Provider<AuthController> authControllerProvider;

    private AuthPresenterFactory(AuthModule module,
            Provider<AuthController> authControllerProvider) {
        this.module = module;
        this.authControllerProvider = authControllerProvider;
    }

    public static AuthPresenterFactory create(AuthModule module,
            Provider<AuthController> authControllerProvider) {
        return new AuthPresenterFactory(module, authControllerProvider);
    }

    public static AuthNavigator provideAuthPresenter(AuthModule module,
            AuthController authController) {
        return Preconditions.checkNotNullFromProvides(module.bindAuthPresenter(authController));
    }

    @Override
    public AuthNavigator get() {
        // The controller provider is resolved on every call, so whether successive navigators
        // share one controller depends on how that provider was built.
        return provideAuthPresenter(module, authControllerProvider.get());
    }
}
