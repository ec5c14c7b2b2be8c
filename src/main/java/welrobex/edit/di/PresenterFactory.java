/*
 * Creates the presenter factory from the reducer alone by calling the module's providePresenter.
 * get() takes the reducer from a provider, while the static provide method takes a ready reducer.
 */
package welrobex.edit.di;

import com.zalmefen.drareRiaImpl.edit.interactors.EvlaVanReducer;
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<EvlaVanPresenterFactory> {
  private final EvlaVanModule module;

  private final Provider<EvlaVanReducer> reducerProvider;

  private PresenterFactory(EvlaVanModule module,
      Provider<EvlaVanReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public EvlaVanPresenterFactory get() {
    // In the component the reducer provider is cached, so the presenter factory and the controller
    // end up sharing one reducer.
    return provide(module, reducerProvider.get());
  }

  public static PresenterFactory create(EvlaVanModule module,
      Provider<EvlaVanReducer> reducerProvider) {
    return new PresenterFactory(module, reducerProvider);
  }

  public static EvlaVanPresenterFactory provide(EvlaVanModule module,
      EvlaVanReducer reducer) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(reducer));
  }
}
