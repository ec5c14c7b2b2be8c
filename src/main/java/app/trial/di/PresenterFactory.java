/*
 * Supplies the TrialController for the trial graph. create stores three providers; get pulls one
 * value from each and hands them to provide. provide delegates to
 * TrialModule.provideTrialViewModel and throws NullPointerException if that returns null.
 */
package app.trial.di;

import app.trial.TrialController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;

public final class PresenterFactory implements Factory<TrialController> {
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<UiUpdater> updaterProvider;

  private final Provider<CoroutineContext> ioContextProvider;

  private PresenterFactory(Provider<BaseControllerDependencies> controllerProvider,
      Provider<UiUpdater> updaterProvider, Provider<CoroutineContext> ioContextProvider) {
    this.controllerProvider = controllerProvider;
    this.updaterProvider = updaterProvider;
    this.ioContextProvider = ioContextProvider;
  }

  @Override
  public TrialController get() {
    // Each get asks all three providers again and builds the controller anew here. Reuse comes
    // only from the caller wrapping this factory, as TrialComponent does with DoubleCheck.
    return provide(controllerProvider.get(), updaterProvider.get(), ioContextProvider.get());
  }

  public static PresenterFactory create(Provider<BaseControllerDependencies> controllerProvider,
      Provider<UiUpdater> updaterProvider, Provider<CoroutineContext> ioContextProvider) {
    return new PresenterFactory(controllerProvider, updaterProvider, ioContextProvider);
  }

  /**
   * Static, so a caller that already holds the three values can skip the providers.
   */
  public static TrialController provide(BaseControllerDependencies baseControllerDependencies,
      UiUpdater updater, CoroutineContext ioContext) {
    return Preconditions.checkNotNullFromProvides(TrialModule.provideTrialViewModel(baseControllerDependencies, updater, ioContext));
  }
}
