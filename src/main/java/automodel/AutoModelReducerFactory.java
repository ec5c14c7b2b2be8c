/*
 * Produces the AutoModelReducer from AutoModelModule.provideReducer, feeding it a DataLocker and
 * an AutoModelRepository drawn from providers on every get(). The static provideAutoModelReducer
 * makes the module call and rejects a null result with a NullPointerException. get() only adds the
 * provider lookups, data locker first and then repository.
 */
package automodel;

import automodeldata.AutoModelRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.AutoModelReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoModelReducerFactory implements Factory<AutoModelReducer> {
  private final AutoModelModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AutoModelRepository> repositoryProvider;

  private AutoModelReducerFactory(AutoModelModule module, Provider<DataLocker> dataLockerProvider,
      Provider<AutoModelRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AutoModelReducerFactory create(AutoModelModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AutoModelRepository> repositoryProvider) {
    return new AutoModelReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand.
   */
  public static AutoModelReducer provideAutoModelReducer(AutoModelModule instance,
      DataLocker dataLocker, AutoModelRepository autoModelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, autoModelRepository));
  }

  @Override
  public AutoModelReducer get() {
    return provideAutoModelReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
