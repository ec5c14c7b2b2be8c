package app.cytarix;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.interactors.UploadOffer;
import com.zalmefen.trialImpl.pages.tariffs.interactors.GetTariff;
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixController;

import dagger.internal.d_2;
import dagger.internal.j_2;

import kotlin.coroutines.i_2;

import caltarix.ProlongationStatus;

/**
 * A factory for creating CytaRixController objects.
 */
public final class CytaRixControllerFactory implements d_2<CytaRixController> {
  
  /** The updater. */
  private final j_2<UiUpdater> updater;

  /** The controller. */
  private final j_2<BaseControllerDependencies> controller;

  /** The coroutine context. */
  private final j_2<i_2> coroutineContext;

  /** The get tariff. */
  private final j_2<GetTariff> getTariff;

  /** The upload offer. */
  private final j_2<UploadOffer> uploadOffer;

  /** The router. */
  private final j_2<ProlongationStatus> router;

  /**
   * Instantiates a new trial tariffs controller factory.
   *
   * @param updater the updater
   * @param controller the controller
   * @param coroutineContext the coroutine context
   * @param getTariff the get tariff
   * @param uploadOffer the upload offer
   * @param router the router
   */
  private CytaRixControllerFactory(
      j_2<UiUpdater> updater,
      j_2<BaseControllerDependencies> controller,
      j_2<i_2> coroutineContext,
      j_2<GetTariff> getTariff,
      j_2<UploadOffer> uploadOffer,
      j_2<ProlongationStatus> router
  ) {
    // Only stores the suppliers. None of them is asked for a value here, so building the factory
    // resolves no dependency.
    this.updater = updater;
    this.controller = controller;
    this.coroutineContext = coroutineContext;
    this.getTariff = getTariff;
    this.uploadOffer = uploadOffer;
    this.router = router;
  }

  /**
   * Creates the factory.
   *
   * @param updater the updater
   * @param controller the controller
   * @param coroutineContext the coroutine context
   * @param getTariff the get tariff
   * @param uploadOffer the upload offer
   * @param router the router
   * @return the trial tariffs controller factory
   */
  public static CytaRixControllerFactory create(
      j_2<UiUpdater> updater,
      j_2<BaseControllerDependencies> controller,
      j_2<i_2> coroutineContext,
      j_2<GetTariff> getTariff,
      j_2<UploadOffer> uploadOffer,
      j_2<ProlongationStatus> router
  ) {
    // This is the only way to build this factory, because the constructor is private.
    return new CytaRixControllerFactory(updater, controller, coroutineContext, getTariff, uploadOffer, router);
  }

  /**
   * New instance.
   *
   * @param updater the updater
   * @param controller the controller
   * @param coroutineContext the coroutine context
   * @param getTariff the get tariff
   * @param uploadOffer the upload offer
   * @param router the router
   * @return the trial tariffs controller
   */
  public static CytaRixController newInstance(
      UiUpdater updater,
      BaseControllerDependencies controller,
      i_2 coroutineContext,
      GetTariff getTariff,
      UploadOffer uploadOffer,
      ProlongationStatus router
  ) {
    // Written as dagger.internal.i_2 because the kotlin.coroutines.i_2 import already takes the
    // simple name i_2 for the coroutine context type. The module's controller passes through e
    // before it is returned.
    return dagger.internal.i_2.e(CytaRixModule.provideController(
        updater,
        controller,
        coroutineContext,
        getTariff,
        uploadOffer,
        router
    ));
  }

  @Override
  public CytaRixController get() {
    // Every supplier is asked again on each call, and a new controller is built through
    // newInstance. Whether the parts are shared between calls depends on the suppliers given to
    // create. Suppliers are queried in argument order, so if one throws, the later ones are never
    // asked.
    return newInstance(
        updater.get(),
        controller.get(),
        coroutineContext.get(),
        getTariff.get(),
        uploadOffer.get(),
        router.get()
    );
  }

}
