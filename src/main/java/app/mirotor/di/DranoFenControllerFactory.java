/*
 * Produces a DranoFenController by asking a DranoFenModule to build one from six collaborators
 * that come from providers. The factory keeps no instance of its own: each get() resolves every
 * provider again and calls the module again, so any reuse comes from a caching wrapper placed
 * around this factory. The constructor is private, so create() is the only way to obtain a
 * factory, and the static provideController lets a caller build the controller directly from
 * objects it already holds.
 */
package app.mirotor.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.DranoFenReducer;
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.PauseOffers;
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.ReasonVerifier;
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenController;
import analytics.core.EventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DranoFenControllerFactory implements Factory<DranoFenController> {
  private final DranoFenModule module;

  private final Provider<DranoFenReducer> reducerProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  private final Provider<PauseOffers> pauseOffersProvider;

  private final Provider<ReasonVerifier> interactorProvider;

  private final Provider<EventHandler> dnProvider;

  private DranoFenControllerFactory(DranoFenModule module,
      Provider<DranoFenReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<PauseOffers> pauseOffersProvider, Provider<ReasonVerifier> interactorProvider,
      Provider<EventHandler> dnProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.pauseOffersProvider = pauseOffersProvider;
    this.interactorProvider = interactorProvider;
    this.dnProvider = dnProvider;
  }

  @Override
  public DranoFenController get() {
    // Providers are resolved in argument order, from the reducer first to the event handler last,
    // so an exception from an earlier provider means the later ones are never called.
    return provideController(module, reducerProvider.get(), dispatcherProvider.get(), baseControllerDependenciesProvider.get(), pauseOffersProvider.get(), interactorProvider.get(), dnProvider.get());
  }

  public static DranoFenControllerFactory create(
      DranoFenModule module, Provider<DranoFenReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<BaseControllerDependencies> baseControllerDependenciesProvider,
      Provider<PauseOffers> pauseOffersProvider, Provider<ReasonVerifier> interactorProvider,
      Provider<EventHandler> dnProvider) {
    return new DranoFenControllerFactory(module, reducerProvider, dispatcherProvider, baseControllerDependenciesProvider, pauseOffersProvider, interactorProvider, dnProvider);
  }

  public static DranoFenController provideController(
      DranoFenModule instance, DranoFenReducer reducer,
      CachedThreadPoolDispatcher dispatcher,
      BaseControllerDependencies baseControllerDependencies, PauseOffers pauseOffers,
      ReasonVerifier interactor, EventHandler dn) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so a controller returned by this path is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideController(reducer, dispatcher, baseControllerDependencies, pauseOffers, interactor, dn));
  }
}
