/*
 * Assigns an AuthFragment's lifecycleObserver and authController fields from the objects passed
 * in. Each static method writes exactly one field and nothing else, so a caller must already hold
 * the fragment and run both.
 */
package app.auth.di2;

import com.zalmefen.authImpl.authentication.android.AuthFragment;
import com.zalmefen.authImpl.authentication.presentation.AuthController;
import com.zalmefen.authImpl.authentication.presentation.EmptyLifecycleObserver;


public final class AuthMembersInjector {
    public static void injectPresenter(AuthFragment instance,
            EmptyLifecycleObserver presenter) {
        instance.lifecycleObserver = presenter;
    }

    public static void injectController(AuthFragment instance, AuthController controller) {
        instance.authController = controller;
    }
}
