/*
 * Builds the card-payment object graph from a payment request, a coroutine context and the
 * app-wide AppComponent, using Dagger providers. A factory null-checks those three inputs. It then
 * creates a parent graph whose initialize() wraps app-level services in providers and memoizes the
 * shared pieces. The parent injects CardPaymentFragment and hands out builders for four child
 * graphs (3-DS, bound card, new card and card list), each created per screen from its own context
 * or module plus a request. Children read the parent's provider fields directly, so every child
 * gets the parent's single memoized CardPaymentInitInfo. Within each graph, providers are assigned
 * in dependency order, and apart from the instances passed in, nothing is constructed until an
 * inject or bind method calls get().
 */
package cardpayment.di;

import app.cardpayment.cardlist.CardListBinder;
import app.cardpayment.cardlist.CardListModule;
import app.cardpayment.cardlist.CardListPresenterFactory;
import app.cardpayment.cardlist.PaymentCardList;
import app.cardinit.CardPaymentInitInfo;
import app.di2.AppComponent;
import app.payment.boundcard.BoundCardContainerFactory;
import app.payment.boundcard.BoundCardPaymentControllerFactory;
import app.payment.boundcard.BoundCardPaymentControllerFactory2;
import app.payment.boundcard.BoundCardPaymentInjector;
import app.payment.boundcard.BoundCardPaymentModule;
import app.payment.boundcard.BoundCardPaymentReducerFactory;
import app.payment.boundcard.BoundCardPaymentRouterFactory;
import app.payment.boundcard.BoundCardPaymentStateFactory;
import app.payment.boundcard.BoundCardRepositoryFactory;
import app.payment.boundcard.PaymentInteractorFactory;
import app.payment.card.BoundCardRepository;
import app.payment.card.CardPayment;
import app.payment.cards.PayForObjectApi;
import app.payment.cards.UploadedCardRepository;
import app.resources.ResourceProvider;
import app.threeds2.ThreeDsControllerFactory;
import app.threeds2.ThreeDsPresenterFactory;
import app.threeds2.ThreeDsRepositoryFactory;
import app.threeds2.ThreeDsRouterFactory;
import app.threeds2.ThreeDsScreen;
import app.toolbar.ToolbarReducer;
import com.zalmefen.cardpayment.CardPaymentRequest;
import com.zalmefen.cardpayment.RaltaNoRequest;
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment;
import com.zalmefen.cardpaymentImpl.interactor.CardPaymentReducer;
import com.zalmefen.cardpaymentImpl.interactor.GetCardListFactoryProvider;
import com.zalmefen.cardpaymentImpl.pages.boundCard.android.BoundCardPaymentFragment;
import com.zalmefen.cardpaymentImpl.pages.boundCard.android.BoundCardPaymentFragmentInjector;
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.BoundCardPaymentReducer;
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.SaveBoundCard;
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.SaveBoundCardFactory;
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentController;
import com.zalmefen.cardpaymentImpl.pages.cardList.android.CardListFragment;
import com.zalmefen.cardpaymentImpl.pages.cardList.android.CardListFragmentInjector;
import com.zalmefen.cardpaymentImpl.pages.cardList.data.CardListDataSource;
import com.zalmefen.cardpaymentImpl.pages.cardList.data.CardListStoreFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.data.CardPaymentGatewayFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo;
import com.zalmefen.cardpaymentImpl.pages.cardList.data.UploadedCardRepositoryImpl;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.CardListReducer;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.EditCardList;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.EditCardListFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.InitCardList;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.InitCardListFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.InitInfoInteractorFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.PurchaseErrorReporter;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.SaveUploadedCard;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.SaveUploadedCardFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.UploadBoundCard;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.UploadBoundCardFactory;
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListController;
import com.zalmefen.cardpaymentImpl.pages.newCard.android.RaltaNoFragment;
import com.zalmefen.cardpaymentImpl.pages.newCard.android.RaltaNoFragmentMembersInjector;
import com.zalmefen.cardpaymentImpl.pages.newCard.data.CardPaymentGatewayImpl;
import com.zalmefen.cardpaymentImpl.pages.newCard.data.NewCardEditorRepositoryImpl;
import com.zalmefen.cardpaymentImpl.pages.newCard.data.NewCardStoreFactory;
import com.zalmefen.cardpaymentImpl.pages.newCard.data.RaltaNoGatewayFactory;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.EditNewCard;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.EditNewCardFactory;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.InitNewCard;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.InitNewCardFactory;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.NewCardReducer;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.UploadNewCard;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.UploadNewCardFactory;
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.RaltaNoController;
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment;
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragmentInjector;
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsController;
import com.zalmefen.cardpaymentImpl.presentation.CardPaymentController;
import com.zalmefen.data.container.Container;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.money.DeleteCard;
import com.zalmefen.network.interactors.money.GetCardList;
import com.zalmefen.network.interactors.money.PayWithBoundCard;
import com.zalmefen.network.interactors.money.PayWithNewCard;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import kotlin.coroutines.CoroutineContext;
import payment.CardRepository;
import payment.PaymentRepository;
import raltano.di.NewCardDataFactory;
import raltano.di.NewCardReducerFactory;
import raltano.di.RaltaNoComponent;
import raltano.di.RaltaNoControllerFactory;
import raltano.di.RaltaNoPresenterProvider;
import raltano.di.UploadedCardsContainerFactory;

