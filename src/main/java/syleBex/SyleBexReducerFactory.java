/*
 * Builds a SyleBexReducer on each get() from a DataLocker, the TaskOffersRepository and resources,
 * in that order, through the module's provideReducer. The same reducer type is an input of both
 * the controller and presenter factories, which take a SyleBexReducer provider.
 */
package syleBex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.interactors.SyleBexReducer;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for SyleBexReducer. The reducer depends on a DataLocker, the
 * offers repository and resources.
 */
public final class SyleBexReducerFactory implements Factory<SyleBexReducer> {
  private final SyleBexModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskOffersRepository> gatewayProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private SyleBexReducerFactory(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.gatewayProvider = gatewayProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SyleBexReducer get() {
    // No reducer is cached here: each call resolves all three providers and calls the module
    // again. Sharing one reducer between the controller and presenter therefore depends on scoping
    // applied outside this class.
    return provideReducer(module, lockerProvider.get(), gatewayProvider.get(), resourcesProvider.get());
  }

  public static SyleBexReducerFactory create(
      SyleBexModule module, Provider<DataLocker> lockerProvider,
      Provider<TaskOffersRepository> gatewayProvider, Provider<ResourceProvider> resourcesProvider) {
    return new SyleBexReducerFactory(module, lockerProvider, gatewayProvider, resourcesProvider);
  }

  public static SyleBexReducer provideReducer(SyleBexModule instance,
      DataLocker locker, TaskOffersRepository gateway, ResourceProvider resources) {
    // A null reducer from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(locker, gateway, resources));
  }
}
