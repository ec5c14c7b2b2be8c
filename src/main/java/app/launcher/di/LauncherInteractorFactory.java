/*
 * Supplies the LauncherReducer from LauncherModule.provideLauncherInteractor, which needs no other
 * dependency, and rejects a null result with a NullPointerException.
 */
package app.launcher.di;

import com.zalmefen.launcherImpl.interactors.LauncherReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherInteractorFactory implements Factory<LauncherReducer> {
  private final LauncherModule module;

  private LauncherInteractorFactory(LauncherModule module) {
    this.module = module;
  }

  public static LauncherInteractorFactory create(LauncherModule module) {
    return new LauncherInteractorFactory(module);
  }

  /**
   * Proxies {@link LauncherModule#provideLauncherInteractor()}
   */
  public static LauncherReducer provideLauncherInteractor(LauncherModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideLauncherInteractor());
  }

  @Override 
  public LauncherReducer get() {
    // This factory keeps no instance of its own, so each get() asks the module again.
    return provideLauncherInteractor(module);
  }
}
