/*
 * Builds a ZendaLixSelectionPresenterFactory through the module's providePresentationModule, from
 * the reducer and a ResourceProvider. Like the controller factory it takes a reducer provider, so
 * the presenter factory and the controller can be handed reducers from the same binding. Whether
 * they get the same instance depends on how that binding is scoped.
 */
package melvoVia;

import app.resources.ResourceProvider;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ZendaLixSelectionReducer;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces ZendaLixSelectionPresenterFactory through module.providePresentationModule, with no caching at this level.
 */
public final class ZendaLixSelectionPresenterFactoryFactory implements Factory<ZendaLixSelectionPresenterFactory> {
  private final ZendaLixSelectionModule module;

  private final Provider<ZendaLixSelectionReducer> reducerProvider;

  private final Provider<ResourceProvider> resourcesManagerProvider;

  private ZendaLixSelectionPresenterFactoryFactory(ZendaLixSelectionModule module,
      Provider<ZendaLixSelectionReducer> reducerProvider,
      Provider<ResourceProvider> resourcesManagerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
  }

  @Override
  public ZendaLixSelectionPresenterFactory get() {
    // The reducer is resolved before the resource provider on each call; the returned presenter
    // factory is not kept.
    return providePresentationModule(module, reducerProvider.get(), resourcesManagerProvider.get());
  }

  public static ZendaLixSelectionPresenterFactoryFactory create(ZendaLixSelectionModule module,
      Provider<ZendaLixSelectionReducer> reducerProvider,
      Provider<ResourceProvider> resourcesManagerProvider) {
    return new ZendaLixSelectionPresenterFactoryFactory(module, reducerProvider, resourcesManagerProvider);
  }

  public static ZendaLixSelectionPresenterFactory providePresentationModule(ZendaLixSelectionModule module,
      ZendaLixSelectionReducer reducer,
      ResourceProvider resourcesManager) {
    // A null from providePresentationModule throws NullPointerException here, so get() either
    // returns a presenter factory or throws.
    return Preconditions.checkNotNullFromProvides(module.providePresentationModule(reducer, resourcesManager));
  }
}
