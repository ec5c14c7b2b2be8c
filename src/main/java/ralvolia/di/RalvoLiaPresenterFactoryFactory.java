/*
 * Supplies a RalvoLiaPresenterFactory by calling RalvoLiaModule.providePresenter with a reducer
 * and a resource provider. create stores the module and both providers, and get() resolves them
 * and goes through the static proxy, which rejects a null result.
 */
package ralvolia.di;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.RalvoLiaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RalvoLiaPresenterFactoryFactory implements Factory<com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenterFactory> {
  private final RalvoLiaModule module;

  private final Provider<RalvoLiaReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private RalvoLiaPresenterFactoryFactory(RalvoLiaModule module, Provider<RalvoLiaReducer> reducerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenterFactory get() {
    // A new presenter factory is made on every call. In the component, the reducer provider passed
    // in is cached, so the presenter shares its reducer with the controller.
    return proxyProvidePresenter(module, reducerProvider.get(), resourceProvider.get());
  }

  public static RalvoLiaPresenterFactoryFactory create(RalvoLiaModule module,
      Provider<RalvoLiaReducer> reducerProvider, Provider<ResourceProvider> resourceProvider) {
    return new RalvoLiaPresenterFactoryFactory(module, reducerProvider, resourceProvider);
  }

  public static com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenterFactory proxyProvidePresenter(
      RalvoLiaModule instance, RalvoLiaReducer reducer, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(reducer, resourceProvider));
  }
}
