/*
 * Builds PauseOffers through the module's providePauseOffers(), passing it a ResumePauseOffers and
 * a ResourceProvider taken from the two stored providers. Nothing is cached here: each get() reads
 * both providers and calls the module again.
 */
package app.mirotor.di;

import com.zalmefen.network.interactors.tasks.ResumePauseOffers;
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.PauseOffers;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PauseOffersFactory implements Factory<PauseOffers> {
  private final DranoFenModule module;

  private final Provider<ResumePauseOffers> resumeOffersProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private PauseOffersFactory(DranoFenModule module,
      Provider<ResumePauseOffers> resumeOffersProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resumeOffersProvider = resumeOffersProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PauseOffers get() {
    // The ResumePauseOffers provider is read before the ResourceProvider, and a null result from
    // the module becomes a NullPointerException in providePauseOffers.
    return providePauseOffers(module, resumeOffersProvider.get(), resourceProviderProvider.get());
  }

  public static PauseOffersFactory create(DranoFenModule module,
      Provider<ResumePauseOffers> resumeOffersProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new PauseOffersFactory(module, resumeOffersProvider, resourceProviderProvider);
  }

  /**
   * Being static, this can build PauseOffers without a factory instance when both collaborators
   * are already at hand.
   */
  public static PauseOffers providePauseOffers(DranoFenModule instance,
      ResumePauseOffers resumeOffers, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePauseOffers(resumeOffers, resourceProvider));
  }
}
