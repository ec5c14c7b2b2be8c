/*
 * Builds the interactor PutStep from three inputs: the network-layer PutStep, a FeaturingManager
 * and a ResourceProvider. It passes them to the module's providePutStep. GetBackStepIxsaRaFactory
 * and InitFromDraftIxsaRaFactory take the resulting type. The factory is obtained from create, and
 * each get resolves the three providers in order and calls the module through the null-checking
 * static proxy.
 */
package ixsara.di;

import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import featuring.FeaturingManager;

/**
 * Dagger factory for the interactor PutStep, which the module builds from the network-layer
 * PutStep, the FeaturingManager and resources.
 */
public final class PutStepFactory implements Factory<PutStep> {
  private final IxsaRaModule module;

  /**
   * The network PutStep is fully qualified because the plain name PutStep is the imported
   * interactor type that this factory returns.
   */
  private final Provider<com.zalmefen.network.interactors.forms.PutStep> networkPutStepProvider;

  /**
   * FeaturingManager is the only input this factory has and PutEditStepFactory lacks. Its place in
   * the argument list is second in create, get and the proxy.
   */
  private final Provider<FeaturingManager> featuringManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private PutStepFactory(
      IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutStep> networkPutStepProvider,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.networkPutStepProvider = networkPutStepProvider;
    this.featuringManagerProvider = featuringManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PutStep get() {
    // The providers are called network step first, then featuring manager, then resources. The
    // first exception stops the rest and the module call.
    return providePutStep(
        module, networkPutStepProvider.get(), featuringManagerProvider.get(), resourceProvider.get());
  }

  public static PutStepFactory create(
      IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.PutStep> networkPutStepProvider,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PutStepFactory(
        module, networkPutStepProvider, featuringManagerProvider, resourceProvider);
  }

  /** Proxies {@link IxsaRaModule#providePutStep} */
  public static PutStep providePutStep(
      IxsaRaModule instance,
      com.zalmefen.network.interactors.forms.PutStep networkPutStep,
      FeaturingManager featuringManager,
      ResourceProvider resourceProvider) {
    // A null from providePutStep becomes a NullPointerException, so get either returns an
    // interactor PutStep or throws.
    return Preconditions.checkNotNullFromProvides(
        instance.providePutStep(networkPutStep, featuringManager, resourceProvider));
  }
}
