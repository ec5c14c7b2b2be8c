/*
 * Builds a ThreeDsController for the dependency graph. get() pulls one value from each of six
 * providers, in constructor order, and passes them to the static provide(), which delegates to
 * ThreeDsModule.createController. The factory keeps no result, so every get() builds through the
 * module again unless the caller wraps it in a caching provider. A null result from the module
 * raises a NullPointerException instead of reaching the caller.
 */
package app.threeds.di;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment;
import com.zalmefen.trialImpl.pages.threeDs.interactors.ProcessPayment;
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import app.resources.ResourceProvider;

public final class ThreeDsControllerFactory implements Factory<ThreeDsController> {
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CoroutineContext> contextProvider;

  private final Provider<UiUpdater> updaterProvider;

  private final Provider<ThreeDsFragment.ThreeDsRequest> requestProvider;

  private final Provider<ResourceProvider> helperProvider;

  private final Provider<ProcessPayment> reducerProvider;

  private ThreeDsControllerFactory(Provider<BaseControllerDependencies> controllerProvider,
      Provider<CoroutineContext> contextProvider, Provider<UiUpdater> updaterProvider,
      Provider<ThreeDsFragment.ThreeDsRequest> requestProvider, Provider<ResourceProvider> helperProvider,
      Provider<ProcessPayment> reducerProvider) {
    this.controllerProvider = controllerProvider;
    this.contextProvider = contextProvider;
    this.updaterProvider = updaterProvider;
    this.requestProvider = requestProvider;
    this.helperProvider = helperProvider;
    this.reducerProvider = reducerProvider;
  }

  /**
   * This is the only way to build the factory; the providers are stored, not called, so nothing is
   * resolved until get().
   */
  public static ThreeDsControllerFactory create(Provider<BaseControllerDependencies> controllerProvider,
      Provider<CoroutineContext> contextProvider, Provider<UiUpdater> updaterProvider,
      Provider<ThreeDsFragment.ThreeDsRequest> requestProvider, Provider<ResourceProvider> helperProvider,
      Provider<ProcessPayment> reducerProvider) {
    return new ThreeDsControllerFactory(controllerProvider, contextProvider, updaterProvider, requestProvider, helperProvider, reducerProvider);
  }

  /**
   * Can be called directly with values that are already resolved; it adds only the non-null check
   * on the module's result.
   */
  public static ThreeDsController provide(BaseControllerDependencies controllerDependencies,
      CoroutineContext dispatchers, UiUpdater uiUpdater, ThreeDsFragment.ThreeDsRequest request,
      ResourceProvider helper, ProcessPayment reducer) {
    return Preconditions.checkNotNullFromProvides(ThreeDsModule.createController(controllerDependencies, dispatchers, uiUpdater, request, helper, reducer));
  }

  @Override
  public ThreeDsController get() {
    // Each provider's get() runs in argument order, so a provider that throws stops the later ones
    // from being asked.
    return provide(controllerProvider.get(), contextProvider.get(), updaterProvider.get(), requestProvider.get(), helperProvider.get(), reducerProvider.get());
  }
}
