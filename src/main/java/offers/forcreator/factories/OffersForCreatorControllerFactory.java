/*
 * Builds the offers-for-creator controller for the injector by gathering 32 dependencies and
 * passing them to the module's provideOffersForCreatorController. create stores one provider per
 * dependency, and get reads each provider once, in the fixed parameter order. newInstance forwards
 * the resulting values to the module and rejects a null result. Several inputs, such as
 * UpdateOffersForCreator, CheckNoRelevantOffersVisible, GetDraneZaInfo and GetCompactOfferInfo,
 * are types that other factories in this package produce, so building one controller may run those
 * factories too, depending on how the providers are bound. No instance is kept between calls, so
 * each get makes a new module call.
 */
package offers.forcreator.factories;

import app.taskcard.state.ScrollOffsetStore;
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.RaiseInSearch;
import com.zalmefen.os.NetworkConnectivityChecker;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckNoRelevantOffersVisible;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCompactOfferInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCurrentSortingOrder;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSbrReservationResultChannel;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSendJobOfferInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.InitOffersForCreator;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.ObserveTaskStateInteractor;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.RequestExecutorContactsAndReload;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendJobOffer;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendNoOffersOnboardingShowEvent;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SetPaymentBannerHidden;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.UpdateOffersForCreator;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import jalnoRex.JalnoRexTracker;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;

public final class OffersForCreatorControllerFactory implements Factory<OffersForCreatorController> {
  /**
   * Several fields here are named for roles rather than types. offersRouter holds
   * JalnoRexTracker, notifications holds ResourceProvider, taskCardRouter holds
   * FeaturingManager, executorRepository holds AppSettings, and osBridge holds
   * NetworkConnectivityChecker. Go by the type when wiring.
   */
  private final Provider<BaseControllerDependencies> presentationController;

  /**
   * OffersForCreatorReducer, second in every parameter list. Like all the fields here, it is final
   * and set once in the constructor.
   */
  private final Provider<OffersForCreatorReducer> offersReducer;

  /**
   * UpdateOffersForCreatorFactory also takes a OffersForCreatorComponent.Dependencies. Whether the controller
   * and that interactor receive the same object depends on how this type is provided.
   */
  private final Provider<OffersForCreatorComponent.Dependencies> taskCardStore;

  /**
   * Provider of GetSbrReservationResultChannel. get asks it for a value for each controller built,
   * so a provider that returns new objects gives each controller its own instance.
   */
  private final Provider<GetSbrReservationResultChannel> sbrChannel;

  /**
   * Holds ObserveTaskStateInteractor, despite the analytics-sounding name; its value is the fifth
   * argument passed to the module.
   */
  private final Provider<ObserveTaskStateInteractor> analyticsInteractor;

  private final Provider<InitOffersForCreator> initOffers;

  /**
   * InitOffersForCreator and UpdateOffersForCreator are separate inputs.
   * UpdateOffersForCreatorFactory in this package produces the second one from seven other
   * dependencies.
   */
  private final Provider<UpdateOffersForCreator> updateOffers;

  private final Provider<JalnoRexTracker> offersRouter;

  private final Provider<ResourceProvider> notifications;

  /**
   * GetExecutorAnalyticsInfo and GetExecutorPhoneInfo are read one after the other in get, as the
   * tenth and eleventh values.
   */
  private final Provider<GetExecutorAnalyticsInfo> executorAnalyticsInfo;

  private final Provider<GetExecutorPhoneInfo> executorPhoneInfo;

  /**
   * notifyPhoneOpened holds NotifyExecutorPhoneWasOpenedAndSave and phoneOpened holds
   * NotifyExecutorPhoneWasOpened. These are different types with near-identical names, so the
   * compiler keeps them apart, but check which one a change is meant for.
   */
  private final Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpened;

  private final Provider<GetCurrentSortingOrder> sortingOrder;

  /**
   * GetDraneZaInfoFactory in this package builds this type from a DataLocker and a
   * TaskOffersRepository.
   */
  private final Provider<GetDraneZaInfo> draneZaInfo;

  /**
   * AppSettings, stored as executorRepository. UpdateOffersForCreatorFactory uses the same field
   * name for the same type, while OffersForCreatorGatewayFactory stores AppSettings as apiClient.
   */
  private final Provider<AppSettings> executorRepository;

