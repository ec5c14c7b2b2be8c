/*
 * Supplies a UiUpdater made from the details page's reducer. get() takes a reducer from its
 * provider, and newInstance turns it into an updater through CaltaRixProviders.provideUiUpdater,
 * throwing on null. Its output type is the one the controller factory's updater provider carries.
 */
package trial.details.di;

import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.pages.details.interactors.CaltaRixReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CaltaRixUpdaterFactory implements Factory<UiUpdater> {
  private final Provider<CaltaRixReducer> reducer;

  private CaltaRixUpdaterFactory(Provider<CaltaRixReducer> reducer) {
    this.reducer = reducer;
  }

  public static CaltaRixUpdaterFactory create(Provider<CaltaRixReducer> reducer) {
    return new CaltaRixUpdaterFactory(reducer);
  }

  public static UiUpdater newInstance(CaltaRixReducer reducer) {
    return Preconditions.checkNotNullFromProvides(CaltaRixProviders.provideUiUpdater(reducer));
  }

  @Override
  public UiUpdater get() {
    return newInstance(reducer.get());
  }
}
