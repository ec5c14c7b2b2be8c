/*
 * Gets a DranoFenPresenterFactory from the module's providePresenterFactory(), passing it the
 * reducer from the stored provider. Each get() repeats both steps, and a null from the module
 * raises a NullPointerException.
 */
package app.mirotor.di;

import com.zalmefen.taskCardImpl.features.dranoFen.interactors.DranoFenReducer;
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<DranoFenPresenterFactory> {
  private final DranoFenModule module;

  private final Provider<DranoFenReducer> reducerProvider;

  private PresenterFactory(DranoFenModule module,
      Provider<DranoFenReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public DranoFenPresenterFactory get() {
    // If the reducer provider is a caching wrapper, every presenter factory made here shares one
    // reducer with anything else that reads the same wrapper.
    return providePresenter(module, reducerProvider.get());
  }

  public static PresenterFactory create(DranoFenModule module,
      Provider<DranoFenReducer> reducerProvider) {
    return new PresenterFactory(module, reducerProvider);
  }

  public static DranoFenPresenterFactory providePresenter(
      DranoFenModule instance, DranoFenReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }
}
