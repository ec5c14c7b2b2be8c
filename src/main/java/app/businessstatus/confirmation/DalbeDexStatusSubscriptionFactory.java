/*
 * Supplies DalbeDexStatusSubscription instances to the Dagger graph by passing an
 * ObserveCurrentProfile to RalriDexModule.provideDalbeDexStatusSubscription. Callers can wrap a
 * provider through create for lazy use, or call provideInstance directly with a ready value. get
 * does no caching of its own: every call asks the provider again and calls the module again.
 */
package app.businessstatus.confirmation;

import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import profile.ObserveCurrentProfile;

public final class DalbeDexStatusSubscriptionFactory implements Factory<DalbeDexStatusSubscription> {
  private final RalriDexModule module;

  private final Provider<ObserveCurrentProfile> processorProvider;

  private DalbeDexStatusSubscriptionFactory(RalriDexModule module,
      Provider<ObserveCurrentProfile> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  public static DalbeDexStatusSubscriptionFactory create(RalriDexModule module,
      Provider<ObserveCurrentProfile> processorProvider) {
    return new DalbeDexStatusSubscriptionFactory(module, processorProvider);
  }

  public static DalbeDexStatusSubscription provideInstance(RalriDexModule module,
      ObserveCurrentProfile processor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null subscription never reaches the graph.
    return Preconditions.checkNotNullFromProvides(module.provideDalbeDexStatusSubscription(processor));
  }

  @Override
  public DalbeDexStatusSubscription get() {
    return provideInstance(module, processorProvider.get());
  }
}
