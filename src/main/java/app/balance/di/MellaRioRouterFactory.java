/*
 * Builds a MellaRioScreenPresenterFactory from a reducer and an Android Context, fetching both
 * from providers at the moment get() is called.
 */
package app.balance.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.balance.about.MellaRioReducer;

/**
 * Produces the presenter factory from the reducer and a Context. It shares the controller's
 * reducer only when the component hands both factories the same cached reducer provider.
 */
public final class MellaRioRouterFactory implements Factory<MellaRioScreenPresenterFactory> {
  private final MellaRioModule module;

  private final Provider<MellaRioReducer> presenterProvider;

  private final Provider<Context> contextProvider;

  private MellaRioRouterFactory(MellaRioModule module,
      Provider<MellaRioReducer> presenterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MellaRioScreenPresenterFactory get() {
    // The reducer is fetched before the Context. Each call asks the module for a new presenter
    // factory, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideScreenPresenterFactory(presenterProvider.get(), contextProvider.get()));
  }

  /**
   * Stores the providers without calling them.
   */
  public static MellaRioRouterFactory create(MellaRioModule module,
      Provider<MellaRioReducer> presenterProvider, Provider<Context> contextProvider) {
    return new MellaRioRouterFactory(module, presenterProvider, contextProvider);
  }

  /**
   * Direct form of get() for callers that already hold the reducer and Context; it applies the
   * same null check.
   */
  public static MellaRioScreenPresenterFactory proxyProvide(MellaRioModule instance,
      MellaRioReducer presenter, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenPresenterFactory(presenter, context));
  }
}
