/*
 * Builds the PutEditStep interactor from the network forms PutEditStep and a ResourceProvider
 * using IxsaRaModule.createPutEditStep. get() resolves both providers and passes them to the
 * static provide, which rejects a null result.
 */
package app.ixsara.di;

import com.zalmefen.ixsaRaImpl.main.interactor.PutEditStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class PutEditStepFactory implements Factory<PutEditStep> {
  private final IxsaRaModule module;

  /**
   * Fully qualified because the imported simple name PutEditStep already means the interactor type
   * this factory returns.
   */
  private final Provider<com.zalmefen.network.interactors.forms.PutEditStep> putEditStepProvider;

  /**
   * Yields a ResourceProvider, which the module receives as stepData, its second argument.
   */
  private final Provider<ResourceProvider> stepDataProvider;

  private PutEditStepFactory(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutEditStep> putEditStepProvider,
      Provider<ResourceProvider> stepDataProvider) {
    this.module = module;
    this.putEditStepProvider = putEditStepProvider;
    this.stepDataProvider = stepDataProvider;
  }

  @Override
  public PutEditStep get() {
    return provide(module, putEditStepProvider.get(), stepDataProvider.get());
  }

  public static PutEditStepFactory create(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutEditStep> putEditStepProvider,
      Provider<ResourceProvider> stepDataProvider) {
    return new PutEditStepFactory(module, putEditStepProvider, stepDataProvider);
  }

  public static PutEditStep provide(IxsaRaModule module,
      com.zalmefen.network.interactors.forms.PutEditStep putEditStep, ResourceProvider stepData) {
    return Preconditions.checkNotNullFromProvides(
        module.createPutEditStep(putEditStep, stepData));
  }
}
