/*
 * Dagger factory for OffersCache. create stores a RepositoryDelegate provider and a provider of
 * the OffersForExecutorComponent2 dependencies. Each get reads both providers and hands the values
 * to the static provideRepository, which forwards them to the module.
 */
package app.offers;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides OffersCache through OffersForExecutorModule.provideRepository, in the form of the graph's other factories.
 */
public final class OffersCacheFactory implements Factory<OffersCache> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  /**
   * The component's Dependencies are needed next to the delegate, so both providers must be
   * supplied to create before get can be called.
   */
  private final Provider<OffersForExecutorComponent2.Dependencies> dependenciesProvider;

  private OffersCacheFactory(Provider<RepositoryDelegate> repositoryDelegateProvider, Provider<OffersForExecutorComponent2.Dependencies> dependenciesProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public OffersCache get() {
    // Both providers are read on every get call, so this factory keeps no instance between calls.
    return provideRepository(repositoryDelegateProvider.get(), dependenciesProvider.get());
  }

  public static OffersCacheFactory create(Provider<RepositoryDelegate> repositoryDelegateProvider, Provider<OffersForExecutorComponent2.Dependencies> dependenciesProvider) {
    return new OffersCacheFactory(repositoryDelegateProvider, dependenciesProvider);
  }

  public static OffersCache provideRepository(RepositoryDelegate repositoryDelegate, OffersForExecutorComponent2.Dependencies dependencies) {
    // checkNotNullFromProvides throws if the module's provideRepository returns null, so the graph
    // never receives a null OffersCache.
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideRepository(repositoryDelegate, dependencies));
  }
}
