/*
 * Supplies a TariffsPresenterFactory, not a presenter, by passing an EmptyStateReducer from its
 * provider to TariffsModule.providePresenterFactory. get() goes through the static method, which
 * rejects a null result.
 */
package tariffs.di;

import com.zalmefen.tariffsImpl.interactor.EmptyStateReducer;
import com.zalmefen.tariffsImpl.presentation.TariffsPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffsPresenterFactory2 implements Factory<TariffsPresenterFactory> {
  private final TariffsModule module;

  /**
   * Despite its name, this provider yields the EmptyStateReducer that is the module's only
   * argument.
   */
  private final Provider<EmptyStateReducer> interactorProvider;

  private TariffsPresenterFactory2(TariffsModule module,
      Provider<EmptyStateReducer> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static TariffsPresenterFactory2 create(TariffsModule module,
      Provider<EmptyStateReducer> interactorProvider) {
    return new TariffsPresenterFactory2(module, interactorProvider);
  }

  public static TariffsPresenterFactory provideTariffsPresenter(TariffsModule instance,
      EmptyStateReducer interactor) {
    // A null from the module becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(interactor));
  }

  @Override
  public TariffsPresenterFactory get() {
    // The reducer is resolved and the module called on each invocation; nothing is cached here.
    return provideTariffsPresenter(module, interactorProvider.get());
  }
}
