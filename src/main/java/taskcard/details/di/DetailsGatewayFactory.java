/*
 * Supplies a DetailsGateway by pulling a FeaturingManager, a ServerUrlResolver and a
 * CardStateSource from their providers on each get() and passing them to
 * DetailsModule.provideDetailsGateway. The private constructor is reached only through create. The
 * static provideDetailsGateway can be called directly with ready values, and both paths reject a
 * null result from the module.
 */
package taskcard.details.di;

import featuring.FeaturingManager;
import app.taskcard.state.CardStateSource;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsGatewayFactory implements Factory<DetailsGateway> {
  private final DetailsModule module;

  /**
   * Supplies the FeaturingManager, which is passed as the first argument to provideDetailsGateway.
   */
  private final Provider<FeaturingManager> httpClientProvider;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  private final Provider<CardStateSource> endpointsProvider;

  private DetailsGatewayFactory(
      DetailsModule module,
      Provider<FeaturingManager> httpClientProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<CardStateSource> endpointsProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public DetailsGateway get() {
    return provideDetailsGateway(
        module,
        httpClientProvider.get(),
        serverUrlResolverProvider.get(),
        endpointsProvider.get());
  }

  public static DetailsGatewayFactory create(
      DetailsModule module,
      Provider<FeaturingManager> httpClientProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<CardStateSource> endpointsProvider) {
    return new DetailsGatewayFactory(
        module, httpClientProvider, serverUrlResolverProvider, endpointsProvider);
  }

  /** Proxies {@link DetailsModule#provideDetailsGateway(FeaturingManager, ServerUrlResolver, CardStateSource)}. */
  public static DetailsGateway provideDetailsGateway(
      DetailsModule instance,
      FeaturingManager httpClient,
      ServerUrlResolver serverUrlResolver,
      CardStateSource endpoints) {
    // Throws NullPointerException when the module returns null, so UpdateDetailsFactory and any
    // other consumer never receive a null gateway.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDetailsGateway(httpClient, serverUrlResolver, endpoints));
  }
}
