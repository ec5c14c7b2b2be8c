package app.cytarix;

import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer;

import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * A factory for creating the trial tariffs UiUpdater.
 */
public final class CytaRixUpdaterFactory implements d_2<UiUpdater> {

  /** The reducer. */
  private final j_2<CytaRixReducer> reducer;

  /**
   * Instantiates a new trial tariffs updater factory.
   *
   * @param reducer the reducer
   */
  private CytaRixUpdaterFactory(j_2<CytaRixReducer> reducer) {
    this.reducer = reducer;
  }

  /**
   * Creates the factory.
   *
   * @param reducer the reducer
   * @return the trial tariffs updater factory
   */
  public static CytaRixUpdaterFactory create(j_2<CytaRixReducer> reducer) {
    return new CytaRixUpdaterFactory(reducer);
  }

  /**
   * New instance.
   *
   * @param reducer the reducer
   * @return the ui updater
   */
  public static UiUpdater newInstance(CytaRixReducer reducer) {
    // The module's updater passes through e before it is returned.
    return i_2.e(CytaRixModule.provideUpdater(reducer));
  }

  @Override
  public UiUpdater get() {
    // A reducer is fetched on every call. The updater shares a reducer with other consumers only
    // if that supplier returns the same one each time.
    return newInstance(reducer.get());
  }

}
