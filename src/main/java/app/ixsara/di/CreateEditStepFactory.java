/*
 * Produces the interactor-level CreateEditStep by handing the network-level CreateEditStep and a
 * ResourceProvider to IxsaRaModule.createCreateEditStep. Two different types share the simple
 * name, so the imported one is the result and the dependency is written with its full package
 * name. Each get() asks both providers and the module again.
 */
package app.ixsara.di;

import app.resources.ResourceProvider;
import com.zalmefen.ixsaRaImpl.main.interactor.CreateEditStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateEditStepFactory implements Factory<CreateEditStep> {
  private final IxsaRaModule module;

  /**
   * Fully qualified because the simple name CreateEditStep already refers to the type this factory
   * returns.
   */
  private final Provider<com.zalmefen.network.interactors.forms.CreateEditStep> stepProvider;

  private final Provider<ResourceProvider> resolverProvider;

  private CreateEditStepFactory(
      IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.CreateEditStep> stepProvider,
      Provider<ResourceProvider> resolverProvider) {
    this.module = module;
    this.stepProvider = stepProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CreateEditStep get() {
    return provideCreateEditStep(module, stepProvider.get(), resolverProvider.get());
  }

  public static CreateEditStepFactory create(
      IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.CreateEditStep> stepProvider,
      Provider<ResourceProvider> resolverProvider) {
    return new CreateEditStepFactory(module, stepProvider, resolverProvider);
  }

  /**
   * The step parameter is the network type; a null from the module fails in
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static CreateEditStep provideCreateEditStep(
      IxsaRaModule instance,
      com.zalmefen.network.interactors.forms.CreateEditStep step,
      ResourceProvider resolver) {
    return Preconditions.checkNotNullFromProvides(instance.createCreateEditStep(step, resolver));
  }
}
