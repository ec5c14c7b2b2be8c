/*
 * Builds an EditOfferController on request by resolving twenty-one dependencies and handing them
 * to the AddOfferModule. The factory is created through newInstance, which stores the module and
 * one j_2 holder per dependency without reading any of them. Each get() then calls get() on every
 * holder and passes the plain values to proxyEditOfferController. That method calls the module's
 * provideEditOfferController and returns the result through i_2.e. The parameter order is the same
 * in the constructor, newInstance, the proxy and the module call, so adding or moving a dependency
 * means editing all four together.
 */
package addoffer.di;

import app.resources.ResourceProvider;
import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer;
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.editOffer.data.OfferValidationErrorsContainer;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferFormOpenEventInfo;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitAddOfferContext;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitExecutorCardList;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitPaymentVariant;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ValidateOffer;
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferController;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import addoffer.cache.AddOfferContextRepository;
import dagger.internal.i_2;
import dagger.internal.j_2;

public final class EditOfferControllerFactory implements dagger.internal.d_2<EditOfferController> {
  /**
   * Module whose provideEditOfferController actually constructs the controller; this class only
   * gathers its arguments.
   */
  private final AddOfferModule component;

  private final j_2<ResourceProvider> resourceProvider;

  private final j_2<ChangeOfferEditor> changeOfferEditor;

  private final j_2<GetOfferEditor> getOfferEditor;

  private final j_2<Continue> continueAction;

  private final j_2<AddOfferPresenter> presenter;

  private final j_2<InitOfferEditor> initOfferEditor;

  private final j_2<InitExecutorCardList> initExecutorCardList;

  private final j_2<OfferValidationErrorsContainer> validationErrors;

  private final j_2<ValidateOffer> validateOffer;

  private final j_2<ClearAddOffer> clearAddOffer;

  private final j_2<AddJalnoRex> analytics;

  private final j_2<InitAddOfferContext> initContext;

  private final j_2<AddOfferRequest> request;

  private final j_2<InitPaymentVariant> initPaymentVariant;

  private final j_2<CachedThreadPoolDispatcher> osProvider;

  private final j_2<OfferEditorReducer> offerEditorReducer;

  /**
   * Holder for the AddOfferContextRepository; it is passed to the module in the eighteenth
   * argument position, between offerEditorReducer and dataLocker.
   */
  private final j_2<AddOfferContextRepository> uiProvider;

  private final j_2<DataLocker> dataLocker;

  private final j_2<ProcessPaymentOrder> processPaymentOrder;

  /**
   * Holder for the BaseControllerDependencies, passed to the module after processPaymentOrder.
   */
  private final j_2<BaseControllerDependencies> controller;

  private final j_2<GetOfferFormOpenEventInfo> getOfferFormOpenEventInfo;

  /**
   * Only stores references, so no dependency is created here; resolution is deferred until get().
   * Being private, the constructor is reached only through newInstance.
   */
  private EditOfferControllerFactory(AddOfferModule component,
      j_2<ResourceProvider> resourceProvider, j_2<ChangeOfferEditor> changeOfferEditor,
      j_2<GetOfferEditor> getOfferEditor, j_2<Continue> continueAction,
      j_2<AddOfferPresenter> presenter, j_2<InitOfferEditor> initOfferEditor,
      j_2<InitExecutorCardList> initExecutorCardList,
      j_2<OfferValidationErrorsContainer> validationErrors,
      j_2<ValidateOffer> validateOffer, j_2<ClearAddOffer> clearAddOffer,
      j_2<AddJalnoRex> analytics, j_2<InitAddOfferContext> initContext,
      j_2<AddOfferRequest> request, j_2<InitPaymentVariant> initPaymentVariant,
      j_2<CachedThreadPoolDispatcher> osProvider,
      j_2<OfferEditorReducer> offerEditorReducer,
      j_2<AddOfferContextRepository> uiProvider, j_2<DataLocker> dataLocker,
      j_2<ProcessPaymentOrder> processPaymentOrder,
      j_2<BaseControllerDependencies> controller,
      j_2<GetOfferFormOpenEventInfo> getOfferFormOpenEventInfo) {
    this.component = component;
    this.resourceProvider = resourceProvider;
    this.changeOfferEditor = changeOfferEditor;
    this.getOfferEditor = getOfferEditor;
    this.continueAction = continueAction;
    this.presenter = presenter;
    this.initOfferEditor = initOfferEditor;
    this.initExecutorCardList = initExecutorCardList;
    this.validationErrors = validationErrors;
    this.validateOffer = validateOffer;
    this.clearAddOffer = clearAddOffer;
    this.analytics = analytics;
    this.initContext = initContext;
    this.request = request;
    this.initPaymentVariant = initPaymentVariant;
    this.osProvider = osProvider;
    this.offerEditorReducer = offerEditorReducer;
    this.uiProvider = uiProvider;
    this.dataLocker = dataLocker;
    this.processPaymentOrder = processPaymentOrder;
    this.controller = controller;
    this.getOfferFormOpenEventInfo = getOfferFormOpenEventInfo;
  }

