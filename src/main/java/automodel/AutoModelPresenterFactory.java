/*
 * Wraps AutoModelModule.providePresenter as a Factory whose product is the presentation-layer
 * AutoModelPresenterFactory. That class shares this class's simple name, which is why its type is
 * fully qualified throughout. Each get() reads the reducer and the ResourceProvider from their
 * providers and asks the module anew, with no caching.
 */
package automodel;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.AutoModelReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the presenter factory from AutoModelModule.providePresenter.
 */
public final class AutoModelPresenterFactory implements Factory<com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenterFactory> {
  private final AutoModelModule module;

  private final Provider<AutoModelReducer> reducerProvider;

  /**
   * Yields the ResourceProvider that is passed to providePresenter as its second argument.
   */
  private final Provider<ResourceProvider> navigatorProvider;

  private AutoModelPresenterFactory(AutoModelModule module,
      Provider<AutoModelReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static AutoModelPresenterFactory create(AutoModelModule module,
      Provider<AutoModelReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
    return new AutoModelPresenterFactory(module, reducerProvider, navigatorProvider);
  }

  public static com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenterFactory provideAutoModelPresenter(AutoModelModule instance,
      AutoModelReducer autoModelReducer, ResourceProvider resourceProvider) {
    // A null from providePresenter ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(autoModelReducer, resourceProvider));
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenterFactory get() {
    return provideAutoModelPresenter(module, reducerProvider.get(), navigatorProvider.get());
  }
}
