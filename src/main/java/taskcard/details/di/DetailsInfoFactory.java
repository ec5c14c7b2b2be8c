/*
 * Builds an AnalyticsTracker from an EventHandler through DetailsModule.provideDetailsInteractor,
 * asking the provider for the handler each time get() runs. The tracker is one of the inputs
 * DetailsControllerFactory combines.
 */
package taskcard.details.di;

import analytics.core.EventHandler;
import com.zalmefen.taskCardImpl.pages.details.interactors.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsInfoFactory implements Factory<AnalyticsTracker> {
  private final DetailsModule module;

  private final Provider<EventHandler> repositoryProvider;

  private DetailsInfoFactory(
      DetailsModule module, Provider<EventHandler> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideDetailsInfo(module, repositoryProvider.get());
  }

  public static DetailsInfoFactory create(
      DetailsModule module, Provider<EventHandler> repositoryProvider) {
    return new DetailsInfoFactory(module, repositoryProvider);
  }

  /** Proxies {@link DetailsModule#provideDetailsInteractor(EventHandler)}. */
  public static AnalyticsTracker provideDetailsInfo(DetailsModule instance, EventHandler repository) {
    // The module method called here is provideDetailsInteractor, a name that differs from this
    // proxy's own. Renaming either side means updating this call, and a null tracker is rejected
    // with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsInteractor(repository));
  }
}
