/*
 * Builds LoadAutoModel from three inputs, a DataLocker, an AutoModelRepository and the
 * GetAutoModels interactor, by calling AutoModelModule.provideLoadAutoModel. Among these factories
 * it is the only one that takes GetAutoModels. get() resolves the three providers in that order
 * and passes the values to the static provideLoadAutoModel, which turns a null module result into
 * a NullPointerException.
 */
package automodel;

import automodeldata.AutoModelRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.LoadAutoModel;
import com.zalmefen.network.interactors.auto.GetAutoModels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadAutoModelFactory implements Factory<LoadAutoModel> {
  private final AutoModelModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AutoModelRepository> repositoryProvider;

  private final Provider<GetAutoModels> getAutoModelsProvider;

  private LoadAutoModelFactory(AutoModelModule module, Provider<DataLocker> dataLockerProvider,
      Provider<AutoModelRepository> repositoryProvider,
      Provider<GetAutoModels> getAutoModelsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAutoModelsProvider = getAutoModelsProvider;
  }

  public static LoadAutoModelFactory create(AutoModelModule module,
      Provider<DataLocker> dataLockerProvider, Provider<AutoModelRepository> repositoryProvider,
      Provider<GetAutoModels> getAutoModelsProvider) {
    return new LoadAutoModelFactory(module, dataLockerProvider, repositoryProvider, getAutoModelsProvider);
  }

  /**
   * Argument order must match the module method: data locker, then repository, then GetAutoModels.
   */
  public static LoadAutoModel provideLoadAutoModel(AutoModelModule instance, DataLocker dataLocker,
      AutoModelRepository autoModelRepository, GetAutoModels getAutoModels) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadAutoModel(dataLocker, autoModelRepository, getAutoModels));
  }

  @Override
  public LoadAutoModel get() {
    // The repository provider is read before GetAutoModels, so with the caching wrapper used by
    // the component, a repository not yet built is created first.
    return provideLoadAutoModel(module, dataLockerProvider.get(), repositoryProvider.get(), getAutoModelsProvider.get());
  }
}
