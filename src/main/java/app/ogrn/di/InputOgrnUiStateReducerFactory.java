/*
 * Supplies the InputOgrnUiStateReducer by giving OgrnModule.inputOgrnUiStateReducer the same
 * DataLocker and OgrnInputCacheRepository that the OGRN interactors receive. The providers are
 * resolved lazily on each get, and a null result throws NullPointerException.
 */
package app.ogrn.di;

import app.cache.OgrnInputCacheRepository;

import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnUiStateReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InputOgrnUiStateReducerFactory implements Factory<InputOgrnUiStateReducer> {

  private final Provider<DataLocker> dataLocker;

  private final Provider<OgrnInputCacheRepository> ogrnRepository;

  /**
   * A null module is accepted by create and fails only when get calls into it.
   */
  private final OgrnModule module;

  private InputOgrnUiStateReducerFactory(OgrnModule module,
      Provider<DataLocker> dataLocker, Provider<OgrnInputCacheRepository> ogrnRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.ogrnRepository = ogrnRepository;
  }

  public static InputOgrnUiStateReducerFactory create(OgrnModule module,
      Provider<DataLocker> dataLocker, Provider<OgrnInputCacheRepository> ogrnRepository) {
    return new InputOgrnUiStateReducerFactory(module, dataLocker, ogrnRepository);
  }

  public static InputOgrnUiStateReducer provide(OgrnModule module, DataLocker dataLocker,
      OgrnInputCacheRepository ogrnRepository) {
    // The reducer and the interactors take the same repository type, so state they share depends
    // on that provider returning one instance.
    return Preconditions.checkNotNullFromProvides(module.inputOgrnUiStateReducer(dataLocker, ogrnRepository));
  }

  @Override public InputOgrnUiStateReducer get() {
    // dataLocker is resolved first, then ogrnRepository, following left-to-right argument
    // evaluation.
    return provide(module, dataLocker.get(), ogrnRepository.get());
  }
}