  private final Provider<SendJobOffer> sendJobOffer;

  private final Provider<GetSendJobOfferInfo> sendJobOfferInfo;

  private final Provider<SendAnalyticsEvent> sendAnalyticsEvent;

  private final Provider<RequestExecutorContactsAndReload> reloadContacts;

  /**
   * FeaturingManager, named taskCardRouter as in OffersForCreatorGatewayFactory.
   * CheckNoRelevantOffersVisibleFactory takes the same type as executorInfoSource.
   */
  private final Provider<FeaturingManager> taskCardRouter;

  private final Provider<PageSelectionObserver> pageSelectionObserver;

  private final Provider<SendNoOffersOnboardingShowEvent> noOffersOnboarding;

  /**
   * SetPaymentBannerHidden is the input here. CheckPaymentBannerHidden, which a factory in this
   * package builds, is not among this controller's dependencies.
   */
  private final Provider<SetPaymentBannerHidden> paymentBannerHidden;

  /**
   * CheckNoRelevantOffersVisibleFactory in this package produces this type from a CardStateSource
   * and a FeaturingManager.
   */
  private final Provider<CheckNoRelevantOffersVisible> noRelevantOffersVisible;

  /**
   * Holds NotifyChatOpenedInteractor under the name offersControllerState.
   */
  private final Provider<NotifyChatOpenedInteractor> offersControllerState;

  private final Provider<NotifyExecutorPhoneWasOpened> phoneOpened;

  private final Provider<NetworkConnectivityChecker> osBridge;

  private final Provider<GetOfferInfoById> offerInfoById;

  private final Provider<RaiseInSearch> raiseInSearch;

  /**
   * Holds ScrollOffsetStore under the name offersPaginator; it is the thirtieth input.
   */
  private final Provider<ScrollOffsetStore> offersPaginator;

  /**
   * GetCompactOfferInfoFactory in this package builds this type from the same DataLocker and
   * TaskOffersRepository pair as draneZaInfo.
   */
  private final Provider<GetCompactOfferInfo> compactOfferInfo;

  /**
   * GetTask is the last of the 32 inputs in every parameter list, in the module call and in get.
   */
  private final Provider<GetTask> getTask;

  /**
   * Private, so instances come only through create. It only stores the providers and calls none of
   * them, so building the factory starts no dependency work.
   */
  private OffersForCreatorControllerFactory(Provider<BaseControllerDependencies> presentationController,
      Provider<OffersForCreatorReducer> offersReducer,
      Provider<OffersForCreatorComponent.Dependencies> taskCardStore,
      Provider<GetSbrReservationResultChannel> sbrChannel,
      Provider<ObserveTaskStateInteractor> analyticsInteractor,
      Provider<InitOffersForCreator> initOffers, Provider<UpdateOffersForCreator> updateOffers,
      Provider<JalnoRexTracker> offersRouter, Provider<ResourceProvider> notifications,
      Provider<GetExecutorAnalyticsInfo> executorAnalyticsInfo,
      Provider<GetExecutorPhoneInfo> executorPhoneInfo,
      Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpened,
      Provider<GetCurrentSortingOrder> sortingOrder,
      Provider<GetDraneZaInfo> draneZaInfo,
      Provider<AppSettings> executorRepository, Provider<SendJobOffer> sendJobOffer,
      Provider<GetSendJobOfferInfo> sendJobOfferInfo,
      Provider<SendAnalyticsEvent> sendAnalyticsEvent,
      Provider<RequestExecutorContactsAndReload> reloadContacts,
      Provider<FeaturingManager> taskCardRouter,
      Provider<PageSelectionObserver> pageSelectionObserver,
      Provider<SendNoOffersOnboardingShowEvent> noOffersOnboarding,
      Provider<SetPaymentBannerHidden> paymentBannerHidden,
      Provider<CheckNoRelevantOffersVisible> noRelevantOffersVisible,
      Provider<NotifyChatOpenedInteractor> offersControllerState,
      Provider<NotifyExecutorPhoneWasOpened> phoneOpened,
      Provider<NetworkConnectivityChecker> osBridge, Provider<GetOfferInfoById> offerInfoById,
      Provider<RaiseInSearch> raiseInSearch, Provider<ScrollOffsetStore> offersPaginator,
      Provider<GetCompactOfferInfo> compactOfferInfo, Provider<GetTask> getTask) {
    this.presentationController = presentationController;
    this.offersReducer = offersReducer;
    this.taskCardStore = taskCardStore;
    this.sbrChannel = sbrChannel;
    this.analyticsInteractor = analyticsInteractor;
    this.initOffers = initOffers;
    this.updateOffers = updateOffers;
    this.offersRouter = offersRouter;
    this.notifications = notifications;
    this.executorAnalyticsInfo = executorAnalyticsInfo;
    this.executorPhoneInfo = executorPhoneInfo;
    this.notifyPhoneOpened = notifyPhoneOpened;
    this.sortingOrder = sortingOrder;
    this.draneZaInfo = draneZaInfo;
    this.executorRepository = executorRepository;
    this.sendJobOffer = sendJobOffer;
    this.sendJobOfferInfo = sendJobOfferInfo;
    this.sendAnalyticsEvent = sendAnalyticsEvent;
    this.reloadContacts = reloadContacts;
    this.taskCardRouter = taskCardRouter;
    this.pageSelectionObserver = pageSelectionObserver;
    this.noOffersOnboarding = noOffersOnboarding;
    this.paymentBannerHidden = paymentBannerHidden;
    this.noRelevantOffersVisible = noRelevantOffersVisible;
    this.offersControllerState = offersControllerState;
    this.phoneOpened = phoneOpened;
    this.osBridge = osBridge;
    this.offerInfoById = offerInfoById;
    this.raiseInSearch = raiseInSearch;
    this.offersPaginator = offersPaginator;
    this.compactOfferInfo = compactOfferInfo;
    this.getTask = getTask;
  }

