/*
 * Builds the UiUpdater from the TrialReducer. get fetches the reducer from its provider, and
 * provide hands it to TrialModule.provideUiUpdater, rejecting a null result.
 */
package app.trial.di;

import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.interactors.TrialReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdaterFactory implements Factory<UiUpdater> {
  private final Provider<TrialReducer> interactorsProvider;

  private UpdaterFactory(Provider<TrialReducer> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public UiUpdater get() {
    // With TrialComponent's memoized reducer provider, the updater and TrialFragment's component
    // builder receive the same reducer.
    return provide(interactorsProvider.get());
  }

  public static UpdaterFactory create(Provider<TrialReducer> interactorsProvider) {
    return new UpdaterFactory(interactorsProvider);
  }

  public static UiUpdater provide(TrialReducer interactors) {
    return Preconditions.checkNotNullFromProvides(TrialModule.provideUiUpdater(interactors));
  }
}
