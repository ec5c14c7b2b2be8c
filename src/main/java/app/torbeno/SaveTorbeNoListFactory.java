package app.torbeno;

import app.cache2.TorbeNoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.SaveTorbeNoList;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Holds providers rather than values, so nothing is resolved until get runs.
 */
public final class SaveTorbeNoListFactory implements d_2<SaveTorbeNoList> {
  private final TorbeNoListModule module;

  private final j_2<DataLocker> lockerProvider;

  private final j_2<TorbeNoRepository> repositoryProvider;

  private SaveTorbeNoListFactory(TorbeNoListModule module,
      j_2<DataLocker> lockerProvider, j_2<TorbeNoRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SaveTorbeNoListFactory create(TorbeNoListModule module,
      j_2<DataLocker> lockerProvider, j_2<TorbeNoRepository> repositoryProvider) {
    return new SaveTorbeNoListFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without providers. The module
   * builds the result, which then goes through i_2.e.
   */
  public static SaveTorbeNoList provide(TorbeNoListModule instance, DataLocker locker,
      TorbeNoRepository repository) {
    return i_2.e(instance.provideSaveTorbeNoList(locker, repository));
  }

  @Override
  public SaveTorbeNoList get() {
    // Both providers are asked again on every call, locker first, then repository.
    return provide(module, lockerProvider.get(), repositoryProvider.get());
  }
}
