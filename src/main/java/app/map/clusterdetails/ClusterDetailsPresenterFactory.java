/*
 * Supplies a ClusterDetailsPresenter built by ClusterDetailsModule from a reducer, a formatter and
 * a ResourceProvider. get pulls one value from each stored provider and forwards them, with the
 * module, to proxyProvidePresenter. That method calls createClusterDetailsPresenter and returns
 * what Preconditions.e gives for its result.
 */
package app.map.clusterdetails;

import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer;
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsPresenter;
import formatting.ClusterDetailsFormatter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClusterDetailsPresenterFactory implements Factory<ClusterDetailsPresenter> {
  private final ClusterDetailsModule module;

  private final Provider<ClusterDetailsReducer> reducer;

  private final Provider<ClusterDetailsFormatter> formatter;

  /**
   * Provides the ResourceProvider handed to the module as the third argument.
   */
  private final Provider<ResourceProvider> analytics;

  private ClusterDetailsPresenterFactory(ClusterDetailsModule module,
      Provider<ClusterDetailsReducer> reducer, Provider<ClusterDetailsFormatter> formatter,
      Provider<ResourceProvider> analytics) {
    this.module = module;
    this.reducer = reducer;
    this.formatter = formatter;
    this.analytics = analytics;
  }

  @Override
  public ClusterDetailsPresenter get() {
    // The providers are queried on every call, in argument order; this factory caches no value.
    return proxyProvidePresenter(module, reducer.get(), formatter.get(), analytics.get());
  }

  public static ClusterDetailsPresenterFactory create(ClusterDetailsModule module,
      Provider<ClusterDetailsReducer> reducer, Provider<ClusterDetailsFormatter> formatter,
      Provider<ResourceProvider> analytics) {
    // Stores the providers without resolving them, so nothing is built until get is called.
    return new ClusterDetailsPresenterFactory(module, reducer, formatter, analytics);
  }

  public static ClusterDetailsPresenter proxyProvidePresenter(
      ClusterDetailsModule instance, ClusterDetailsReducer reducer,
      ClusterDetailsFormatter formatter, ResourceProvider analytics) {
    return Preconditions.e(instance.createClusterDetailsPresenter(reducer, formatter, analytics));
  }
}
