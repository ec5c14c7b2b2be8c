/*
 * Dagger factory that builds ResumeOffers. It keeps the module plus providers for
 * ResumePauseOffers and ResourceProvider, and each get call reads both providers and hands the
 * values to the static provideResumeOffers, which delegates to the module. The constructor is
 * private, so create is the public way to obtain the factory.
 */
package app.taskcard.di2;

import app.resources.ResourceProvider;
import com.zalmefen.network.interactors.tasks.ResumePauseOffers;
import com.zalmefen.taskCardImpl.pages.main.interactors.ResumeOffers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResumeOffersFactory implements Factory<ResumeOffers> {
  private final MainTaskCardModule module;

  private final Provider<ResumePauseOffers> offers;

  private final Provider<ResourceProvider> params;

  private ResumeOffersFactory(MainTaskCardModule module, Provider<ResumePauseOffers> offers,
      Provider<ResourceProvider> params) {
    this.module = module;
    this.offers = offers;
    this.params = params;
  }

  @Override
  public ResumeOffers get() {
    // Both providers are queried on every get, offers first and then params; whether each call
    // sees new instances depends on those providers.
    return provideResumeOffers(module, offers.get(), params.get());
  }

  public static ResumeOffersFactory create(MainTaskCardModule module,
      Provider<ResumePauseOffers> offers, Provider<ResourceProvider> params) {
    return new ResumeOffersFactory(module, offers, params);
  }

  /**
   * Static entry that calls the module without a factory instance. The module's result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ResumeOffers provideResumeOffers(MainTaskCardModule module, ResumePauseOffers offers,
      ResourceProvider params) {
    return Preconditions.checkNotNullFromProvides(module.provideResumeOffers(offers, params));
  }
}
