/*
 * Builds the DraneZaAnalytics handed to the controller by giving the module's provideAnalytics the
 * EventHandler from its provider. The component caches the result for its lifetime.
 */
package app.draneza.di;

import analytics.core.EventHandler;
import app.draneZa.analytics.DraneZaAnalytics;

public final class SourceFactory implements dagger.internal.Factory<DraneZaAnalytics> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<EventHandler> provider;

  private SourceFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<EventHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DraneZaAnalytics get() {
    return provideSource(module, provider.get());
  }

  public static SourceFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<EventHandler> provider) {
    return new SourceFactory(module, provider);
  }

  public static DraneZaAnalytics provideSource(ChooseCashExecutorModule module,
      EventHandler handler) {
    // Throws NullPointerException if provideAnalytics returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalytics(handler));
  }
}
