/*
 * Adapts the network forms CreateEditStep into the legacy interactor of the same simple name,
 * using a ResourceProvider, through IxsaRaModule.provideCreateEditStep. Each get() resolves both
 * providers and passes them to the static proxy, which throws if the module returns null.
 */
package ixsara.di;

import com.zalmefen.ixsaRaImpl.legacy.interactor.CreateEditStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class CreateEditStepFactory implements Factory<CreateEditStep> {
  private final IxsaRaModule module;

  /**
   * The import binds the simple name CreateEditStep to the legacy interactor, so the network type
   * must stay fully qualified here and in every signature below. Written unqualified, it would
   * name the legacy type instead.
   */
  private final Provider<com.zalmefen.network.interactors.forms.CreateEditStep> createEditStepProvider;

  /**
   * Holds the ResourceProvider, which the proxy passes to the module as forms.
   */
  private final Provider<ResourceProvider> formProvider;

  private CreateEditStepFactory(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.CreateEditStep> createEditStepProvider,
      Provider<ResourceProvider> formProvider) {
    this.module = module;
    this.createEditStepProvider = createEditStepProvider;
    this.formProvider = formProvider;
  }

  @Override
  public CreateEditStep get() {
    return proxyProvideCreateEditStep(module, createEditStepProvider.get(), formProvider.get());
  }

  public static CreateEditStepFactory create(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.CreateEditStep> createEditStepProvider,
      Provider<ResourceProvider> formProvider) {
    return new CreateEditStepFactory(module, createEditStepProvider, formProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideCreateEditStep(com.zalmefen.network.interactors.forms.CreateEditStep, ResourceProvider)}.
   */
  public static CreateEditStep proxyProvideCreateEditStep(IxsaRaModule instance,
      com.zalmefen.network.interactors.forms.CreateEditStep createEditStep, ResourceProvider forms) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateEditStep(createEditStep, forms));
  }
}
