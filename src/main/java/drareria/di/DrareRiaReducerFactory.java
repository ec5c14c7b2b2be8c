/*
 * Supplies DrareRiaReducer by reading a DataLocker and the DrareRiaRepository from providers on
 * each get and passing them to DrareRiaModule.createReducer.
 */
package drareria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.list.interactors.DrareRiaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offer.templates.DrareRiaRepository;

/**
 * Builds DrareRiaReducer through the module. Caches nothing itself. The controller and the
 * presenter factory share one reducer only because the component wraps this in DoubleCheck.
 */
public final class DrareRiaReducerFactory implements Factory<DrareRiaReducer> {
  private final DrareRiaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<DrareRiaRepository> gatewayProvider;

  private DrareRiaReducerFactory(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static DrareRiaReducerFactory create(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider) {
    return new DrareRiaReducerFactory(module, dataLockerProvider, gatewayProvider);
  }

  public static DrareRiaReducer provideReducer(DrareRiaModule instance,
      DataLocker dataLocker, DrareRiaRepository gateway) {
    // Rejects a null from createReducer with NullPointerException, so get returns a reducer or
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.createReducer(dataLocker, gateway));
  }

  @Override
  public DrareRiaReducer get() {
    // The DataLocker is resolved before the repository; in the component the repository provider
    // is cached, so only the first call builds a repository.
    return provideReducer(module, dataLockerProvider.get(), gatewayProvider.get());
  }
}
