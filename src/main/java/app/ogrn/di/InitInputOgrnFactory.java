/*
 * Supplies InitInputOgrn from the same pair of inputs as the other OGRN factories, a DataLocker
 * and the OgrnInputCacheRepository, through OgrnModule.initInputOgrn. Providers are read only
 * inside get, and a null module result throws NullPointerException.
 */
package app.ogrn.di;

import app.cache.OgrnInputCacheRepository;

import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.InitInputOgrn;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitInputOgrnFactory implements Factory<InitInputOgrn> {

  private final Provider<DataLocker> dataLocker;

  private final Provider<OgrnInputCacheRepository> ogrnRepository;

  private final OgrnModule module;

  private InitInputOgrnFactory(OgrnModule module, Provider<DataLocker> dataLocker,
      Provider<OgrnInputCacheRepository> ogrnRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.ogrnRepository = ogrnRepository;
  }

  public static InitInputOgrnFactory create(OgrnModule module,
      Provider<DataLocker> dataLocker, Provider<OgrnInputCacheRepository> ogrnRepository) {
    return new InitInputOgrnFactory(module, dataLocker, ogrnRepository);
  }

  /**
   * Can be called directly with resolved values; the argument order must stay dataLocker, then
   * ogrnRepository, to match initInputOgrn.
   */
  public static InitInputOgrn provide(OgrnModule module, DataLocker dataLocker,
      OgrnInputCacheRepository ogrnRepository) {
    return Preconditions.checkNotNullFromProvides(module.initInputOgrn(dataLocker, ogrnRepository));
  }

  @Override public InitInputOgrn get() {
    // Each call resolves both providers afresh, so any scoping has to come from those providers,
    // not from this class.
    return provide(module, dataLocker.get(), ogrnRepository.get());
  }
}
