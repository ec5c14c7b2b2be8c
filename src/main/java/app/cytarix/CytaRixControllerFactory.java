package app.cytarix;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.interactors.UploadOffer;
import com.zalmefen.trialImpl.pages.tariffs.interactors.GetTariff;
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import caltarix.ProlongationStatus;

/**
 * A factory for creating CytaRixController objects.
 */
public final class CytaRixControllerFactory implements Factory<CytaRixController> {
  
  /** The updater. */
  private final Provider<UiUpdater> updater;

  /** The controller. */
  private final Provider<BaseControllerDependencies> controller;

  /** The coroutine context. */
  private final Provider<CoroutineContext> coroutineContext;

  /** The get tariff. */
  private final Provider<GetTariff> getTariff;

  /** The upload offer. */
  private final Provider<UploadOffer> uploadOffer;

  /** The router. */
  private final Provider<ProlongationStatus> router;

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
      Provider<UiUpdater> updater,
      Provider<BaseControllerDependencies> controller,
      Provider<CoroutineContext> coroutineContext,
      Provider<GetTariff> getTariff,
      Provider<UploadOffer> uploadOffer,
      Provider<ProlongationStatus> router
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
      Provider<UiUpdater> updater,
      Provider<BaseControllerDependencies> controller,
      Provider<CoroutineContext> coroutineContext,
      Provider<GetTariff> getTariff,
      Provider<UploadOffer> uploadOffer,
      Provider<ProlongationStatus> router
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
      CoroutineContext coroutineContext,
      GetTariff getTariff,
      UploadOffer uploadOffer,
      ProlongationStatus router
  ) {
    // The module's controller is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(CytaRixModule.INSTANCE.provideController(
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
