/*
 * Assembles PaymentVariantController from fourteen provided inputs via
 * PaymentVariantModule.providePaymentVariantController. Several inputs are types that the sibling
 * factories in this package produce: BuyBidAndUploadOffer, ActivateTrialAndUploadOffer, GetTrial
 * and PaymentVariantReducer. get() queries every provider in argument order and forwards the
 * values to the static provide method, which calls the module and passes the result through
 * Preconditions.e. create is the only public way to build the factory.
 */
package evriRen;

import app.resources.ResourceProvider;
import addoffer.cache.AddOfferContextRepository;
import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.paymentVariant.domain.GetTrial;
import com.zalmefen.addOfferImpl.pages.paymentVariant.interactors.PaymentVariantReducer;
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantController;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentVariantControllerFactory implements Factory<PaymentVariantController> {
  private final PaymentVariantModule module;

  /**
   * Supplies BaseControllerDependencies, which is the first argument of the module call.
   */
  private final Provider<BaseControllerDependencies> screenControllerProvider;

  /**
   * Supplies a ResourceProvider as the second argument. The presenter factory in this package
   * takes the same type alongside the reducer.
   */
  private final Provider<ResourceProvider> navigatorProvider;

  /**
   * Supplies the AddOfferPresenter, which is the third argument of the module call.
   */
  private final Provider<AddOfferPresenter> presenterProvider;

  private final Provider<BuyBidAndUploadOffer> buyBidProvider;

  private final Provider<ActivateTrialAndUploadOffer> activateTrialProvider;

  private final Provider<GetTrial> getTrialProvider;

  private final Provider<GetOfferEditor> editorProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AddOfferContextRepository> offerListenerProvider;

  private final Provider<AddJalnoRex> analyticsProvider;

  /**
   * Supplies the ProcessPaymentOrder, which is the eleventh argument of the module call.
   */
  private final Provider<ProcessPaymentOrder> paymentOrderProvider;

  /**
   * Supplies a CachedThreadPoolDispatcher, which is the twelfth argument of the module call.
   */
  private final Provider<CachedThreadPoolDispatcher> deviceInfoProvider;

  private final Provider<PaymentVariantReducer> reducerProvider;

  /**
   * Supplies the AddOfferRequest, which is passed last.
   */
  private final Provider<AddOfferRequest> requestProvider;

  private PaymentVariantControllerFactory(PaymentVariantModule module,
      Provider<BaseControllerDependencies> screenControllerProvider,
      Provider<ResourceProvider> navigatorProvider, Provider<AddOfferPresenter> presenterProvider,
      Provider<BuyBidAndUploadOffer> buyBidProvider,
      Provider<ActivateTrialAndUploadOffer> activateTrialProvider,
      Provider<GetTrial> getTrialProvider, Provider<GetOfferEditor> editorProvider,
      Provider<DataLocker> dataLockerProvider, Provider<AddOfferContextRepository> offerListenerProvider,
      Provider<AddJalnoRex> analyticsProvider, Provider<ProcessPaymentOrder> paymentOrderProvider,
      Provider<CachedThreadPoolDispatcher> deviceInfoProvider,
      Provider<PaymentVariantReducer> reducerProvider, Provider<AddOfferRequest> requestProvider) {
    this.module = module;
    this.screenControllerProvider = screenControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.buyBidProvider = buyBidProvider;
    this.activateTrialProvider = activateTrialProvider;
    this.getTrialProvider = getTrialProvider;
    this.editorProvider = editorProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.offerListenerProvider = offerListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentOrderProvider = paymentOrderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.reducerProvider = reducerProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public PaymentVariantController get() {
    // Arguments are evaluated left to right, so BaseControllerDependencies is requested first and
    // AddOfferRequest last. If any provider throws, the later ones are never queried and no
    // controller is built. Each call repeats all fourteen lookups, since nothing is stored between
    // calls.
    return providePaymentVariantController(module, screenControllerProvider.get(), navigatorProvider.get(), presenterProvider.get(), buyBidProvider.get(), activateTrialProvider.get(), getTrialProvider.get(), editorProvider.get(), dataLockerProvider.get(), offerListenerProvider.get(), analyticsProvider.get(), paymentOrderProvider.get(), deviceInfoProvider.get(), reducerProvider.get(), requestProvider.get());
  }

  public static PaymentVariantControllerFactory create(PaymentVariantModule module,
      Provider<BaseControllerDependencies> screenControllerProvider,
      Provider<ResourceProvider> navigatorProvider, Provider<AddOfferPresenter> presenterProvider,
      Provider<BuyBidAndUploadOffer> buyBidProvider,
      Provider<ActivateTrialAndUploadOffer> activateTrialProvider,
      Provider<GetTrial> getTrialProvider, Provider<GetOfferEditor> editorProvider,
      Provider<DataLocker> dataLockerProvider, Provider<AddOfferContextRepository> offerListenerProvider,
      Provider<AddJalnoRex> analyticsProvider, Provider<ProcessPaymentOrder> paymentOrderProvider,
      Provider<CachedThreadPoolDispatcher> deviceInfoProvider,
      Provider<PaymentVariantReducer> reducerProvider, Provider<AddOfferRequest> requestProvider) {
    return new PaymentVariantControllerFactory(module, screenControllerProvider, navigatorProvider, presenterProvider, buyBidProvider, activateTrialProvider, getTrialProvider, editorProvider, dataLockerProvider, offerListenerProvider, analyticsProvider, paymentOrderProvider, deviceInfoProvider, reducerProvider, requestProvider);
  }

  public static PaymentVariantController providePaymentVariantController(
      PaymentVariantModule instance, BaseControllerDependencies screenController,
      ResourceProvider navigator, AddOfferPresenter presenter, BuyBidAndUploadOffer buyBid,
      ActivateTrialAndUploadOffer activateTrial, GetTrial getTrial, GetOfferEditor editor,
      DataLocker dataLocker, AddOfferContextRepository offerListener,
      AddJalnoRex analytics, ProcessPaymentOrder paymentOrder,
      CachedThreadPoolDispatcher deviceInfo, PaymentVariantReducer reducer,
      AddOfferRequest request) {
    // Each of the fourteen parameter types is distinct, so swapping two arguments here would not
    // match the module signature and would fail to compile.
    return Preconditions.e(instance.providePaymentVariantController(screenController, navigator, presenter, buyBid, activateTrial, getTrial, editor, dataLocker, offerListener, analytics, paymentOrder, deviceInfo, reducer, request));
  }
}