  /**
   * Takes the providers in the same order as the constructor. All 32 parameter types differ, so
   * passing them in the wrong order fails to compile instead of wiring the controller wrongly.
   */
  public static OffersForCreatorControllerFactory create(
      Provider<BaseControllerDependencies> presentationController,
      Provider<OffersForCreatorReducer> offersReducer,
      Provider<OffersForCreatorComponent.Dependencies> taskCardStore,
      Provider<GetSbrReservationResultChannel> sbrChannel,
      Provider<ObserveTaskStateInteractor> analyticsInteractor,
      Provider<InitOffersForCreator> initOffers, Provider<UpdateOffersForCreator> updateOffers,
      Provider<JalnoRexTracker> offersRouter, Provider<ResourceProvider> notifications,
      Provider<GetExecutorAnalyticsInfo> executorAnalyticsInfo,
      Provider<GetExecutorPhoneInfo> executorPhoneInfo,
      Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpened,
      Provider<GetCurrentSortingOrder> sortingOrder,
      Provider<GetDraneZaInfo> draneZaInfo,
      Provider<AppSettings> executorRepository, Provider<SendJobOffer> sendJobOffer,
      Provider<GetSendJobOfferInfo> sendJobOfferInfo,
      Provider<SendAnalyticsEvent> sendAnalyticsEvent,
      Provider<RequestExecutorContactsAndReload> reloadContacts,
      Provider<FeaturingManager> taskCardRouter,
      Provider<PageSelectionObserver> pageSelectionObserver,
      Provider<SendNoOffersOnboardingShowEvent> noOffersOnboarding,
      Provider<SetPaymentBannerHidden> paymentBannerHidden,
      Provider<CheckNoRelevantOffersVisible> noRelevantOffersVisible,
      Provider<NotifyChatOpenedInteractor> offersControllerState,
      Provider<NotifyExecutorPhoneWasOpened> phoneOpened,
      Provider<NetworkConnectivityChecker> osBridge, Provider<GetOfferInfoById> offerInfoById,
      Provider<RaiseInSearch> raiseInSearch, Provider<ScrollOffsetStore> offersPaginator,
      Provider<GetCompactOfferInfo> compactOfferInfo, Provider<GetTask> getTask) {
    // Builds the factory without reading any provider, passing the 32 providers in the order the
    // constructor declares.
    return new OffersForCreatorControllerFactory(
        presentationController,
        offersReducer,
        taskCardStore,
        sbrChannel,
        analyticsInteractor,
        initOffers,
        updateOffers,
        offersRouter,
        notifications,
        executorAnalyticsInfo,
        executorPhoneInfo,
        notifyPhoneOpened,
        sortingOrder,
        draneZaInfo,
        executorRepository,
        sendJobOffer,
        sendJobOfferInfo,
        sendAnalyticsEvent,
        reloadContacts,
        taskCardRouter,
        pageSelectionObserver,
        noOffersOnboarding,
        paymentBannerHidden,
        noRelevantOffersVisible,
        offersControllerState,
        phoneOpened,
        osBridge,
        offerInfoById,
        raiseInSearch,
        offersPaginator,
        compactOfferInfo,
        getTask);
  }