import java.util.List;

/**
 * Entry point: componentFactory() is the only public member, and every graph class is private and
 * reachable only through the factory it returns.
 */
public final class CardPaymentComponent2 {
  /**
   * Returns a new stateless factory on each call; each create() on it yields an independent parent
   * graph with its own memoized instances, so two flows never share a controller or init info.
   */
  public static CardPaymentComponent.Factory componentFactory() {
    return new CardPaymentComponentFactory();
  }

  private static final class CardPaymentComponentFactory implements CardPaymentComponent.Factory {
    @Override
    public CardPaymentComponent create(CardPaymentRequest cardPaymentRequest,
        CoroutineContext coroutineContext, AppComponent appComponent) {
      // Rejects null inputs with a NullPointerException before any provider is wired, so the graph
      // never captures a null request, context or AppComponent.
      Preconditions.checkNotNull(cardPaymentRequest);
      Preconditions.checkNotNull(coroutineContext);
      Preconditions.checkNotNull(appComponent);
      return new CardPaymentComponentImpl(appComponent, cardPaymentRequest, coroutineContext);
    }
  }

  /**
   * Parent graph for one card-payment flow. Its private provider fields are read directly by the
   * nested child graphs (component.gatewayRepository, component.feeProvider and so on), so
   * children reuse the parent's memoized instances rather than building their own.
   */
  private static final class CardPaymentComponentImpl implements CardPaymentComponent {
    /**
     * Self reference passed to each child builder so the child can reach this graph's provider
     * fields.
     */
    private final CardPaymentComponentImpl component = this;

    private Provider<CardPaymentRequest> cardPaymentRequest;

    /**
     * Not cached here: each get() asks AppComponent again, so any single-instance behaviour
     * belongs to AppComponent.
     */
    private Provider<BaseControllerDependencies> controllerProvider;

    private Provider<CachedThreadPoolDispatcher> osProvider;

    private Provider<DataLocker> dataLockerProvider;

    private Provider<RepositoryDelegate> repositoryDelegateProvider;

    private Provider<CoroutineContext> coroutineContext;

    private Provider<GetCardList> getCardListUseCase;

    /**
     * Holds the FeaturingManager from getFeatureFlags(); cardListInteractor is its only reader.
     */
    private Provider<FeaturingManager> gatewayProvider;

    /**
     * Holds the ResourceProvider from getResourceManager(); read by the init info and by the
     * new-card, bound-card and card-list child graphs.
     */
    private Provider<ResourceProvider> feeProvider;

    /**
     * One CardPaymentInitInfo per parent graph, built lazily from the request and resources. Every
     * child graph's reducer or updater is given this same provider, so all screens of one flow
     * share the instance.
     */
    private Provider<CardPaymentInitInfo> gatewayRepository;

    /**
     * Unscoped: each get() builds a new interactor; cardPaymentController's factory is its only
     * consumer.
     */
    private Provider<com.zalmefen.cardpaymentImpl.interactor.GetCardList> cardListInteractor;

    private Provider<CardPaymentController> cardPaymentController;

    private Provider<CardPaymentReducer> cardPaymentReducer;

    private Provider<CardPaymentHostModule> cardPaymentPresenter;

    private Provider<PayWithNewCard> payWithNewCardUseCase;

