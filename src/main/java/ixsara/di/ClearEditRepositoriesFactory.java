/*
 * Builds a ClearEditRepositories by handing a DataLocker and a MineRioEditInitInfoRepository to
 * IxsaRaModule.provideClearEditRepositories. create stores the module and the two providers, and
 * get() takes one value from each and passes them through the static proxy, which rejects a null
 * result. The factory keeps no instance between calls, so every get() runs the module method
 * again.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearEditRepositories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Binds ClearEditRepositories through IxsaRaModule. It stores providers, not
 * instances, so the locker and the edit init-info repository are resolved only when get() runs,
 * not when the factory is built.
 */
public final class ClearEditRepositoriesFactory implements Factory<ClearEditRepositories> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<MineRioEditInitInfoRepository> repositoryProvider;

  private ClearEditRepositoriesFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearEditRepositories get() {
    // Java evaluates these arguments left to right, so the locker is requested before the
    // repository, and a throwing locker provider means the repository is never asked.
    return proxyProvideClearEditRepositories(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static ClearEditRepositoriesFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider) {
    return new ClearEditRepositoriesFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideClearEditRepositories(DataLocker, MineRioEditInitInfoRepository)}.
   */
  public static ClearEditRepositories proxyProvideClearEditRepositories(
      IxsaRaModule instance, DataLocker locker,
      MineRioEditInitInfoRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this path never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideClearEditRepositories(locker, repository));
  }
}
