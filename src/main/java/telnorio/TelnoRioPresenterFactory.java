/*
 * Supplies the presentation-layer TelnoRioPresenterFactory by passing the reducer from its
 * provider to the module's providePresentationFactory. The produced type shares this class's
 * simple name, so it is written fully qualified. The factory keeps no instance between get calls.
 */
package telnorio;

import com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors.TelnoRioReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelnoRioPresenterFactory implements Factory<com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenterFactory> {
  private final TelnoRioModule component;

  private final Provider<TelnoRioReducer> reducerProvider;

  private TelnoRioPresenterFactory(TelnoRioModule component,
      Provider<TelnoRioReducer> reducerProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
  }

  public static TelnoRioPresenterFactory create(TelnoRioModule component,
      Provider<TelnoRioReducer> reducerProvider) {
    return new TelnoRioPresenterFactory(component, reducerProvider);
  }

  public static com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenterFactory provideTelnoRioPresenter(
      TelnoRioModule component, TelnoRioReducer reducer) {
    // A null from providePresentationFactory becomes a NullPointerException. The reducer is
    // resolved anew on each call, so sharing it with the controller depends on how reducerProvider
    // is supplied.
    return Preconditions.checkNotNullFromProvides(component.providePresentationFactory(reducer));
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenterFactory get() {
    return provideTelnoRioPresenter(component, reducerProvider.get());
  }
}
