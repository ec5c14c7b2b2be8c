/*
 * Supplies the AddedJalnoRex type that the controller factory consumes, built by the module from
 * an EventHandler and null-checked before it is returned.
 */
package app.di.factories2;

import analytics.core.EventHandler;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.AddedJalnoRex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns an EventHandler into AddedJalnoRex through provideBottomSheetForExecutorAnalytics.
 * The handler is fetched from its provider anew on every get().
 */
public final class BottomSheetInteractorFactory implements Factory<AddedJalnoRex> {
  private final BottomSheetForExecutorModule module;

  private final Provider<EventHandler> sourceProvider;

  private BottomSheetInteractorFactory(BottomSheetForExecutorModule module,
      Provider<EventHandler> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AddedJalnoRex get() {
    return provideInteractor(module, sourceProvider.get());
  }

  /**
   * The private constructor makes this the only entry point; the module is not checked for null
   * until get() runs.
   */
  public static BottomSheetInteractorFactory create(BottomSheetForExecutorModule module,
      Provider<EventHandler> sourceProvider) {
    return new BottomSheetInteractorFactory(module, sourceProvider);
  }

  public static AddedJalnoRex provideInteractor(BottomSheetForExecutorModule module,
      EventHandler source) {
    // Throws NullPointerException instead of returning null when
    // provideBottomSheetForExecutorAnalytics yields null.
    return Preconditions.checkNotNullFromProvides(module.provideBottomSheetForExecutorAnalytics(source));
  }
}
