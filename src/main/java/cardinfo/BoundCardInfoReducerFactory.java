/*
 * On each get, resolves a data locker and the bound card repository and passes them to the static
 * provideBoundCardInfoReducer. That method calls the module's provideBoundCardInfoReducer and
 * checks the result for null. The module builds a new reducer every time, so nothing is shared
 * unless the caller caches the result.
 */
package cardinfo;

import app.tariffs.cache.BoundCardInfoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.cardInfo.interactor.BoundCardInfoReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the bound card page's reducer.
 */
public final class BoundCardInfoReducerFactory implements Factory<BoundCardInfoReducer> {
  private final ScopeModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BoundCardInfoRepository> boundCardInfoRepositoryProvider;

  private BoundCardInfoReducerFactory(ScopeModule module, Provider<DataLocker> dataLockerProvider, Provider<BoundCardInfoRepository> boundCardInfoRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.boundCardInfoRepositoryProvider = boundCardInfoRepositoryProvider;
  }

  public static BoundCardInfoReducerFactory create(ScopeModule module, Provider<DataLocker> dataLockerProvider, Provider<BoundCardInfoRepository> boundCardInfoRepositoryProvider) {
    return new BoundCardInfoReducerFactory(module, dataLockerProvider, boundCardInfoRepositoryProvider);
  }

  public static BoundCardInfoReducer provideBoundCardInfoReducer(ScopeModule instance, DataLocker dataLocker, BoundCardInfoRepository boundCardInfoRepository) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBoundCardInfoReducer(dataLocker, boundCardInfoRepository));
  }

  @Override
  public BoundCardInfoReducer get() {
    // The data locker is resolved before the repository, and both lookups repeat on every call.
    return provideBoundCardInfoReducer(module, dataLockerProvider.get(), boundCardInfoRepositoryProvider.get());
  }
}
