/*
 * Produces the LauncherRendererFactory from a LauncherReducer. get() pulls the reducer from its
 * provider and hands it to LauncherModule.provideLauncherPresenter. A null result is rejected with
 * a NullPointerException.
 */
package app.launcher.di;

import com.zalmefen.launcherImpl.interactors.LauncherReducer;
import com.zalmefen.launcherImpl.presentation.LauncherRendererFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LauncherPresenterFactory implements Factory<LauncherRendererFactory> {
  private final LauncherModule module;

  /**
   * Resolved only inside get(), not at construction, so no reducer is requested until a renderer
   * factory is.
   */
  private final Provider<LauncherReducer> launcherReducerProvider;

  private LauncherPresenterFactory(LauncherModule module,
      Provider<LauncherReducer> launcherReducerProvider) {
    this.module = module;
    this.launcherReducerProvider = launcherReducerProvider;
  }

  public static LauncherPresenterFactory create(LauncherModule module,
      Provider<LauncherReducer> launcherReducerProvider) {
    return new LauncherPresenterFactory(module, launcherReducerProvider);
  }

  /**
   * Proxies {@link LauncherModule#provideLauncherPresenter(LauncherReducer)}
   */
  public static LauncherRendererFactory provideLauncherPresenter(LauncherModule module,
      LauncherReducer launcherReducer) {
    // Throws NullPointerException if the module returns null; the reducer argument is passed to
    // the module unchecked.
    return Preconditions.checkNotNullFromProvides(
        module.provideLauncherPresenter(launcherReducer));
  }

  @Override 
  public LauncherRendererFactory get() {
    // A fresh reducer lookup happens on every call; whether callers share one reducer depends on
    // what the provider returns.
    return provideLauncherPresenter(module, launcherReducerProvider.get());
  }
}
