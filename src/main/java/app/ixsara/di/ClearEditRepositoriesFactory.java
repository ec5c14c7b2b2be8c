/*
 * Builds ClearEditRepositories for Dagger by taking a DataLocker and a
 * MineRioEditInitInfoRepository from their providers and passing both to
 * IxsaRaModule.createClearEditRepositories. The factory keeps no instance, so each get() goes back
 * to the module with freshly requested dependencies, and any reuse is up to the providers or the
 * module.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearEditRepositories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

public final class ClearEditRepositoriesFactory implements Factory<ClearEditRepositories> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<MineRioEditInitInfoRepository> repositoryProvider;

  private ClearEditRepositoriesFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearEditRepositories get() {
    return provideClearEditRepositories(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to build this factory; it stores the
   * providers without calling them, so nothing is resolved until get().
   */
  public static ClearEditRepositoriesFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider) {
    return new ClearEditRepositoriesFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Static so code that already holds the dependencies can call the module without a factory;
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static ClearEditRepositories provideClearEditRepositories(
      IxsaRaModule instance,
      DataLocker dataLocker,
      MineRioEditInitInfoRepository editInitInfoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createClearEditRepositories(dataLocker, editInitInfoRepository));
  }
}
