/*
 * Supplies ThreeDsReducer2 to the Dagger graph by calling ThreeDsModule.provideReducer on every
 * get(). The factory holds no state, so one shared instance, created on first use through the
 * holder class, serves all callers.
 */
package app.threeds.di;

import com.zalmefen.trialImpl.pages.threeDs.interactors.ThreeDsReducer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreeDsReducerFactory implements Factory<ThreeDsReducer2> {
  private static final class InstanceHolder {
    private static final ThreeDsReducerFactory INSTANCE = new ThreeDsReducerFactory();
  }

  public static ThreeDsReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDsReducer2 provideReducer() {
    return Preconditions.checkNotNullFromProvides(ThreeDsModule.provideReducer());
  }

  @Override
  public ThreeDsReducer2 get() {
    return provideReducer();
  }
}
