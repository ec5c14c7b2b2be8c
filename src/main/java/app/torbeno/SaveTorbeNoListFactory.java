/*
 * Supplies SaveTorbeNoList through the module's provideSaveTorbeNoList, which takes a DataLocker
 * and a TorbeNoRepository. The two providers stay unresolved until get, which calls the locker
 * provider first and the repository provider second, then hands the values to the static provide;
 * a null from the module ends in a NullPointerException there.
 */
package app.torbeno;

import app.cache2.TorbeNoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.SaveTorbeNoList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SaveTorbeNoListFactory implements Factory<SaveTorbeNoList> {
  private final TorbeNoListModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TorbeNoRepository> repositoryProvider;

  private SaveTorbeNoListFactory(TorbeNoListModule module,
      Provider<DataLocker> lockerProvider, Provider<TorbeNoRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SaveTorbeNoListFactory create(TorbeNoListModule module,
      Provider<DataLocker> lockerProvider, Provider<TorbeNoRepository> repositoryProvider) {
    return new SaveTorbeNoListFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without providers. The module
   * builds the result, which then goes through checkNotNullFromProvides.
   */
  public static SaveTorbeNoList provide(TorbeNoListModule instance, DataLocker locker,
      TorbeNoRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveTorbeNoList(locker, repository));
  }

  @Override
  public SaveTorbeNoList get() {
    // In the component, the repository passed here is the same cached instance the reducer and the
    // other list interactors receive.
    return provide(module, lockerProvider.get(), repositoryProvider.get());
  }
}
