/*
 * Supplies the SilentUpdater returned by AuthModule.provideUiUpdater; each get calls the module
 * again and throws NullPointerException if it returns null.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.presentation.SilentUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthViewModelFactory implements Factory<SilentUpdater> {
    private final AuthModule module;

    private AuthViewModelFactory(AuthModule module) {
        this.module = module;
    }

    public static AuthViewModelFactory create(AuthModule module) {
        return new AuthViewModelFactory(module);
    }

    public static SilentUpdater provideAuthViewModel(AuthModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUiUpdater());
    }

    @Override
    public SilentUpdater get() {
        return provideAuthViewModel(module);
    }
}
