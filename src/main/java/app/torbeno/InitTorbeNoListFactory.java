/*
 * Supplies InitTorbeNoList, built by the module's provideInitTorbeNoList from a DataLocker and a
 * TorbeNoRepository. The factory holds the module and two providers; get resolves the locker
 * before the repository and hands both to the static provide, where a null from the module becomes
 * a NullPointerException.
 */
package app.torbeno;

import app.cache2.TorbeNoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.InitTorbeNoList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitTorbeNoListFactory implements Factory<InitTorbeNoList> {
  private final TorbeNoListModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TorbeNoRepository> repositoryProvider;

  private InitTorbeNoListFactory(TorbeNoListModule module,
      Provider<DataLocker> lockerProvider, Provider<TorbeNoRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitTorbeNoListFactory create(TorbeNoListModule module,
      Provider<DataLocker> lockerProvider, Provider<TorbeNoRepository> repositoryProvider) {
    return new InitTorbeNoListFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without providers. The module
   * builds the result, which then goes through checkNotNullFromProvides.
   */
  public static InitTorbeNoList provide(TorbeNoListModule instance, DataLocker locker,
      TorbeNoRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitTorbeNoList(locker, repository));
  }

  @Override
  public InitTorbeNoList get() {
    // A failure inside either provider propagates from here before the module is called; the
    // component caches this factory's result with DoubleCheck.
    return provide(module, lockerProvider.get(), repositoryProvider.get());
  }
}
