/*
 * Supplies the EmptyLifecycleObserver returned by AuthModule.provideAuthPresenter, with no other
 * inputs; each get calls the module again and throws NullPointerException if it returns null.
 */
package auth.di;

import com.zalmefen.authImpl.authentication.presentation.EmptyLifecycleObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthInteractorFactory
		implements Factory<EmptyLifecycleObserver> {

	private final AuthModule module;

	private AuthInteractorFactory(AuthModule module) {
		this.module = module;
	}

	public static AuthInteractorFactory create(AuthModule module) {
		return new AuthInteractorFactory(module);
	}

	public static EmptyLifecycleObserver provideAuthInteractor(AuthModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideAuthPresenter());
	}

	@Override
	public EmptyLifecycleObserver get() {
		return provideAuthInteractor(module);
	}
}
