/*
 * Builds the OffersForCreatorGateway for the injector from nine dependencies. create stores a
 * provider for each, get reads all nine in declaration order, and newInstance passes them to the
 * module's provideOffersForCreatorGateway and refuses a null result. Two of the inputs,
 * GetOfferedRecommendedExecutors and GetRecommendedExecutors, are distinct types kept in separate
 * fields. The resulting gateway is one of the inputs UpdateOffersForCreatorFactory takes. Nothing
 * here caches it, so each get asks the module for a gateway again.
 */
package offers.forcreator.factories;

import app.taskcard.state.CardStateSource;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.config.GetCards;
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors;
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.OffersForCreatorGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import app.prefs.AppSettings;
import app.data.results.CategoriesLoader;
import app.data.results.EscrowConfigLoader;

public final class OffersForCreatorGatewayFactory implements Factory<OffersForCreatorGateway> {
  /**
   * AppSettings, held under the name apiClient and passed first to the module. Like this one,
   * several field names here do not match their types, so go by the type.
   */
  private final Provider<AppSettings> apiClient;

  private final Provider<ServerUrlResolver> serverUrlResolver;

  private final Provider<FeaturingManager> taskCardRouter;

  /**
   * CategoriesLoader, held as executorContactsSource.
   */
  private final Provider<CategoriesLoader> executorContactsSource;

  private final Provider<GetOfferedRecommendedExecutors> offeredRecommendedExecutors;

  private final Provider<GetRecommendedExecutors> recommendedExecutors;

  /**
   * CardStateSource, held as offersFilter, the same name CheckNoRelevantOffersVisibleFactory gives
   * it.
   */
  private final Provider<CardStateSource> offersFilter;

  private final Provider<GetCards> cardsConfig;

  /**
   * EscrowConfigLoader, held as executorsEnricher; it is the ninth and last module argument.
   */
  private final Provider<EscrowConfigLoader> executorsEnricher;

  /**
   * Only stores the providers; none of them is called until get.
   */
  private OffersForCreatorGatewayFactory(Provider<AppSettings> apiClient,
      Provider<ServerUrlResolver> serverUrlResolver, Provider<FeaturingManager> taskCardRouter,
      Provider<CategoriesLoader> executorContactsSource,
      Provider<GetOfferedRecommendedExecutors> offeredRecommendedExecutors,
      Provider<GetRecommendedExecutors> recommendedExecutors,
      Provider<CardStateSource> offersFilter, Provider<GetCards> cardsConfig,
      Provider<EscrowConfigLoader> executorsEnricher) {
    this.apiClient = apiClient;
    this.serverUrlResolver = serverUrlResolver;
    this.taskCardRouter = taskCardRouter;
    this.executorContactsSource = executorContactsSource;
    this.offeredRecommendedExecutors = offeredRecommendedExecutors;
    this.recommendedExecutors = recommendedExecutors;
    this.offersFilter = offersFilter;
    this.cardsConfig = cardsConfig;
    this.executorsEnricher = executorsEnricher;
  }

  public static OffersForCreatorGatewayFactory create(Provider<AppSettings> apiClient,
      Provider<ServerUrlResolver> serverUrlResolver, Provider<FeaturingManager> taskCardRouter,
      Provider<CategoriesLoader> executorContactsSource,
      Provider<GetOfferedRecommendedExecutors> offeredRecommendedExecutors,
      Provider<GetRecommendedExecutors> recommendedExecutors,
      Provider<CardStateSource> offersFilter, Provider<GetCards> cardsConfig,
      Provider<EscrowConfigLoader> executorsEnricher) {
    return new OffersForCreatorGatewayFactory(apiClient, serverUrlResolver, taskCardRouter, executorContactsSource, offeredRecommendedExecutors, recommendedExecutors, offersFilter, cardsConfig, executorsEnricher);
  }

  public static OffersForCreatorGateway newInstance(AppSettings apiClient,
      ServerUrlResolver serverUrlResolver, FeaturingManager taskCardRouter,
      CategoriesLoader executorContactsSource,
      GetOfferedRecommendedExecutors offeredRecommendedExecutors,
      GetRecommendedExecutors recommendedExecutors, CardStateSource offersFilter,
      GetCards cardsConfig, EscrowConfigLoader executorsEnricher) {
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideOffersForCreatorGateway(apiClient, serverUrlResolver, taskCardRouter, executorContactsSource, offeredRecommendedExecutors, recommendedExecutors, offersFilter, cardsConfig, executorsEnricher));
  }

  @Override
  public OffersForCreatorGateway get() {
    // Providers are read left to right, apiClient first and executorsEnricher last. If one throws,
    // the rest are not called and no gateway is built.
    return newInstance(apiClient.get(), serverUrlResolver.get(), taskCardRouter.get(), executorContactsSource.get(), offeredRecommendedExecutors.get(), recommendedExecutors.get(), offersFilter.get(), cardsConfig.get(), executorsEnricher.get());
  }
}
