/*
 * Supplies ChangeInputOgrn by passing a DataLocker and the OgrnInputCacheRepository to
 * OgrnModule.changeInputOgrn. Both providers are resolved again on every get, and a null result
 * from the module throws NullPointerException.
 */
package app.ogrn.di;

import app.cache.OgrnInputCacheRepository;

import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.ChangeInputOgrn;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeInputOgrnFactory implements Factory<ChangeInputOgrn> {

  private final Provider<DataLocker> dataLocker;

  private final Provider<OgrnInputCacheRepository> ogrnRepository;

  /**
   * Kept for every get; only the module decides whether repeated gets return one shared
   * ChangeInputOgrn or new ones.
   */
  private final OgrnModule module;

  private ChangeInputOgrnFactory(OgrnModule module, Provider<DataLocker> dataLocker,
      Provider<OgrnInputCacheRepository> ogrnRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.ogrnRepository = ogrnRepository;
  }

  public static ChangeInputOgrnFactory create(OgrnModule module,
      Provider<DataLocker> dataLocker, Provider<OgrnInputCacheRepository> ogrnRepository) {
    return new ChangeInputOgrnFactory(module, dataLocker, ogrnRepository);
  }

  public static ChangeInputOgrn provide(OgrnModule module, DataLocker dataLocker,
      OgrnInputCacheRepository ogrnRepository) {
    return Preconditions.checkNotNullFromProvides(module.changeInputOgrn(dataLocker, ogrnRepository));
  }

  @Override public ChangeInputOgrn get() {
    // dataLocker is resolved before ogrnRepository because Java evaluates arguments left to right,
    // so a failure in dataLocker skips the repository.
    return provide(module, dataLocker.get(), ogrnRepository.get());
  }
}
