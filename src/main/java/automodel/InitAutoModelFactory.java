/*
 * Creates InitAutoModel through AutoModelModule.provideInitAutoModel from a DataLocker and an
 * AutoModelRepository. Each get() fetches both values fresh from the stored providers and routes
 * them through the static provideInitAutoModel. There, a null from the module becomes a
 * NullPointerException rather than a returned null.
 */
package automodel;

import automodeldata.AutoModelRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.InitAutoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitAutoModelFactory implements Factory<InitAutoModel> {
  private final AutoModelModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Whatever this provider yields is passed as the module's second argument.
   */
  private final Provider<AutoModelRepository> repositoryProvider;

  private InitAutoModelFactory(AutoModelModule module, Provider<DataLocker> dataLockerProvider,
      Provider<AutoModelRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitAutoModelFactory create(AutoModelModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AutoModelRepository> repositoryProvider) {
    return new InitAutoModelFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitAutoModel provideInitAutoModel(AutoModelModule instance, DataLocker dataLocker,
      AutoModelRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitAutoModel(dataLocker, repository));
  }

  @Override
  public InitAutoModel get() {
    // Makes two provider lookups per call; if either throws, the module is never invoked.
    return provideInitAutoModel(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
