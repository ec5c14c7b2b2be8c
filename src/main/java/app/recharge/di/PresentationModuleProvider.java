/*
 * Adapts RechargeComponentModule.provideRouter to Dagger's Factory interface. get() pulls a
 * presenter from the supplied provider and turns it into a RechargeRouter, throwing a
 * NullPointerException if the module returns null.
 */
package app.recharge.di;

import app.recharge.RechargeRouter;
import app.recharge2.RechargeAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModuleProvider implements Factory<RechargeRouter> {
  private final Provider<RechargeAccountPresenter> presenterProvider;

  private PresentationModuleProvider(Provider<RechargeAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PresentationModuleProvider create(
      Provider<RechargeAccountPresenter> presenterProvider) {
    return new PresentationModuleProvider(presenterProvider);
  }

  public static RechargeRouter provide(RechargeAccountPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(RechargeComponentModule.provideRouter(presenter));
  }

  @Override
  public RechargeRouter get() {
    // Not memoized itself; the component wraps it in DoubleCheck to keep one router.
    return provide(presenterProvider.get());
  }
}
