package app.threeds2;

import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment;
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;

import dagger.internal.d_2;
import dagger.internal.j_2;

import kotlin.coroutines.i_2;

/**
 * A factory for creating ThreeDsController objects.
 */
public final class ThreeDsControllerFactory implements d_2<ThreeDsController> {

  /** The controller. */
  private final j_2<BaseControllerDependencies> controller;

  /** The coroutine context. */
  private final j_2<i_2> coroutineContext;

  /** The updater. */
  private final j_2<UiUpdater> updater;

  /** The request. */
  private final j_2<ThreeDsFragment.ThreeDsRequest> request;

  /**
   * Instantiates a new three ds controller factory.
   *
   * @param controller the controller
   * @param coroutineContext the coroutine context
   * @param updater the updater
   * @param request the request
   */
  private ThreeDsControllerFactory(
      j_2<BaseControllerDependencies> controller,
      j_2<i_2> coroutineContext,
      j_2<UiUpdater> updater,
      j_2<ThreeDsFragment.ThreeDsRequest> request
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
      j_2<BaseControllerDependencies> controller,
      j_2<i_2> coroutineContext,
      j_2<UiUpdater> updater,
      j_2<ThreeDsFragment.ThreeDsRequest> request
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
      i_2 coroutineContext,
      UiUpdater updater,
      ThreeDsFragment.ThreeDsRequest request
  ) {
    // Fully qualified because the kotlin.coroutines.i_2 import already claims the simple name i_2
    // for the coroutine context type.
    return dagger.internal.i_2.e(ThreeDsModule.createController(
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
