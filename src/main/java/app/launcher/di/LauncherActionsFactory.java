/*
 * Supplies the AnalyticsInteractor that LauncherModule builds from an EventHandler, pulling the
 * handler from its Provider on each get() and rejecting a null result.
 */
package app.launcher.di;

import com.zalmefen.launcherImpl.interactors.AnalyticsInteractor;

import analytics.core.EventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LauncherActionsFactory implements Factory<AnalyticsInteractor> {
  private final LauncherModule module;

  private final Provider<EventHandler> provider;

  private LauncherActionsFactory(LauncherModule module, Provider<EventHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LauncherActionsFactory create(LauncherModule module,
      Provider<EventHandler> provider) {
    return new LauncherActionsFactory(module, provider);
  }

  /**
   * Proxies {@link LauncherModule#provideLauncherActions(EventHandler)}
   */
  public static AnalyticsInteractor provideLauncherActions(LauncherModule module,
      EventHandler eventHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither this method nor get() ever hands back null.
    return Preconditions.checkNotNullFromProvides(
        module.provideLauncherActions(eventHandler));
  }

  @Override 
  public AnalyticsInteractor get() {
    // The factory keeps no instance, so each call fetches the handler again and asks the module
    // again.
    return provideLauncherActions(module, provider.get());
  }
}
