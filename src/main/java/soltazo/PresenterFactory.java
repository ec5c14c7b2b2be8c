/*
 * Dagger factory that yields a SoltaZoPresenterFactory. create stores the module and a
 * SoltaZoReducer provider, and get resolves the reducer only when called, then hands it to the
 * static providePresenter, which delegates to SoltaZoModule.providePresenter.
 */
package soltazo;

import com.zalmefen.createTaskImpl.suggests.interactors.SoltaZoReducer;
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<SoltaZoPresenterFactory> {
  private final SoltaZoModule module;

  private final Provider<SoltaZoReducer> reducerProvider;

  private PresenterFactory(SoltaZoModule module,
      Provider<SoltaZoReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public SoltaZoPresenterFactory get() {
    // Each get resolves the reducer again and calls the module again; any caching comes from the
    // DoubleCheck wrapper applied in SoltaZoComponent.
    return providePresenter(module, reducerProvider.get());
  }

  public static PresenterFactory create(SoltaZoModule module,
      Provider<SoltaZoReducer> reducerProvider) {
    return new PresenterFactory(module, reducerProvider);
  }

  public static SoltaZoPresenterFactory providePresenter(SoltaZoModule instance,
      SoltaZoReducer reducer) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(reducer));
  }
}
