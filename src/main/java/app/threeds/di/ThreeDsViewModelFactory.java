/*
 * Wraps a ThreeDsReducer2 from the injected provider into a new ThreeDsPresentationFactory on each
 * get(). The result comes from a constructor, so, unlike the module-backed factories, no null
 * check is needed.
 */
package app.threeds.di;

import com.zalmefen.trialImpl.pages.threeDs.interactors.ThreeDsReducer2;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThreeDsViewModelFactory implements Factory<ThreeDsPresentationFactory> {
  private final Provider<ThreeDsReducer2> interactorProvider;

  private ThreeDsViewModelFactory(Provider<ThreeDsReducer2> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static ThreeDsViewModelFactory create(Provider<ThreeDsReducer2> interactorProvider) {
    return new ThreeDsViewModelFactory(interactorProvider);
  }

  /**
   * Static path for callers that already hold the reducer.
   */
  public static ThreeDsPresentationFactory provide(ThreeDsReducer2 interactor) {
    return new ThreeDsPresentationFactory(interactor);
  }

  @Override
  public ThreeDsPresentationFactory get() {
    return provide(interactorProvider.get());
  }
}