  /**
   * Static entry point that wraps the private constructor. It passes the module and all twenty-one
   * holders unchanged and in the same order.
   */
  public static EditOfferControllerFactory newInstance(AddOfferModule component,
      j_2<ResourceProvider> resourceProvider, j_2<ChangeOfferEditor> changeOfferEditor,
      j_2<GetOfferEditor> getOfferEditor, j_2<Continue> continueAction,
      j_2<AddOfferPresenter> presenter, j_2<InitOfferEditor> initOfferEditor,
      j_2<InitExecutorCardList> initExecutorCardList,
      j_2<OfferValidationErrorsContainer> validationErrors,
      j_2<ValidateOffer> validateOffer, j_2<ClearAddOffer> clearAddOffer,
      j_2<AddJalnoRex> analytics, j_2<InitAddOfferContext> initContext,
      j_2<AddOfferRequest> request, j_2<InitPaymentVariant> initPaymentVariant,
      j_2<CachedThreadPoolDispatcher> osProvider,
      j_2<OfferEditorReducer> offerEditorReducer,
      j_2<AddOfferContextRepository> uiProvider, j_2<DataLocker> dataLocker,
      j_2<ProcessPaymentOrder> processPaymentOrder,
      j_2<BaseControllerDependencies> controller,
      j_2<GetOfferFormOpenEventInfo> getOfferFormOpenEventInfo) {
    return new EditOfferControllerFactory(component, resourceProvider, changeOfferEditor, getOfferEditor, continueAction, presenter, initOfferEditor, initExecutorCardList, validationErrors, validateOffer, clearAddOffer, analytics, initContext, request, initPaymentVariant, osProvider, offerEditorReducer, uiProvider, dataLocker, processPaymentOrder, controller, getOfferFormOpenEventInfo);
  }

  /**
   * Builds the controller from values that are already resolved, so callers that hold plain
   * objects rather than holders can use it directly. The arguments are forwarded in the same order
   * to provideEditOfferController.
   */
  public static EditOfferController proxyEditOfferController(AddOfferModule component,
      ResourceProvider resourceProvider, ChangeOfferEditor changeOfferEditor,
      GetOfferEditor getOfferEditor, Continue continueAction, AddOfferPresenter presenter,
      InitOfferEditor initOfferEditor, InitExecutorCardList initExecutorCardList,
      OfferValidationErrorsContainer validationErrors, ValidateOffer validateOffer,
      ClearAddOffer clearAddOffer, AddJalnoRex analytics, InitAddOfferContext initContext,
      AddOfferRequest request, InitPaymentVariant initPaymentVariant,
      CachedThreadPoolDispatcher osProvider, OfferEditorReducer offerEditorReducer,
      AddOfferContextRepository uiProvider, DataLocker dataLocker,
      ProcessPaymentOrder processPaymentOrder, BaseControllerDependencies controller,
      GetOfferFormOpenEventInfo getOfferFormOpenEventInfo) {
    // The module's result is returned through i_2.e rather than directly, so any check or change
    // that i_2.e applies also covers the value get() hands back.
    return i_2.e(component.provideEditOfferController(resourceProvider, changeOfferEditor, getOfferEditor, continueAction, presenter, initOfferEditor, initExecutorCardList, validationErrors, validateOffer, clearAddOffer, analytics, initContext, request, initPaymentVariant, osProvider, offerEditorReducer, uiProvider, dataLocker, processPaymentOrder, controller, getOfferFormOpenEventInfo));
  }

  /**
   * Resolves all twenty-one holders on every call and calls the module again each time. Whether
   * callers share one controller therefore depends on the holders and the module, not on this
   * class.
   */
  @Override
  public EditOfferController get() {
    // Java evaluates these arguments left to right, so the holders are read in declaration order,
    // from resourceProvider through getOfferFormOpenEventInfo, before the module is called.
    return proxyEditOfferController(component, resourceProvider.get(), changeOfferEditor.get(), getOfferEditor.get(), continueAction.get(), presenter.get(), initOfferEditor.get(), initExecutorCardList.get(), validationErrors.get(), validateOffer.get(), clearAddOffer.get(), analytics.get(), initContext.get(), request.get(), initPaymentVariant.get(), osProvider.get(), offerEditorReducer.get(), uiProvider.get(), dataLocker.get(), processPaymentOrder.get(), controller.get(), getOfferFormOpenEventInfo.get());
  }
}
