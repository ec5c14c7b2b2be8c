/*
 * Builds the PutStep interactor through IxsaRaModule.createPutStep from three inputs: the network
 * PutStep, a FeaturingManager and a ResourceProvider. create stores their providers. get()
 * resolves them in that order and forwards them to the static provide, which throws
 * NullPointerException if the module returns null.
 */
package app.ixsara.di;

import com.zalmefen.ixsaRaImpl.main.interactor.PutStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import app.resources.ResourceProvider;

/**
 * Supplies the interactor PutStep consumed by GetBackStepIxsaRaFactory and
 * InitFromDraftIxsaRaFactory. It is built from the network PutStep, which is fully
 * qualified because the simple name is taken.
 */
public final class PutStepFactory implements Factory<PutStep> {
  private final IxsaRaModule module;

  private final Provider<com.zalmefen.network.interactors.forms.PutStep> putStepProvider;

  /**
   * Typed FeaturingManager although named stepSourceProvider; its value reaches the module as
   * stepSource.
   */
  private final Provider<FeaturingManager> stepSourceProvider;

  /**
   * The same ResourceProvider type that PutEditStepFactory takes, under the same field name.
   */
  private final Provider<ResourceProvider> stepDataProvider;

  private PutStepFactory(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutStep> putStepProvider,
      Provider<FeaturingManager> stepSourceProvider,
      Provider<ResourceProvider> stepDataProvider) {
    this.module = module;
    this.putStepProvider = putStepProvider;
    this.stepSourceProvider = stepSourceProvider;
    this.stepDataProvider = stepDataProvider;
  }

  @Override
  public PutStep get() {
    // Nothing is cached, so every get() yields a PutStep built by a new module call.
    return provide(module, putStepProvider.get(), stepSourceProvider.get(), stepDataProvider.get());
  }

  public static PutStepFactory create(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutStep> putStepProvider,
      Provider<FeaturingManager> stepSourceProvider,
      Provider<ResourceProvider> stepDataProvider) {
    return new PutStepFactory(module, putStepProvider, stepSourceProvider, stepDataProvider);
  }

  public static PutStep provide(IxsaRaModule module,
      com.zalmefen.network.interactors.forms.PutStep putStep, FeaturingManager stepSource,
      ResourceProvider stepData) {
    return Preconditions.checkNotNullFromProvides(
        module.createPutStep(putStep, stepSource, stepData));
  }
}
