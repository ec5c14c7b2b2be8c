/*
 * Builds the OffersForExecutorGateway from a CardStateSource, a ServerUrlResolver and a
 * FeaturingManager by calling OffersForExecutorModule.INSTANCE.provideGateway. get() resolves the
 * three providers and delegates to the static provideGateway, and nothing is cached. In the
 * component this gateway feeds only UpdateOffersForExecutor.
 */
package app.offers;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersForExecutorGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import app.taskcard.state.CardStateSource;

public final class OffersForExecutorGatewayFactory implements Factory<OffersForExecutorGateway> {
  /**
   * Named apiProvider but typed CardStateSource; the component fills it from the parent's
   * task-change observer.
   */
  private final Provider<CardStateSource> apiProvider;

  private final Provider<ServerUrlResolver> resolverProvider;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private OffersForExecutorGatewayFactory(Provider<CardStateSource> apiProvider,
      Provider<ServerUrlResolver> resolverProvider, Provider<FeaturingManager> featuringManagerProvider) {
    this.apiProvider = apiProvider;
    this.resolverProvider = resolverProvider;
    this.featuringManagerProvider = featuringManagerProvider;
  }

  @Override
  public OffersForExecutorGateway get() {
    return provideGateway(apiProvider.get(), resolverProvider.get(), featuringManagerProvider.get());
  }

  public static OffersForExecutorGatewayFactory create(Provider<CardStateSource> apiProvider,
      Provider<ServerUrlResolver> resolverProvider, Provider<FeaturingManager> featuringManagerProvider) {
    return new OffersForExecutorGatewayFactory(apiProvider, resolverProvider, featuringManagerProvider);
  }

  public static OffersForExecutorGateway provideGateway(CardStateSource api,
      ServerUrlResolver resolver, FeaturingManager featuringManager) {
    // Rejects a null gateway with NullPointerException so the update interactor never receives
    // one.
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideGateway(api, resolver, featuringManager));
  }
}
