/*
 * get fetches the reducer and passes it to BindNewCardModule.providePresenterProvider through the
 * static method. Callers with a ready reducer can call that method directly. A null result becomes
 * a NullPointerException.
 */
package bindnewcard;

import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindCardValidationReducer;
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dordemex.BindNewCardModule;

/**
 * Supplies the factory that builds the page's presenter around the validation reducer.
 */
public final class BindNewCardPresenterFactoryProvider implements Factory<BindNewCardPresenterFactory> {
  private final BindNewCardModule module;

  private final Provider<BindCardValidationReducer> reducerProvider;

  private BindNewCardPresenterFactoryProvider(BindNewCardModule module, Provider<BindCardValidationReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static BindNewCardPresenterFactoryProvider create(BindNewCardModule module, Provider<BindCardValidationReducer> reducerProvider) {
    return new BindNewCardPresenterFactoryProvider(module, reducerProvider);
  }

  public static BindNewCardPresenterFactory provideBindNewCardPresenterFactory(BindNewCardModule instance, BindCardValidationReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterProvider(reducer));
  }

  @Override
  public BindNewCardPresenterFactory get() {
    // Each get fetches the reducer again and calls providePresenterProvider again. The page's
    // presenter and controller meet on one reducer only when the reducer provider shares an
    // instance.
    return provideBindNewCardPresenterFactory(module, reducerProvider.get());
  }
}
