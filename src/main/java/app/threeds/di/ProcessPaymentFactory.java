/*
 * Supplies a ThreeDsReducer2 by calling the static ThreeDsModule.provideReducer() and throwing a
 * NullPointerException if it returns null. Nothing is cached here, so each get() calls the module
 * method again.
 */
package app.threeds.di;

import com.zalmefen.trialImpl.pages.threeDs.interactors.ThreeDsReducer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessPaymentFactory implements Factory<ThreeDsReducer2> {
  public static ProcessPaymentFactory getInstance() {
    return ProcessPaymentFactory.InstanceHolder.INSTANCE;
  }

  public static ThreeDsReducer2 provide() {
    return Preconditions.checkNotNullFromProvides(ThreeDsModule.provideReducer());
  }

  @Override
  public ThreeDsReducer2 get() {
    return provide();
  }

  /**
   * The holder class lets the JVM create the single factory lazily and thread-safely on the first
   * getInstance() call.
   */
  private static final class InstanceHolder {
    static final ProcessPaymentFactory INSTANCE = new ProcessPaymentFactory();
  }
}
