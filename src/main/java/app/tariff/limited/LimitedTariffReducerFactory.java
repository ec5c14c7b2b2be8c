/*
 * Supplies LimitedTariffReducer objects to a Dagger object graph through the module's
 * createLimitedTariffReducer. create captures the module with four providers: data locker, tariff
 * repository, recurrent-context repository and resource provider. get() resolves them in order and
 * delegates to newInstance, which forbids a null result. No result is stored here, so each get()
 * asks the module again.
 */
package app.tariff.limited;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.LimitedTariffReducer;
import app.resources.ResourceProvider;
import app.tariffs.cache.RecurrentContextRepository;
import tariff.LimitedTariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LimitedTariffReducerFactory implements Factory<LimitedTariffReducer> {
  private final LimitedTariffModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<LimitedTariffRepository> tariffDependencyProvider;

  /**
   * Supplies the RecurrentContextRepository, passed to the module as its repository argument.
   */
  private final Provider<RecurrentContextRepository> repositoryProvider;

  /**
   * Supplies the ResourceProvider passed to the module as its scheduler argument.
   */
  private final Provider<ResourceProvider> schedulerProvider;

  private LimitedTariffReducerFactory(LimitedTariffModule component,
      Provider<DataLocker> dataLockerProvider, Provider<LimitedTariffRepository> tariffDependencyProvider,
      Provider<RecurrentContextRepository> repositoryProvider,
      Provider<ResourceProvider> schedulerProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.tariffDependencyProvider = tariffDependencyProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LimitedTariffReducerFactory create(LimitedTariffModule component, Provider<DataLocker> dataLockerProvider, Provider<LimitedTariffRepository> tariffDependencyProvider, Provider<RecurrentContextRepository> repositoryProvider, Provider<ResourceProvider> schedulerProvider) {
    return new LimitedTariffReducerFactory(component, dataLockerProvider, tariffDependencyProvider, repositoryProvider, schedulerProvider);
  }

  public static LimitedTariffReducer newInstance(LimitedTariffModule instance, DataLocker dataLocker, LimitedTariffRepository tariffDependency, RecurrentContextRepository repository, ResourceProvider scheduler) {
    // The argument order follows createLimitedTariffReducer. A null reducer from the module causes
    // a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.createLimitedTariffReducer(dataLocker, tariffDependency, repository, scheduler));
  }

  @Override
  public LimitedTariffReducer get() {
    // All four providers are resolved on each call, so a new reducer results unless the module
    // itself returns a shared one.
    return newInstance(component, dataLockerProvider.get(), tariffDependencyProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }
}
