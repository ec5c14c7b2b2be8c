/*
 * Assembles ClearRepositories from five dependencies: the lock, the phone repository, the wizard
 * and errors repositories and the wizard init-info repository. Each get() asks every provider once
 * and hands the values, with the module, to createClearRepositories. The result is not cached
 * here.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearRepositories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class ClearRepositoriesFactory implements Factory<ClearRepositories> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneRepository> repositoryProvider;

  /**
   * dataProvider holds the wizard repository and dataProvider2 the errors repository, the same
   * order as IxsaRaReducerFactory and the reverse of the two PutStep factories; match them by type
   * when adding or reordering parameters.
   */
  private final Provider<IxsaRaRepository> dataProvider;

  private final Provider<IxsaRaErrorsRepository> dataProvider2;

  /**
   * repositoryProvider2 is the wizard init-info repository, while repositoryProvider is the phone
   * repository.
   */
  private final Provider<IxsaRaInitInfoRepository> repositoryProvider2;

  private ClearRepositoriesFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> repositoryProvider,
      Provider<IxsaRaRepository> dataProvider,
      Provider<IxsaRaErrorsRepository> dataProvider2,
      Provider<IxsaRaInitInfoRepository> repositoryProvider2) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.dataProvider2 = dataProvider2;
    this.repositoryProvider2 = repositoryProvider2;
  }

  @Override
  public ClearRepositories get() {
    // Java evaluates these arguments left to right, so providers are asked in parameter order;
    // that order matters only if one provider's get() affects another.
    return provideClearRepositories(module, dataLockerProvider.get(), repositoryProvider.get(), dataProvider.get(), dataProvider2.get(), repositoryProvider2.get());
  }

  public static ClearRepositoriesFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PhoneRepository> repositoryProvider,
      Provider<IxsaRaRepository> dataProvider,
      Provider<IxsaRaErrorsRepository> dataProvider2,
      Provider<IxsaRaInitInfoRepository> repositoryProvider2) {
    return new ClearRepositoriesFactory(module, dataLockerProvider, repositoryProvider, dataProvider, dataProvider2, repositoryProvider2);
  }

  /**
   * Static entry point taking already resolved values; checkNotNullFromProvides turns a null from
   * the module into a NullPointerException.
   */
  public static ClearRepositories provideClearRepositories(
      IxsaRaModule instance,
      DataLocker dataLocker,
      PhoneRepository phoneRepository,
      IxsaRaRepository wizardRepository,
      IxsaRaErrorsRepository errorsRepository,
      IxsaRaInitInfoRepository wizardInitInfoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createClearRepositories(dataLocker, phoneRepository, wizardRepository, errorsRepository, wizardInitInfoRepository));
  }
}
