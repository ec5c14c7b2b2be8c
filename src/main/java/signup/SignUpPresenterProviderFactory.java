/*
 * Wraps SignUpModule.createPresenterFactory for the injector. get() takes a SignUpReducer from the
 * stored provider and passes it, with the module, to the static createPresenterFactory, which
 * throws a NullPointerException if the module returns null.
 */
package signup;

import belbeTix.SignUpModule;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors.SignUpReducer;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the factory of the sign-up page's presenters through SignUpModule.createPresenterFactory.
 */
public final class SignUpPresenterProviderFactory implements Factory<SignUpPresenterFactory> {
  private final SignUpModule module;

  /**
   * Presenters made through the result share state with the controller only if this provider and
   * the controller factory's reducer provider yield the same SignUpReducer.
   */
  private final Provider<SignUpReducer> reducerProvider;

  private SignUpPresenterProviderFactory(SignUpModule module, Provider<SignUpReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static SignUpPresenterProviderFactory create(SignUpModule module,
      Provider<SignUpReducer> reducerProvider) {
    return new SignUpPresenterProviderFactory(module, reducerProvider);
  }

  public static SignUpPresenterFactory createPresenterFactory(SignUpModule instance, SignUpReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenterFactory(reducer));
  }

  @Override
  public SignUpPresenterFactory get() {
    return createPresenterFactory(module, reducerProvider.get());
  }
}
