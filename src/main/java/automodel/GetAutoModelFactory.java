/*
 * Supplies GetAutoModel by passing a DataLocker and an AutoModelRepository to
 * AutoModelModule.provideGetAutoModel. get() pulls both values from their providers, data locker
 * first, and delegates to the static provideGetAutoModel, which throws a NullPointerException on a
 * null result. Nothing is cached, so whether instances are shared depends on how the component
 * wraps this factory.
 */
package automodel;

import automodeldata.AutoModelRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.GetAutoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetAutoModelFactory implements Factory<GetAutoModel> {
  private final AutoModelModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AutoModelRepository> repositoryProvider;

  private GetAutoModelFactory(AutoModelModule module, Provider<DataLocker> dataLockerProvider,
      Provider<AutoModelRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetAutoModelFactory create(AutoModelModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AutoModelRepository> repositoryProvider) {
    return new GetAutoModelFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Takes the same dependency pair as the reducer and InitAutoModel factories, in the same order.
   */
  public static GetAutoModel provideGetAutoModel(AutoModelModule instance, DataLocker dataLocker,
      AutoModelRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAutoModel(dataLocker, repository));
  }

  @Override
  public GetAutoModel get() {
    return provideGetAutoModel(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
