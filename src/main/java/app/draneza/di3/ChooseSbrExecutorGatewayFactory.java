/*
 * Builds a ChooseSbrExecutorGateway out of five collaborators: an escrow config loader, the
 * GetCards, GetTask and GetEscrowTerms objects, and a FeaturingManager. get() reads each provider
 * once and passes the results to the module's provideChooseSbrExecutorGateway.
 * InitChooseSbrExecutorFactory in this package accepts a provider of this same gateway type.
 */
package app.draneza.di3;

import com.zalmefen.network.interactors.config.GetCards;
import com.zalmefen.network.interactors.tasks.GetEscrowTerms;
import com.zalmefen.network.interactors.tasks.GetTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.data.results.EscrowConfigLoader;

import featuring.FeaturingManager;

import sbrexecutor.ChooseSbrExecutorGateway;

public final class ChooseSbrExecutorGatewayFactory implements Factory<ChooseSbrExecutorGateway> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<EscrowConfigLoader> escrowConfigLoaderProvider;

  private final Provider<GetCards> getCardsProvider;

  private final Provider<GetTask> getTaskProvider;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private final Provider<GetEscrowTerms> getEscrowTermsProvider;

  /**
   * Stores the five providers without calling any of them.
   */
  private ChooseSbrExecutorGatewayFactory(ChooseSbrExecutorComponentParams module,
      Provider<EscrowConfigLoader> escrowConfigLoaderProvider,
      Provider<GetCards> getCardsProvider, Provider<GetTask> getTaskProvider,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<GetEscrowTerms> getEscrowTermsProvider) {
    this.module = module;
    this.escrowConfigLoaderProvider = escrowConfigLoaderProvider;
    this.getCardsProvider = getCardsProvider;
    this.getTaskProvider = getTaskProvider;
    this.featuringManagerProvider = featuringManagerProvider;
    this.getEscrowTermsProvider = getEscrowTermsProvider;
  }

  @Override
  public ChooseSbrExecutorGateway get() {
    // Providers are read in parameter order, escrow config loader first and escrow terms last. The
    // factory keeps nothing between calls, and a null gateway from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideChooseSbrExecutorGateway(escrowConfigLoaderProvider.get(), getCardsProvider.get(), getTaskProvider.get(), featuringManagerProvider.get(), getEscrowTermsProvider.get()));
  }

  /**
   * Argument order matches the constructor and the provider fields.
   */
  public static ChooseSbrExecutorGatewayFactory create(ChooseSbrExecutorComponentParams module,
      Provider<EscrowConfigLoader> escrowConfigLoaderProvider,
      Provider<GetCards> getCardsProvider, Provider<GetTask> getTaskProvider,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<GetEscrowTerms> getEscrowTermsProvider) {
    return new ChooseSbrExecutorGatewayFactory(module, escrowConfigLoaderProvider, getCardsProvider, getTaskProvider, featuringManagerProvider, getEscrowTermsProvider);
  }

  /**
   * Builds the gateway straight from already obtained objects, with the same null check as get().
   */
  public static ChooseSbrExecutorGateway proxyProvide(ChooseSbrExecutorComponentParams instance,
      EscrowConfigLoader escrowConfigLoader, GetCards getCards, GetTask getTask,
      FeaturingManager featuringManager, GetEscrowTerms getEscrowTerms) {
    return Preconditions.checkNotNullFromProvides(instance.provideChooseSbrExecutorGateway(escrowConfigLoader, getCards, getTask, featuringManager, getEscrowTerms));
  }
}
