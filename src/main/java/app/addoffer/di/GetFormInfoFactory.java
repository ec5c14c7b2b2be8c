/*
 * Produces GetFormInfo objects by passing an EscrowConfigLoader and a GetFormInfoForConfig to
 * BindExecutorCardModule.provideGetFormInfo. create stores the two providers, and each get() asks
 * them in that order. The module's result passes through Preconditions.e before it is returned.
 */
package app.addoffer.di;

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.GetFormInfo;
import com.zalmefen.network.interactors.config.GetFormInfoForConfig;
import app.data.results.EscrowConfigLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetFormInfoFactory implements Factory<GetFormInfo> {
  private final BindExecutorCardModule component;

  /**
   * Supplies the EscrowConfigLoader that the module receives as formInfoRepository.
   * RefreshExecutorCardsFactory takes a provider of the same type.
   */
  private final Provider<EscrowConfigLoader> formInfoRepositoryProvider;

  /**
   * Supplies the GetFormInfoForConfig passed as config, the module's second argument.
   */
  private final Provider<GetFormInfoForConfig> configProvider;

  private GetFormInfoFactory(BindExecutorCardModule component,
                             Provider<EscrowConfigLoader> formInfoRepositoryProvider,
                             Provider<GetFormInfoForConfig> configProvider) {
    this.component = component;
    this.formInfoRepositoryProvider = formInfoRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GetFormInfo get() {
    return provideGetFormInfo(component, formInfoRepositoryProvider.get(), configProvider.get());
  }

  public static GetFormInfoFactory create(BindExecutorCardModule component,
                                          Provider<EscrowConfigLoader> formInfoRepositoryProvider,
                                          Provider<GetFormInfoForConfig> configProvider) {
    return new GetFormInfoFactory(component, formInfoRepositoryProvider, configProvider);
  }

  public static GetFormInfo provideGetFormInfo(BindExecutorCardModule instance,
                                               EscrowConfigLoader formInfoRepository, GetFormInfoForConfig config) {
    return Preconditions.e(instance.provideGetFormInfo(formInfoRepository, config));
  }
}
