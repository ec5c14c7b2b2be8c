package app.threeds2;

import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment;
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * A factory for creating ThreeDsController objects.
 */
public final class ThreeDsControllerFactory implements Factory<ThreeDsController> {

  /** The controller. */
  private final Provider<BaseControllerDependencies> controller;

  /** The coroutine context. */
  private final Provider<CoroutineContext> coroutineContext;

  /** The updater. */
  private final Provider<UiUpdater> updater;

  /** The request. */
  private final Provider<ThreeDsFragment.ThreeDsRequest> request;

  /**
   * Instantiates a new three ds controller factory.
   *
   * @param controller the controller
   * @param coroutineContext the coroutine context
   * @param updater the updater
   * @param request the request
   */
  private ThreeDsControllerFactory(
      Provider<BaseControllerDependencies> controller,
      Provider<CoroutineContext> coroutineContext,
      Provider<UiUpdater> updater,
      Provider<ThreeDsFragment.ThreeDsRequest> request
  ) {
    // Stores the four suppliers. None is queried until get runs, so the request need not be
    // available when this factory is created.
    this.controller = controller;
    this.coroutineContext = coroutineContext;
    this.updater = updater;
    this.request = request;
  }

  /**
   * Creates the factory.
   *
   * @param controller the controller
   * @param coroutineContext the coroutine context
   * @param updater the updater
   * @param request the request
   * @return the three ds controller factory
   */
  public static ThreeDsControllerFactory create(
      Provider<BaseControllerDependencies> controller,
      Provider<CoroutineContext> coroutineContext,
      Provider<UiUpdater> updater,
      Provider<ThreeDsFragment.ThreeDsRequest> request
  ) {
    return new ThreeDsControllerFactory(controller, coroutineContext, updater, request);
  }

  /**
   * New instance.
   *
   * @param controller the controller
   * @param coroutineContext the coroutine context
   * @param updater the updater
   * @param request the request
   * @return the three ds controller
   */
  public static ThreeDsController newInstance(
      BaseControllerDependencies controller,
      CoroutineContext coroutineContext,
      UiUpdater updater,
      ThreeDsFragment.ThreeDsRequest request
  ) {
    return Preconditions.checkNotNullFromProvides(ThreeDsModule.createController(
        controller,
        coroutineContext,
        updater,
        request
    ));
  }

  @Override
  public ThreeDsController get() {
    // All four suppliers are re-queried in argument order on each call. The controller is built
    // around whatever ThreeDsRequest the request supplier returns at that moment.
    return newInstance(
        controller.get(),
        coroutineContext.get(),
        updater.get(),
        request.get()
    );
  }

}
