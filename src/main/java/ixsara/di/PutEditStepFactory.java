/*
 * Wraps the network-layer PutEditStep into the interactor PutEditStep through the module's
 * providePutEditStep, with a ResourceProvider as the second input. create stores the providers,
 * get resolves both, and the static proxy performs the null-checked module call.
 */
package ixsara.di;

import com.zalmefen.ixsaRaImpl.legacy.interactor.PutEditStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

/**
 * The class produces the interactor PutEditStep. That type is what GetBackStepMineRioEditFactory
 * takes.
 */
public final class PutEditStepFactory implements Factory<PutEditStep> {
  private final IxsaRaModule module;

  /**
   * The network type is written fully qualified because the simple name PutEditStep already refers
   * to the imported interactor type. Importing both would not compile.
   */
  private final Provider<com.zalmefen.network.interactors.forms.PutEditStep> networkPutEditStepProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private PutEditStepFactory(
      IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutEditStep> networkPutEditStepProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.networkPutEditStepProvider = networkPutEditStepProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PutEditStep get() {
    // The network step is resolved before the resources. If its provider throws, the resource
    // provider is not called.
    return providePutEditStep(module, networkPutEditStepProvider.get(), resourceProvider.get());
  }

  public static PutEditStepFactory create(
      IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutEditStep> networkPutEditStepProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PutEditStepFactory(module, networkPutEditStepProvider, resourceProvider);
  }

  /** Proxies {@link IxsaRaModule#providePutEditStep} */
  public static PutEditStep providePutEditStep(
      IxsaRaModule instance,
      com.zalmefen.network.interactors.forms.PutEditStep networkPutEditStep,
      ResourceProvider resourceProvider) {
    // Throws a NullPointerException when the module returns null instead of an interactor
    // PutEditStep.
    return Preconditions.checkNotNullFromProvides(
        instance.providePutEditStep(networkPutEditStep, resourceProvider));
  }
}
