/*
 * Supplies a LoadClusterDetailsAd built by ClusterDetailsModule from an Android Context and a
 * config-loading interactor. get resolves both providers and forwards them, with the module, to
 * proxyProvideLoadAd. That method calls createLoadClusterDetailsAd and returns what
 * Preconditions.e gives for its result.
 */
package app.map.clusterdetails;

import android.content.Context;

import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig;
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadClusterDetailsAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadClusterDetailsAdFactory implements Factory<LoadClusterDetailsAd> {
  private final ClusterDetailsModule module;

  /**
   * Provides the Android Context handed first to the module method.
   */
  private final Provider<Context> context;

  private final Provider<GetCachedOrLoadAdfoxConfig> config;

  private LoadClusterDetailsAdFactory(ClusterDetailsModule module, Provider<Context> context,
      Provider<GetCachedOrLoadAdfoxConfig> config) {
    this.module = module;
    this.context = context;
    this.config = config;
  }

  @Override
  public LoadClusterDetailsAd get() {
    // Both providers are queried again on every call, the Context first and then the config
    // interactor.
    return proxyProvideLoadAd(module, context.get(), config.get());
  }

  public static LoadClusterDetailsAdFactory create(ClusterDetailsModule module,
      Provider<Context> context, Provider<GetCachedOrLoadAdfoxConfig> config) {
    return new LoadClusterDetailsAdFactory(module, context, config);
  }

  public static LoadClusterDetailsAd proxyProvideLoadAd(ClusterDetailsModule instance,
      Context context, GetCachedOrLoadAdfoxConfig config) {
    return Preconditions.e(instance.createLoadClusterDetailsAd(context, config));
  }
}
