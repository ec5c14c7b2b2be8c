/*
 * Wraps SignUpModule.createReducer for the injector. get() reads a FeaturingManager and then a
 * Context from the stored providers and passes them, with the module, to the static createReducer.
 * That method throws a NullPointerException if the module returns null.
 */
package signup;

import android.content.Context;
import belbeTix.SignUpModule;
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors.SignUpReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

/**
 * Supplies the sign-up page's SignUpReducer through SignUpModule.createReducer.
 */
public final class SignUpReducerFactory implements Factory<SignUpReducer> {
  private final SignUpModule module;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private; create is the only way to build one, and it keeps the same argument order.
   */
  private SignUpReducerFactory(SignUpModule module, Provider<FeaturingManager> featuringManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.featuringManagerProvider = featuringManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static SignUpReducerFactory create(SignUpModule module,
      Provider<FeaturingManager> featuringManagerProvider, Provider<Context> contextProvider) {
    return new SignUpReducerFactory(module, featuringManagerProvider, contextProvider);
  }

  public static SignUpReducer createReducer(SignUpModule instance, FeaturingManager featuringManager,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createReducer(featuringManager, context));
  }

  @Override
  public SignUpReducer get() {
    // Each call invokes the module again; any reuse of one reducer comes from how the component
    // scopes this factory.
    return createReducer(module, featuringManagerProvider.get(), contextProvider.get());
  }
}
