package app.cytarix;

import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating the trial tariffs UiUpdater.
 */
public final class CytaRixUpdaterFactory implements Factory<UiUpdater> {

  /** The reducer. */
  private final Provider<CytaRixReducer> reducer;

  /**
   * Instantiates a new trial tariffs updater factory.
   *
   * @param reducer the reducer
   */
  private CytaRixUpdaterFactory(Provider<CytaRixReducer> reducer) {
    this.reducer = reducer;
  }

  /**
   * Creates the factory.
   *
   * @param reducer the reducer
   * @return the trial tariffs updater factory
   */
  public static CytaRixUpdaterFactory create(Provider<CytaRixReducer> reducer) {
    return new CytaRixUpdaterFactory(reducer);
  }

  /**
   * New instance.
   *
   * @param reducer the reducer
   * @return the ui updater
   */
  public static UiUpdater newInstance(CytaRixReducer reducer) {
    // The module's updater is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(CytaRixModule.INSTANCE.provideUpdater(reducer));
  }

  @Override
  public UiUpdater get() {
    // A reducer is fetched on every call. The updater shares a reducer with other consumers only
    // if that supplier returns the same one each time.
    return newInstance(reducer.get());
  }

}