    private Provider<PayWithBoundCard> payWithBoundCardUseCase;

    private Provider<DeleteCard> deleteCardUseCase;

    /**
     * The parameters are not kept as fields; they survive only inside the InstanceFactory
     * providers created in initialize().
     */
    CardPaymentComponentImpl(AppComponent appComponent, CardPaymentRequest cardPaymentRequestParam,
        CoroutineContext coroutineContextParam) {
      initialize(appComponent, cardPaymentRequestParam, coroutineContextParam);
    }

    /**
     * Assignments follow dependency order because each create() call stores the Provider
     * references it receives. A field passed before it is assigned would be captured as null. Only
     * provider wrappers are built here; the real objects appear on the first get().
     */
    private void initialize(final AppComponent appComponent,
        final CardPaymentRequest cardPaymentRequestParam, final CoroutineContext coroutineContextParam) {
      this.controllerProvider = new ControllerProvider(appComponent);
      // InstanceFactory lets an already-built object stand where a Provider is required; get()
      // returns that same object every time.
      this.cardPaymentRequest = InstanceFactory.create(cardPaymentRequestParam);
      this.osProvider = new OsProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      this.coroutineContext = InstanceFactory.create(coroutineContextParam);
      this.getCardListUseCase = new GetCardListProvider(appComponent);
      this.gatewayProvider = new GatewayProvider(appComponent);
      this.feeProvider = new FeeProvider(appComponent);
      // DoubleCheck memoizes the result, so the first get() builds the init info and later calls
      // return it. cardPaymentRequest and feeProvider must be set above, since the factory
      // captures them now.
      this.gatewayRepository = DoubleCheck.provider(CardPaymentInteractorFactory.create(cardPaymentRequest, feeProvider));
      // Not memoized; the fully qualified name separates this page interactor from the network
      // GetCardList held by getCardListUseCase.
      this.cardListInteractor = com.zalmefen.cardpaymentImpl.interactor.GetCardListFactory.create(getCardListUseCase, gatewayProvider, gatewayRepository);
      // One reducer for the controller and the presenter's module (the page's state).
      this.cardPaymentReducer = DoubleCheck.provider(GetCardListFactoryProvider.create());
      // Memoized, so every injected CardPaymentFragment of this graph receives the same
      // controller. cardPaymentReducer, coroutineContext and cardListInteractor must already be
      // assigned.
      this.cardPaymentController = DoubleCheck.provider(CardPaymentControllerFactory.create(controllerProvider, cardPaymentReducer, coroutineContext, cardListInteractor));
      this.cardPaymentPresenter = DoubleCheck.provider(CardPaymentPresenterFactory.create(cardPaymentReducer));
      // These three payment use-case providers come last because nothing in this method uses them.
      // Only the child graphs read them: new card uses payWithNewCard, bound card uses
      // payWithBoundCard, and card list uses payWithBoundCard and deleteCard.
      this.payWithNewCardUseCase = new PayWithNewCardProvider(appComponent);
      this.payWithBoundCardUseCase = new PayWithBoundCardProvider(appComponent);
      this.deleteCardUseCase = new DeleteCardProvider(appComponent);
    }

    @Override
    public void inject(CardPaymentFragment fragment) {
      injectCardPaymentFragment(fragment);
    }

    /**
     * Both values come from memoized providers, so a second inject() on another fragment instance
     * receives the same controller and coordinator while this graph lives.
     */
    private CardPaymentFragment injectCardPaymentFragment(CardPaymentFragment instance) {
      // Whichever of these two get() calls runs first also builds the shared reducer, because both
      // providers resolve it through the same memoized cardPaymentReducer.
      instance.setController(cardPaymentController.get());
      instance.setCoordinator(cardPaymentPresenter.get());
      return instance;
    }

    /**
     * Each call returns a new lightweight builder tied to this graph; the child graph is built
     * only when the builder's create() runs.
     */
    @Override
    public ThreeDsScreen.Factory getThreeDsComponentFactory() {
      return new ThreeDsComponentBuilder(component);
    }

    @Override
    public BoundCardPaymentInjector.BoundCardPaymentInjectorFactory getBoundCardComponentFactory() {
      return new BoundCardComponentBuilder(component);
    }

    @Override
    public RaltaNoComponent.RaltaNoComponentFactory getNewCardComponentFactory() {
      return new RaltaNoComponentBuilder(component);
    }

