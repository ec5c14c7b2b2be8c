/*
 * Makes a ThreeDsPresenterModule around the reducer taken from its provider, calling the
 * constructor directly instead of going through a module method.
 */
package app.threeds;

import com.zalmefen.tariffsImpl.pages.threeDS.interactor.ThreeDsReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThreeDsStateFactory implements Factory<ThreeDsPresenterModule> {
  private final Provider<ThreeDsReducer> reducerProvider;

  private ThreeDsStateFactory(Provider<ThreeDsReducer> reducerProvider) {
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ThreeDsPresenterModule get() {
    return newInstance(reducerProvider.get());
  }

  public static ThreeDsStateFactory create(Provider<ThreeDsReducer> reducerProvider) {
    return new ThreeDsStateFactory(reducerProvider);
  }

  public static ThreeDsPresenterModule newInstance(ThreeDsReducer reducer) {
    // There is no null check, since a constructor result cannot be null; the reducer is passed on
    // as the provider returned it.
    return new ThreeDsPresenterModule(reducer);
  }
}