  /**
   * Builds a controller from ready values without any provider, which lets code that already holds
   * the 32 objects reach the module method with the same null check that get applies.
   */
  public static OffersForCreatorController newInstance(
      BaseControllerDependencies presentationController, OffersForCreatorReducer offersReducer,
      OffersForCreatorComponent.Dependencies taskCardStore, GetSbrReservationResultChannel sbrChannel,
      ObserveTaskStateInteractor analyticsInteractor, InitOffersForCreator initOffers,
      UpdateOffersForCreator updateOffers, JalnoRexTracker offersRouter,
      ResourceProvider notifications, GetExecutorAnalyticsInfo executorAnalyticsInfo,
      GetExecutorPhoneInfo executorPhoneInfo, NotifyExecutorPhoneWasOpenedAndSave notifyPhoneOpened,
      GetCurrentSortingOrder sortingOrder, GetDraneZaInfo draneZaInfo,
      AppSettings executorRepository, SendJobOffer sendJobOffer,
      GetSendJobOfferInfo sendJobOfferInfo, SendAnalyticsEvent sendAnalyticsEvent,
      RequestExecutorContactsAndReload reloadContacts, FeaturingManager taskCardRouter,
      PageSelectionObserver pageSelectionObserver, SendNoOffersOnboardingShowEvent noOffersOnboarding,
      SetPaymentBannerHidden paymentBannerHidden,
      CheckNoRelevantOffersVisible noRelevantOffersVisible,
      NotifyChatOpenedInteractor offersControllerState, NotifyExecutorPhoneWasOpened phoneOpened,
      NetworkConnectivityChecker osBridge, GetOfferInfoById offerInfoById, RaiseInSearch raiseInSearch,
      ScrollOffsetStore offersPaginator, GetCompactOfferInfo compactOfferInfo, GetTask getTask) {
    // checkNotNullFromProvides throws NullPointerException if provideOffersForCreatorController
    // returns null, so a null controller never reaches the caller.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideOffersForCreatorController(presentationController, offersReducer, taskCardStore, sbrChannel, analyticsInteractor, initOffers, updateOffers, offersRouter, notifications, executorAnalyticsInfo, executorPhoneInfo, notifyPhoneOpened, sortingOrder, draneZaInfo, executorRepository, sendJobOffer, sendJobOfferInfo, sendAnalyticsEvent, reloadContacts, taskCardRouter, pageSelectionObserver, noOffersOnboarding, paymentBannerHidden, noRelevantOffersVisible, offersControllerState, phoneOpened, osBridge, offerInfoById, raiseInSearch, offersPaginator, compactOfferInfo, getTask));
  }

  @Override
  public OffersForCreatorController get() {
    // Java evaluates the 32 get calls left to right, so the providers run in the listed order,
    // presentationController first and getTask last. If one throws, the providers after it are not
    // called and no controller is built. Each call asks every provider again, so whether the
    // inputs are fresh or shared depends on each provider.
    return newInstance(presentationController.get(), offersReducer.get(), taskCardStore.get(), sbrChannel.get(), analyticsInteractor.get(), initOffers.get(), updateOffers.get(), offersRouter.get(), notifications.get(), executorAnalyticsInfo.get(), executorPhoneInfo.get(), notifyPhoneOpened.get(), sortingOrder.get(), draneZaInfo.get(), executorRepository.get(), sendJobOffer.get(), sendJobOfferInfo.get(), sendAnalyticsEvent.get(), reloadContacts.get(), taskCardRouter.get(), pageSelectionObserver.get(), noOffersOnboarding.get(), paymentBannerHidden.get(), noRelevantOffersVisible.get(), offersControllerState.get(), phoneOpened.get(), osBridge.get(), offerInfoById.get(), raiseInSearch.get(), offersPaginator.get(), compactOfferInfo.get(), getTask.get());
  }
}