    @Override
    public CardListBinder.CardListBinderFactory getCardListComponentFactory() {
      return new CardListComponentBuilder(component);
    }

    /**
     * create() null-checks the module and builds a fresh BoundCardComponent on each call. Each
     * bound-card screen therefore gets its own reducer, controller and error container while
     * sharing the parent's providers.
     */
    private static final class BoundCardComponentBuilder implements BoundCardPaymentInjector.BoundCardPaymentInjectorFactory {
      private final CardPaymentComponentImpl component;

      @Override
      public BoundCardPaymentInjector create(BoundCardPaymentModule module) {
        Preconditions.checkNotNull(module);
        return new BoundCardComponent(component, module);
      }

      private BoundCardComponentBuilder(CardPaymentComponentImpl component) {
        this.component = component;
      }
    }

    /**
     * Each create() builds a separate card-list graph from a non-null coroutine context and
     * PaymentCardList. Two card-list screens therefore never share a reducer or controller.
     */
    private static final class CardListComponentBuilder implements CardListBinder.CardListBinderFactory {
      private final CardPaymentComponentImpl component;

      @Override
      public CardListBinder create(CoroutineContext coroutineScope, PaymentCardList paymentCardList) {
        Preconditions.checkNotNull(coroutineScope);
        Preconditions.checkNotNull(paymentCardList);
        return new CardListComponent(component, coroutineScope, paymentCardList);
      }

      private CardListComponentBuilder(CardPaymentComponentImpl component) {
        this.component = component;
      }
    }

    /**
     * Each create() builds a separate RaltaNoComponentImpl from a non-null coroutine context and
     * RaltaNoRequest.
     */
    private static final class RaltaNoComponentBuilder implements RaltaNoComponent.RaltaNoComponentFactory {
      private final CardPaymentComponentImpl component;

      @Override
      public RaltaNoComponent create(CoroutineContext coroutineScope,
          RaltaNoRequest request) {
        Preconditions.checkNotNull(coroutineScope);
        Preconditions.checkNotNull(request);
        return new RaltaNoComponentImpl(component, coroutineScope, request);
      }

      private RaltaNoComponentBuilder(CardPaymentComponentImpl component) {
        this.component = component;
      }
    }

    /**
     * Each create() builds a separate ThreeDsComponent from a non-null coroutine scope and
     * ThreeDsRequest.
     */
    private static final class ThreeDsComponentBuilder implements ThreeDsScreen.Factory {
      private final CardPaymentComponentImpl component;

      @Override
      public ThreeDsScreen create(CoroutineContext scope,
          ThreeDsFragment.ThreeDsRequest request) {
        Preconditions.checkNotNull(scope);
        Preconditions.checkNotNull(request);
        return new ThreeDsComponent(component, scope, request);
      }

      private ThreeDsComponentBuilder(CardPaymentComponentImpl component) {
        this.component = component;
      }
    }

    /**
     * The AppComponent-backed providers below share one pattern: keep the AppComponent, call one
     * accessor on every get(), and let checkNotNullFromComponent turn a null result into a
     * NullPointerException where it is used.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    /**
     * Supplies the app's CachedThreadPoolDispatcher from getOsInfo(); only BoundCardComponent's
     * controller consumes it.
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    /**
     * The network-layer GetCardList use case, distinct from the page-level interactors of the same
     * simple name, which this file names by full package.
     */
    private static final class GetCardListProvider implements Provider<GetCardList> {
      private final AppComponent appComponent;

      GetCardListProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCardList get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCardList());
      }
    }

    private static final class GatewayProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      GatewayProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    /**
     * ResourceProvider from getResourceManager(); the field is named feeProvider elsewhere in this
     * graph.
     */
    private static final class FeeProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      FeeProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    /**
     * Each of the three payment use-case providers below forwards one AppComponent accessor and is
     * read only by child graphs.
     */
    private static final class PayWithNewCardProvider implements Provider<PayWithNewCard> {
      private final AppComponent appComponent;

      PayWithNewCardProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PayWithNewCard get() {
        return Preconditions.checkNotNullFromComponent(appComponent.payWithNewCard());
      }
    }

    private static final class PayWithBoundCardProvider implements Provider<PayWithBoundCard> {
      private final AppComponent appComponent;

      PayWithBoundCardProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PayWithBoundCard get() {
        return Preconditions.checkNotNullFromComponent(appComponent.payWithBoundCard());
      }
    }

    private static final class DeleteCardProvider implements Provider<DeleteCard> {
      private final AppComponent appComponent;

      DeleteCardProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeleteCard get() {
        return Preconditions.checkNotNullFromComponent(appComponent.deleteCard());
      }
    }

    /**
     * Graph for one RaltaNo screen. It combines its own coroutine context and RaltaNoRequest with
     * the parent's data locker, init info, resources, controller dependencies and new-card payment
     * use case. Reducer, controller, presenter, repositories and validation container are memoized
     * per instance of this class.
     */
    private static final class RaltaNoComponentImpl implements RaltaNoComponent {
      private final RaltaNoComponentImpl raltaNoComponent = this;

      private final CardPaymentComponentImpl component;

      private Provider<CoroutineContext> coroutineContext;

      private Provider<RaltaNoRequest> requestProvider;

      /**
       * One memoized container object is handed to both newCardReducer and the controller.
       */
      private Provider<Container<List<UploadNewCard.ValidationError>>> validationErrors;

      private Provider<RaltaNoController> controller;

      private Provider<CardPaymentGatewayImpl> newCardGateway;

      private Provider<NewCardReducer> newCardReducer;

      private Provider<InitNewCard> initNewCard;

      private Provider<NewCardEditorRepositoryImpl> newCardEditorRepository;

      private Provider<CardRepository> cardRepository;

      private Provider<com.zalmefen.cardpaymentImpl.pages.newCard.data.InitInfo> newCardData;

      private Provider<EditNewCard> editNewCard;

      private Provider<PaymentRepository> paymentRepository;

      private Provider<UploadNewCard> uploadNewCard;

      private Provider<RaltaNoPresenterProvider> presenter;

      RaltaNoComponentImpl(CardPaymentComponentImpl component, CoroutineContext coroutineContextParam,
          RaltaNoRequest requestParam) {
        this.component = component;
        initialize(coroutineContextParam, requestParam);
      }

      /**
       * Order matters for captured references: cardRepository, newCardData and validationErrors
       * must exist before newCardReducer, and paymentRepository must exist before uploadNewCard.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CoroutineContext coroutineContextParam,
          final RaltaNoRequest requestParam) {
        this.coroutineContext = InstanceFactory.create(coroutineContextParam);
        // Not memoized on its own; only the cardRepository wrapper on the next step gives a single
        // instance.
        this.newCardEditorRepository = NewCardStoreFactory.create(component.repositoryDelegateProvider);
        // A raw cast exposes the memoized store as CardRepository, so the reducer and the edit,
        // upload and init interactors share one repository. The cast is unchecked: it compiles
        // regardless and holds only if the built object is a CardRepository.
        this.cardRepository = DoubleCheck.provider((Provider) newCardEditorRepository);
        this.requestProvider = InstanceFactory.create(requestParam);
        // Memoized init info derived from this screen's request, shared by the reducer and
        // uploadNewCard.
        this.newCardData = DoubleCheck.provider(NewCardDataFactory.create(requestProvider));
        this.validationErrors = DoubleCheck.provider(UploadedCardsContainerFactory.create());
        this.newCardReducer = DoubleCheck.provider(NewCardReducerFactory.create(component.gatewayRepository, component.dataLockerProvider, cardRepository, newCardData, validationErrors));
        // EditNewCard, UploadNewCard and InitNewCard are not memoized, so each get() may build a
        // new interactor. Their state-holding dependencies, such as the repository, come from the
        // memoized providers above.
        this.editNewCard = EditNewCardFactory.create(component.dataLockerProvider, cardRepository);
        // Combines the parent's new-card payment use case with resources. Like the repository, it
        // is memoized only through the raw-cast paymentRepository wrapper.
        this.newCardGateway = RaltaNoGatewayFactory.create(component.payWithNewCardUseCase, component.feeProvider);
        this.paymentRepository = DoubleCheck.provider((Provider) newCardGateway);
        this.uploadNewCard = UploadNewCardFactory.create(component.dataLockerProvider, cardRepository, paymentRepository, newCardData, component.feeProvider);
        this.initNewCard = InitNewCardFactory.create(component.dataLockerProvider, cardRepository);
        // The reducer provider is passed through a raw cast, bypassing the generic check. The
        // controller and the presenter both resolve the one memoized newCardReducer.
        this.controller = DoubleCheck.provider(RaltaNoControllerFactory.create(component.controllerProvider, coroutineContext, (Provider) newCardReducer, editNewCard, uploadNewCard, initNewCard, validationErrors));
        // Fully qualified to select raltano.di.NewCardStoreFactory rather than the imported
        // data-package NewCardStoreFactory used for newCardEditorRepository.
        this.presenter = DoubleCheck.provider(raltano.di.NewCardStoreFactory.create(newCardReducer));
      }

      @Override
      public void inject(RaltaNoFragment fragment) {
        injectRaltaNoFragment(fragment);
      }

      private RaltaNoFragment injectRaltaNoFragment(
          RaltaNoFragment instance) {
        // The controller is fetched first, so its get() builds the shared newCardReducer and the
        // presenter then reuses it.
        RaltaNoFragmentMembersInjector.injectController(instance, controller.get());
        RaltaNoFragmentMembersInjector.injectRouter(instance, presenter.get());
        return instance;
      }
    }

    /**
     * Graph for one bound-card payment screen, configured by the BoundCardPaymentModule given to
     * create(). The module feeds the error container, reducer, repository, payment interactor,
     * init info and controller.
     */
    private static final class BoundCardComponent implements BoundCardPaymentInjector {
      private final BoundCardComponent boundCardComponent = this;

      private final CardPaymentComponentImpl component;

      /**
       * The bound-card InitInfo type from app.payment.card, not the card-list InitInfo imported at
       * the top.
       */
      private Provider<app.payment.card.InitInfo> initInfo;

      private Provider<Container<List<com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard.UploadError>>> validationErrors;

      private Provider<BoundCardPaymentController> controller;

      private Provider<BoundCardPaymentControllerFactory2> presenter;

      private Provider<BoundCardPaymentReducer> reducer;

      private Provider<BoundCardRepository> boundCardRepository;

      private Provider<CardPayment> cardPayment;

      private Provider<SaveBoundCard> saveBoundCard;

      private Provider<com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard> uploadBoundCard;

      BoundCardComponent(CardPaymentComponentImpl component,
          BoundCardPaymentModule module) {
        this.component = component;
        initialize(module);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final BoundCardPaymentModule module) {
        this.validationErrors = DoubleCheck.provider(BoundCardContainerFactory.create(module));
        // The reducer shares the parent's memoized init info and this graph's validationErrors,
        // the same container the controller receives below.
        this.reducer = DoubleCheck.provider(BoundCardPaymentReducerFactory.create(module, component.gatewayRepository, validationErrors));
        this.presenter = DoubleCheck.provider(BoundCardPaymentStateFactory.create(reducer));
        this.boundCardRepository = DoubleCheck.provider(BoundCardRepositoryFactory.create(module, component.repositoryDelegateProvider));
        // Not memoized; the repository it writes through is the memoized boundCardRepository.
        this.saveBoundCard = SaveBoundCardFactory.create(component.dataLockerProvider, boundCardRepository);
        this.cardPayment = DoubleCheck.provider(PaymentInteractorFactory.create(module, component.payWithBoundCardUseCase, component.feeProvider));
        this.initInfo = DoubleCheck.provider(BoundCardPaymentRouterFactory.create(module));
        // Fully qualified to pick the bound-card UploadBoundCard interactor rather than the
        // imported card-list UploadBoundCard.
        this.uploadBoundCard = com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCardFactory.create(cardPayment, initInfo, component.feeProvider);
        // Memoized controller built from the module, parent controller dependencies, the shared
        // reducer, the thread-pool dispatcher, the two interactors and the same error container.
        this.controller = DoubleCheck.provider(BoundCardPaymentControllerFactory.create(module, component.controllerProvider, reducer, component.osProvider, saveBoundCard, uploadBoundCard, validationErrors));
      }

      @Override
      public void inject(BoundCardPaymentFragment fragment) {
        injectBoundCardPaymentFragment(fragment);
      }

      private BoundCardPaymentFragment injectBoundCardPaymentFragment(
          BoundCardPaymentFragment instance) {
        // The presenter is injected before the controller, the reverse of the other graphs. Both
        // rest on the memoized reducer, so the order only decides which get() builds it.
        BoundCardPaymentFragmentInjector.injectPresenter(instance, presenter.get());
        BoundCardPaymentFragmentInjector.injectController(instance, controller.get());
        return instance;
      }
    }

    /**
     * One graph per card-list screen. It is built from its own coroutine context and card list,
     * plus the parent's request and use cases. CardListModule has no generated factories: its
     * bindings are called in place.
     */
    private static final class CardListComponent implements CardListBinder {
      private final CardListComponent cardListComponent = this;

      private final CardPaymentComponentImpl component;

      private Provider<CoroutineContext> coroutineContext;

      /**
       * Memoized Boolean container; the same object goes to both the reducer and editCardList.
       */
      private Provider<Container<Boolean>> removedCardFlag;

      private Provider<CardListReducer> cardListReducer;

      private Provider<PaymentCardList> paymentCardList;

      /**
       * The card-list InitInfo, built from the parent's request and this screen's PaymentCardList.
       */
      private Provider<InitInfo> initInfo;

      private Provider<InitCardList> initCardList;

      private Provider<EditCardList> editCardList;

      private Provider<PayForObjectApi> payForObjectApi;

      private Provider<com.zalmefen.cardpaymentImpl.pages.cardList.data.CardPaymentGatewayImpl> cardPaymentGateway;

      private Provider<PurchaseErrorReporter> purchaseErrorReporter;

      private Provider<UploadBoundCard> uploadBoundCard;

      private Provider<CardListDataSource> cardListStore;

      private Provider<app.payment.cards.CardRepository> cardListDataSource;

      private Provider<UploadedCardRepository> uploadedCardRepository;

      private Provider<SaveUploadedCard> saveUploadedCard;

      private Provider<com.zalmefen.cardpaymentImpl.pages.cardList.interactors.GetCardList> getCardList;

      private Provider<CardListController> cardListController;

      private Provider<CardListPresenterFactory> cardListPresenter;

      CardListComponent(CardPaymentComponentImpl component, CoroutineContext coroutineContextParam,
          PaymentCardList paymentCardList) {
        this.component = component;
        initialize(coroutineContextParam, paymentCardList);
      }

      /**
       * The lambdas below read fields only when DoubleCheck first invokes them. A lambda may
       * therefore name any field, provided it is set before the first get(). Fields passed by
       * reference into a create() call must already be assigned at that point.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CoroutineContext coroutineContextParam,
          final PaymentCardList paymentCardListParam) {
        this.coroutineContext = InstanceFactory.create(coroutineContextParam);
        this.cardListStore = CardListStoreFactory.create(component.repositoryDelegateProvider);
        // A raw, unchecked cast exposes the memoized store as app.payment.cards.CardRepository, so
        // the reducer, the init, get and edit interactors all use one instance.
        this.cardListDataSource = DoubleCheck.provider((Provider) cardListStore);
        this.removedCardFlag = DoubleCheck.provider((Provider<Container<Boolean>>) CardListModule::createRemovedCardFlag);
        // Built once, on first get(), from the parent's init info, the data locker, the shared
        // card repository and the removed-card flag.
        this.cardListReducer = DoubleCheck.provider((Provider<CardListReducer>) () -> CardListModule.createReducer(component.gatewayRepository.get(), component.dataLockerProvider.get(), cardListDataSource.get(), removedCardFlag.get()));
        this.paymentCardList = InstanceFactory.create(paymentCardListParam);
        // Memoized, so the request and card list are combined once per screen and shared by
        // initCardList, the error reporter, uploadBoundCard and the controller.
        this.initInfo = DoubleCheck.provider((Provider<InitInfo>) () -> CardListModule.createInitInfo(component.cardPaymentRequest.get(), paymentCardList.get()));
        this.initCardList = InitCardListFactory.create(component.dataLockerProvider, cardListDataSource, initInfo);
        // The page-level GetCardList interactor, distinct from the network use case and from the
        // parent's cardListInteractor.
        this.getCardList = com.zalmefen.cardpaymentImpl.pages.cardList.interactors.GetCardListFactory.create(component.dataLockerProvider, cardListDataSource);
        // Gets the parent's DeleteCard use case plus the same removedCardFlag container the
        // reducer holds.
        this.editCardList = EditCardListFactory.create(component.dataLockerProvider, cardListDataSource, component.deleteCardUseCase, removedCardFlag);
        this.purchaseErrorReporter = InitInfoInteractorFactory.create(initInfo);
        // Pays with the parent's bound-card use case and reports failures through
        // purchaseErrorReporter. A single instance comes only via the payForObjectApi wrapper on
        // the next line.
        this.cardPaymentGateway = CardPaymentGatewayFactory.create(component.payWithBoundCardUseCase, component.feeProvider, purchaseErrorReporter);
        this.payForObjectApi = DoubleCheck.provider((Provider) cardPaymentGateway);
        this.uploadBoundCard = UploadBoundCardFactory.create(payForObjectApi, initInfo, component.feeProvider);
        // Only saveUploadedCard pulls this repository, and it gets one memoized instance.
        this.uploadedCardRepository = DoubleCheck.provider((Provider<UploadedCardRepository>) () -> new UploadedCardRepositoryImpl(component.repositoryDelegateProvider.get()));
        this.saveUploadedCard = SaveUploadedCardFactory.create(component.dataLockerProvider, uploadedCardRepository);
        // The lambda runs once per graph because DoubleCheck memoizes its result. The non-memoized
        // interactors (initCardList, getCardList, editCardList, uploadBoundCard, saveUploadedCard)
        // therefore each have get() called once here.
        this.cardListController = DoubleCheck.provider((Provider<CardListController>) () -> CardListModule.createController(component.controllerProvider.get(), coroutineContext.get(), cardListReducer.get(), initCardList.get(), getCardList.get(), editCardList.get(), uploadBoundCard.get(), saveUploadedCard.get(), initInfo.get(), component.feeProvider.get()));
        // Shares the controller's memoized reducer and the parent's resources, so presenter and
        // controller work on the same reducer instance.
        this.cardListPresenter = DoubleCheck.provider((Provider<CardListPresenterFactory>) () -> new CardListPresenterFactory(cardListReducer.get(), component.feeProvider.get()));
      }

      @Override
      public void bindFragment(CardListFragment fragment) {
        injectCardListFragment(fragment);
      }

      private CardListFragment injectCardListFragment(CardListFragment instance) {
        // The controller goes first; its lambda builds the reducer, which the presenter then
        // reuses.
        CardListFragmentInjector.injectController(instance, cardListController.get());
        CardListFragmentInjector.injectPresenter(instance, cardListPresenter.get());
        return instance;
      }
    }

    /**
     * Graph for one 3-DS screen with its own coroutine context and ThreeDsRequest. Its
     * ToolbarReducer is derived from the parent's memoized init info.
     */
    private static final class ThreeDsComponent implements ThreeDsScreen {
      private final ThreeDsComponent threeDsComponent = this;

      private final CardPaymentComponentImpl component;

      private Provider<CoroutineContext> coroutineContext;

      private Provider<ToolbarReducer> updater;

      private Provider<ThreeDsFragment.ThreeDsRequest> request;

      private Provider<ThreeDsController> controller;

      private Provider<ThreeDsPresenterFactory> presenter;

      ThreeDsComponent(CardPaymentComponentImpl component, CoroutineContext coroutineContextParam,
          ThreeDsFragment.ThreeDsRequest requestParam) {
        this.component = component;
        initialize(coroutineContextParam, requestParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CoroutineContext coroutineContextParam,
          final ThreeDsFragment.ThreeDsRequest requestParam) {
        this.coroutineContext = InstanceFactory.create(coroutineContextParam);
        // One memoized ToolbarReducer per screen, given to both the controller (through a raw
        // cast) and the presenter, so both hold the same instance.
        this.updater = DoubleCheck.provider(ThreeDsRepositoryFactory.create(component.gatewayRepository));
        this.request = InstanceFactory.create(requestParam);
        this.controller = DoubleCheck.provider(ThreeDsControllerFactory.create(component.controllerProvider, coroutineContext, (Provider) updater, request));
        this.presenter = DoubleCheck.provider(ThreeDsRouterFactory.create(updater));
      }

      @Override
      public void bind(ThreeDsFragment fragment) {
        injectThreeDsFragment(fragment);
      }

      private ThreeDsFragment injectThreeDsFragment(ThreeDsFragment instance) {
        // Fetching the controller first builds the updater, which the presenter's get() then
        // reuses.
        ThreeDsFragmentInjector.injectController(instance, controller.get());
        ThreeDsFragmentInjector.injectDependency(instance, presenter.get());
        return instance;
      }
    }
  }
}
