/*
 * Builds the object graph for the trial flow. newFactory hands out a factory whose create
 * null-checks four inputs and builds a TrialComponentImpl; that object wires its providers in
 * initialize and injects TrialFragment. It also hands out factories for four child graphs
 * (CaltaRix, CytaRix, ThreeDs, BindNewCard), each holding the parent and reading its provider
 * fields directly, so memoized parent objects such as the gateway, the ProlongationStatus and the
 * trial reducer are shared by every child built from it. Each child takes its own CoroutineContext
 * and memoizes its own reducer and controller, so two children built from one parent do not share
 * those.
 */
package app.trial.di;

import app.data.results.CategoriesLoader;
import app.data.trial.CaltaRixEditorRepository;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.resources.ResourceProvider;
import app.threeds.di.ThreeDsComponent;
import app.threeds.di.ThreeDsControllerFactory;
import app.threeds.di.ThreeDsReducerFactory;
import app.threeds.di.ThreeDsPresentationFactory;
import app.threeds.di.ThreeDsViewModelFactory;
import app.trial.TrialController;
import app.trial.bindcard.BindNewCardContainerFactory;
import app.trial.bindcard.BindNewCardControllerFactory;
import app.trial.bindcard.BindNewCardInjector;
import app.trial.bindcard.BindNewCardRepositoryFactory;
import app.trial.bindcard.NewCardReducerFactory;
import app.trial.bindcard.BindNewCardPresenterProvider;
import app.trial.bindcard.NewCardStoreFactory;
import app.cytarix.CytaRixComponent;
import app.cytarix.CytaRixControllerFactory;
import app.cytarix.CytaRixPresenterFactory;
import app.cytarix.CytaRixReducerFactory;
import app.cytarix.CytaRixUpdaterFactory;
import cardPayment.NewCardRepository;
import cardPayment.PaymentRepository;
import com.zalmefen.data.container.Container;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.money.GetOrderStatus;
import com.zalmefen.network.interactors.zendaLix.ActivateTrial;
import com.zalmefen.network.interactors.zendaLix.NewCardVerification;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trial.TrialRequest;
import com.zalmefen.trialImpl.android.TrialFragment;
import com.zalmefen.trialImpl.interactors.TrialReducer;
import com.zalmefen.trialImpl.interactors.UploadOffer;
import com.zalmefen.trialImpl.interactors.UploadOfferFactory;
import com.zalmefen.trialImpl.pages.bindNewCard.android.BindNewCardFragment;
import com.zalmefen.trialImpl.pages.bindNewCard.android.BindNewCardFragmentMembersInjector;
import com.zalmefen.trialImpl.pages.bindNewCard.data.BindCardGatewayFactory;
import com.zalmefen.trialImpl.pages.bindNewCard.data.BindCardGatewayImpl;
import com.zalmefen.trialImpl.pages.bindNewCard.data.BindNewCardDataFactory;
import com.zalmefen.trialImpl.pages.bindNewCard.data.BindNewCardRepositoryImpl;
import com.zalmefen.trialImpl.pages.bindNewCard.data.InitInfo;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.BindNewCard;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.BindNewCardFactory;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.EditNewCard;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.EditNewCardFactory;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.InitNewCard;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.InitNewCardFactory;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.NewCardReducer;
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest;
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardController;
import com.zalmefen.trialImpl.pages.details.android.CaltaRixFragment;
import com.zalmefen.trialImpl.pages.details.android.CaltaRixFragmentMembersInjector;
import com.zalmefen.trialImpl.pages.details.interactors.GetCurrentTariff;
import com.zalmefen.trialImpl.pages.details.interactors.GetCurrentTariffFactory;
import com.zalmefen.trialImpl.pages.details.interactors.InitCaltaRix;
import com.zalmefen.trialImpl.pages.details.interactors.InitCaltaRixFactory;
import com.zalmefen.trialImpl.pages.details.interactors.CaltaRixReducer;
import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixController;
import com.zalmefen.trialImpl.pages.tariffs.android.CytaRixFragment;
import com.zalmefen.trialImpl.pages.tariffs.android.CytaRixFragmentMembersInjector;
import com.zalmefen.trialImpl.pages.tariffs.interactors.GetTariff;
import com.zalmefen.trialImpl.pages.tariffs.interactors.GetTariffFactory;
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer;
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixController;
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment;
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragmentMembersInjector;
import com.zalmefen.trialImpl.pages.threeDs.interactors.ProcessPayment;
import com.zalmefen.trialImpl.pages.threeDs.interactors.ProcessPaymentFactory;
import com.zalmefen.trialImpl.pages.threeDs.interactors.ThreeDsReducer2;
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsController;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;
import trial.details.di.CaltaRixComponent;
import trial.details.di.CaltaRixControllerFactory;
import trial.details.di.CaltaRixPresenterModule;
import trial.details.di.CaltaRixReducerFactory;
import trial.details.di.CaltaRixUpdaterFactory;
import trial.injection.TrialActivityInjector;
import caltarix.ProlongationStatus;

import java.util.List;

/**
 * Holds only the static entry point; the graph itself lives in the nested TrialComponentImpl.
 */
public final class TrialComponent {
  /**
   * Returns a new factory on each call, and every create on it builds an independent trial graph
   * with its own memoized objects.
   */
  public static TrialComponent2.Factory newFactory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements TrialComponent2.Factory {
    @Override
    public TrialComponent2 create(CoroutineContext ioContext, TrialRequest params,
        AppComponent dependencies, FcmDependencies fcmDependencies) {
      // All four inputs are checked up front, so a null fails here with NullPointerException
      // rather than later inside some provider's get.
      Preconditions.checkNotNull(ioContext);
      Preconditions.checkNotNull(params);
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(fcmDependencies);
      // The constructor takes the AppComponent first and the request last, unlike the parameter
      // order of create.
      return new TrialComponentImpl(dependencies, fcmDependencies, ioContext, params);
    }
  }

  /**
   * One trial graph. Its package-private provider fields are read directly by the child graphs
   * below, which is how memoized objects reach them.
   */
  private static final class TrialComponentImpl implements TrialComponent2 {
    private final AppComponent appComponent;

    /**
     * Alias of this, handed to each child factory.
     */
    private final TrialComponentImpl self = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<TrialReducer> interactorsProvider;

    Provider<UiUpdater> updaterProvider;

    Provider<CoroutineContext> ioContextProvider;

    Provider<TrialController> presenterProvider;

    /**
     * Memoized, so one repository per trial graph is shared with the CaltaRix and CytaRix
     * children.
     */
    Provider<CaltaRixEditorRepository> gatewayProvider;

    /**
     * Memoized status derived from the request. The CaltaRix child gives it to its reducer,
     * UploadOffer and controller; the CytaRix child gives it to UploadOffer and its controller.
     */
    Provider<ProlongationStatus> stateProvider;

    Provider<TrialRequest> requestProvider;

    Provider<CategoriesLoader> eventsProvider;

    Provider<ActivateTrial> activateTrialProvider;

    Provider<NewCardVerification> verificationProvider;

    Provider<ResourceProvider> configProvider;

    Provider<GetOrderStatus> orderStatusProvider;

    /**
     * Read by the gateway factory here and by the BindNewCard child's repository factory.
     */
    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<DataLocker> dataLockerProvider;

    TrialComponentImpl(AppComponent appComponentParam,
        FcmDependencies fcmDependenciesParam, CoroutineContext ioContext, TrialRequest params) {

      this.appComponent = appComponentParam;
      // initialize reads only its parameters, so assigning the field first or last does not change
      // the wiring.
      initialize(appComponentParam, fcmDependenciesParam, ioContext, params);
    }

    /**
     * Static accessor the child graphs use to reach AppComponent for objects not held as providers
     * here, such as the root intent factory and the resource manager.
     */
    static AppComponent getDependencies(TrialComponentImpl instance) {
      return instance.appComponent;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final FcmDependencies fcmDependenciesParam, final CoroutineContext ioContext,
        final TrialRequest params) {
      // Order matters throughout this method. Each create captures the provider field as it is at
      // that moment, so a provider must be assigned before any line that passes it on, or the
      // dependent would hold null and fail on its first get.
      this.controllerProvider = new ControllerProvider(appComponentParam);
      // DoubleCheck memoizes: the first get creates the reducer and later calls return that same
      // instance. As a result the updater and provideInteractor share one reducer.
      this.interactorsProvider = DoubleCheck.provider(TrialInteractorsFactory.create());
      this.updaterProvider = DoubleCheck.provider(UpdaterFactory.create(interactorsProvider));
      // Wraps the given context as a constant provider; InstanceFactory also rejects null, though
      // create has already checked it.
      this.ioContextProvider = InstanceFactory.create(ioContext);
      // One TrialController per trial graph, built on first use from the base dependencies, the
      // updater and the io context.
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(controllerProvider,
          updaterProvider, ioContextProvider));
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      this.gatewayProvider =
          DoubleCheck.provider(RepositoryGatewayFactory.create(repositoryDelegateProvider));
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.requestProvider = InstanceFactory.create(params);
      // The request is turned into a ProlongationStatus on the first get and that status is reused
      // afterwards.
      this.stateProvider = DoubleCheck.provider(TrialStateFactory.create(requestProvider));
      // These adapters are not memoized: each get calls the matching AppComponent method again.
      this.eventsProvider = new EventsProvider(appComponentParam);
      this.activateTrialProvider = new ActivateTrialProvider(appComponentParam);
      this.verificationProvider = new NewCardVerificationProvider(appComponentParam);
      this.configProvider = new ConfigProvider(appComponentParam);
      this.orderStatusProvider = new OrderStatusProvider(appComponentParam);
    }

    @Override
    public ThreeDsComponent.Factory getTrialInfoComponent() {
      return new ThreeDsComponentFactory(self);
    }

    @Override
    public CytaRixComponent.Factory getPaymentComponent() {
      return new CytaRixComponentFactory(self);
    }

    @Override
    public CaltaRixComponent.Factory getProlongationComponent() {
      return new CaltaRixComponentFactory(self);
    }

    @Override
    public BindNewCardInjector.Factory getPayComponent() {
      return new BindNewCardComponentFactory(self);
    }

    @Override
    public void inject(TrialFragment target) {
      injectTrialFragment(target);
    }

    /**
     * The router receives the memoized TrialController, so repeated injections get the same one.
     * The component builder is new on each injection but wraps the same memoized reducer.
     */
    private TrialFragment injectTrialFragment(TrialFragment instance) {
      TrialActivityInjector.injectRouter(instance, presenterProvider.get());
      TrialActivityInjector.injectComponentBuilder(instance, provideInteractor());
      return instance;
    }

    /**
     * Builds a new TrialControllerFactory per call around the shared reducer.
     */
    TrialControllerFactory provideInteractor() {
      return new TrialControllerFactory(interactorsProvider.get());
    }

    /**
     * Each adapter class below forwards get to one AppComponent accessor and throws
     * NullPointerException if that returns null. None keeps state beyond the AppComponent
     * reference.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // Shared by the trial controller and by every child controller built from this graph.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        // Feeds the trial-level gateway and the BindNewCard child's repository.
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        // Passed to reducers and interactors in the CaltaRix, CytaRix and BindNewCard children.
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class EventsProvider implements Provider<CategoriesLoader> {
      private final AppComponent appComponent;

      EventsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
      }
    }

    private static final class ActivateTrialProvider implements Provider<ActivateTrial> {
      private final AppComponent appComponent;

      ActivateTrialProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ActivateTrial get() {
        // Used by UploadOffer in both the CaltaRix and CytaRix children.
        return Preconditions.checkNotNullFromComponent(appComponent.activateTrial());
      }
    }

    private static final class NewCardVerificationProvider implements Provider<NewCardVerification> {
      private final AppComponent appComponent;

      NewCardVerificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NewCardVerification get() {
        // Used by the card gateway in the BindNewCard child.
        return Preconditions.checkNotNullFromComponent(appComponent.newCardVerification());
      }
    }

    private static final class ConfigProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        // Exposes getResourceManager as the ResourceProvider given to the ThreeDs controller.
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class OrderStatusProvider implements Provider<GetOrderStatus> {
      private final AppComponent appComponent;

      OrderStatusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetOrderStatus get() {
        // Feeds ProcessPayment in the ThreeDs child.
        return Preconditions.checkNotNullFromComponent(appComponent.getOrderStatus());
      }
    }

    private static final class CaltaRixComponentFactory implements CaltaRixComponent.Factory {
      private final TrialComponentImpl trialComponentImpl;

      private CaltaRixComponentFactory(TrialComponentImpl trialComponentImpl) {
        this.trialComponentImpl = trialComponentImpl;
      }

      @Override
      public CaltaRixComponent create(CoroutineContext ioContext) {
        // A null context fails here. The child keeps this context separate from the parent's io
        // context.
        Preconditions.checkNotNull(ioContext);
        return new CaltaRixComponentImpl(trialComponentImpl, ioContext);
      }
    }

    /**
     * Child graph for CaltaRixFragment. It reads the parent's gateway, DataLocker, state, request,
     * events, ActivateTrial and base dependencies, and memoizes its own reducer, updater and
     * controller.
     */
    private static final class CaltaRixComponentImpl implements CaltaRixComponent {
      private final CaltaRixComponentImpl self = this;

      private final TrialComponentImpl trialComponentImpl;

      Provider<CaltaRixReducer> reducerProvider;

      Provider<UiUpdater> updaterProvider2;

      Provider<CoroutineContext> ioContextProvider;

      Provider<InitCaltaRix> initCaltaRixProvider;

      Provider<GetCurrentTariff> getCurrentTariffProvider;

      Provider<UploadOffer> uploadOfferProvider;

      Provider<CaltaRixController> controllerProvider;

      /**
       * The parent must be stored before initialize, because initialize reads the parent's
       * provider fields; reversing the two lines would dereference null.
       */
      CaltaRixComponentImpl(TrialComponentImpl trialComponentImpl,
          CoroutineContext ioContext) {
        this.trialComponentImpl = trialComponentImpl;

        initialize(ioContext);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CoroutineContext ioContext) {
        // Memoized per child, so the updater and presenterFactory both get this one reducer.
        this.reducerProvider =
            DoubleCheck.provider(CaltaRixReducerFactory.create(trialComponentImpl.gatewayProvider, trialComponentImpl.dataLockerProvider, trialComponentImpl.stateProvider));
        this.updaterProvider2 = DoubleCheck.provider(CaltaRixUpdaterFactory.create(reducerProvider));
        this.ioContextProvider = InstanceFactory.create(ioContext);
        // Left unmemoized: the controller factory receives the provider itself rather than a
        // stored value.
        this.initCaltaRixProvider =
            InitCaltaRixFactory.create(trialComponentImpl.gatewayProvider, trialComponentImpl.dataLockerProvider, trialComponentImpl.requestProvider, trialComponentImpl.eventsProvider);
        this.getCurrentTariffProvider = GetCurrentTariffFactory.create(trialComponentImpl.dataLockerProvider, trialComponentImpl.gatewayProvider);
        // UploadOffer reaches the current tariff through the unmemoized GetCurrentTariff provider
        // assigned just above, so that line must come first.
        this.uploadOfferProvider =
            UploadOfferFactory.create(getCurrentTariffProvider, trialComponentImpl.stateProvider, trialComponentImpl.activateTrialProvider);
        // One controller per child, built on first get from the providers above.
        this.controllerProvider = DoubleCheck.provider(CaltaRixControllerFactory.create(updaterProvider2, trialComponentImpl.controllerProvider, trialComponentImpl.stateProvider, ioContextProvider, initCaltaRixProvider, uploadOfferProvider));
      }

      @Override
      public void inject(CaltaRixFragment target) {
        injectCaltaRixFragment(target);
      }

      /**
       * Controller and navigator share the child's memoized reducer. The resource provider slot is
       * filled from AppComponent's root intent factory, and a null there throws.
       */
      private CaltaRixFragment injectCaltaRixFragment(CaltaRixFragment instance) {
        CaltaRixFragmentMembersInjector.injectController(instance, controllerProvider.get());
        CaltaRixFragmentMembersInjector.injectNavigator(instance, presenterFactory());
        CaltaRixFragmentMembersInjector.injectResourceProvider(instance, Preconditions.checkNotNullFromComponent(TrialComponentImpl.getDependencies(trialComponentImpl).getRootIntentFactory()));
        return instance;
      }

      /**
       * Builds a new presenter module on each injection around the shared reducer and
       * AppComponent's resource manager; a null resource manager throws NullPointerException.
       */
      trial.details.di.CaltaRixPresenterModule presenterFactory() {
        return new trial.details.di.CaltaRixPresenterModule(reducerProvider.get(), Preconditions.checkNotNullFromComponent(TrialComponentImpl.getDependencies(trialComponentImpl).getResourceManager()));
      }
    }

    private static final class CytaRixComponentFactory implements CytaRixComponent.Factory {
      private final TrialComponentImpl trialComponentImpl;

      private CytaRixComponentFactory(TrialComponentImpl trialComponentImpl) {
        this.trialComponentImpl = trialComponentImpl;
      }

      @Override
      public CytaRixComponent create(CoroutineContext ioContext) {
        // Same null check and per-call fresh child as the CaltaRix factory.
        Preconditions.checkNotNull(ioContext);
        return new CytaRixComponentImpl(trialComponentImpl, ioContext);
      }
    }

    /**
     * Child graph for CytaRixFragment, laid out like the CaltaRix child but with GetTariff in
     * place of InitCaltaRix. It takes neither the request nor the events provider, and its reducer
     * takes no state.
     */
    private static final class CytaRixComponentImpl implements CytaRixComponent {
      private final CytaRixComponentImpl self = this;

      private final TrialComponentImpl trialComponentImpl;

      Provider<CytaRixReducer> reducerProvider;

      Provider<UiUpdater> updaterProvider2;

      Provider<CoroutineContext> ioContextProvider;

      Provider<GetTariff> getTariffProvider;

      Provider<GetCurrentTariff> getCurrentTariffProvider;

      Provider<UploadOffer> uploadOfferProvider;

      Provider<CytaRixController> controllerProvider;

      /**
       * As in the CaltaRix child, the parent must be set before initialize dereferences its
       * fields.
       */
      CytaRixComponentImpl(TrialComponentImpl trialComponentImpl,
          CoroutineContext ioContext) {
        this.trialComponentImpl = trialComponentImpl;

        initialize(ioContext);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CoroutineContext ioContext) {
        this.reducerProvider =
            DoubleCheck.provider(CytaRixReducerFactory.create(trialComponentImpl.dataLockerProvider, trialComponentImpl.gatewayProvider));
        this.updaterProvider2 = DoubleCheck.provider(CytaRixUpdaterFactory.create(reducerProvider));
        this.ioContextProvider = InstanceFactory.create(ioContext);
        // GetTariff and GetCurrentTariff are built from the same two inputs but as separate
        // unmemoized providers. GetTariff goes to the controller directly, while GetCurrentTariff
        // reaches it only through UploadOffer.
        this.getTariffProvider = GetTariffFactory.create(trialComponentImpl.dataLockerProvider, trialComponentImpl.gatewayProvider);
        this.getCurrentTariffProvider = GetCurrentTariffFactory.create(trialComponentImpl.dataLockerProvider, trialComponentImpl.gatewayProvider);
        this.uploadOfferProvider =
            UploadOfferFactory.create(getCurrentTariffProvider, trialComponentImpl.stateProvider, trialComponentImpl.activateTrialProvider);
        // The argument order differs from the CaltaRix child's and must match
        // CytaRixControllerFactory.create.
        this.controllerProvider = DoubleCheck.provider(CytaRixControllerFactory.create(updaterProvider2, trialComponentImpl.controllerProvider, ioContextProvider, getTariffProvider, uploadOfferProvider, trialComponentImpl.stateProvider));
      }

      @Override
      public void inject(CytaRixFragment target) {
        injectCytaRixFragment(target);
      }

      private CytaRixFragment injectCytaRixFragment(CytaRixFragment instance) {
        CytaRixFragmentMembersInjector.injectController(instance, controllerProvider.get());
        CytaRixFragmentMembersInjector.injectNavigator(instance, presenterFactory());
        CytaRixFragmentMembersInjector.injectResourceProvider(instance, Preconditions.checkNotNullFromComponent(TrialComponentImpl.getDependencies(trialComponentImpl).getRootIntentFactory()));
        return instance;
      }

      /**
       * Returns a new presenter per call, sharing the child's memoized reducer with the updater.
       */
      CytaRixPresenterFactory presenterFactory() {
        return new CytaRixPresenterFactory(reducerProvider.get(), Preconditions.checkNotNullFromComponent(TrialComponentImpl.getDependencies(trialComponentImpl).getResourceManager()));
      }
    }

    private static final class ThreeDsComponentFactory implements ThreeDsComponent.Factory {
      private final TrialComponentImpl trialComponentImpl;

      private ThreeDsComponentFactory(TrialComponentImpl trialComponentImpl) {
        this.trialComponentImpl = trialComponentImpl;
      }

      @Override
      public ThreeDsComponent create(CoroutineContext ioContext, ThreeDsFragment.ThreeDsRequest params) {
        // Both the context and the request are null-checked before the child is built.
        Preconditions.checkNotNull(ioContext);
        Preconditions.checkNotNull(params);
        return new ThreeDsComponentImpl(trialComponentImpl, ioContext, params);
      }
    }

    /**
     * Child graph for ThreeDsFragment. Unlike the card and tariff children, it uses the parent's
     * order-status and resource-manager providers, and its reducer is built without inputs.
     */
    private static final class ThreeDsComponentImpl implements ThreeDsComponent {
      private final ThreeDsComponentImpl self = this;

      private final TrialComponentImpl trialComponentImpl;

      Provider<ThreeDsReducer2> reducerProvider;

      Provider<CoroutineContext> contextProvider;

      Provider<ThreeDsFragment.ThreeDsRequest> requestProvider;

      Provider<ProcessPayment> processPaymentProvider;

      Provider<ThreeDsController> controllerProvider;

      Provider<ThreeDsPresentationFactory> presenterProvider;

      /**
       * The parent is stored first for the same reason as in the other children.
       */
      ThreeDsComponentImpl(TrialComponentImpl trialComponentImpl, CoroutineContext context,
          ThreeDsFragment.ThreeDsRequest paymentData) {
        this.trialComponentImpl = trialComponentImpl;

        initialize(context, paymentData);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CoroutineContext context, final ThreeDsFragment.ThreeDsRequest paymentData) {
        this.contextProvider = InstanceFactory.create(context);
        // Memoized so the controller and presenter receive the same reducer instance.
        this.reducerProvider = DoubleCheck.provider(ThreeDsReducerFactory.create());
        // The request given to create is held as a constant and reaches the controller as is.
        this.requestProvider = InstanceFactory.create(paymentData);
        this.processPaymentProvider = ProcessPaymentFactory.create(trialComponentImpl.orderStatusProvider);
        // The reducer provider goes in through a raw Provider cast, hence the suppressed unchecked
        // warning on initialize.
        this.controllerProvider =
            DoubleCheck.provider(ThreeDsControllerFactory.create(trialComponentImpl.controllerProvider, contextProvider, (Provider) reducerProvider, requestProvider, trialComponentImpl.configProvider, processPaymentProvider));
        // The navigator is the ThreeDsPresentationFactory built around that same reducer.
        this.presenterProvider = DoubleCheck.provider(ThreeDsViewModelFactory.create(reducerProvider));
      }

      @Override
      public void inject(ThreeDsFragment target) {
        injectThreeDsFragment(target);
      }

      /**
       * Both providers are memoized, so repeated injections receive the same controller and
       * navigator.
       */
      private ThreeDsFragment injectThreeDsFragment(ThreeDsFragment instance) {
        ThreeDsFragmentMembersInjector.injectController(instance, controllerProvider.get());
        ThreeDsFragmentMembersInjector.injectNavigator(instance, presenterProvider.get());
        return instance;
      }
    }

    private static final class BindNewCardComponentFactory implements BindNewCardInjector.Factory {
      private final TrialComponentImpl trialComponentImpl;

      private BindNewCardComponentFactory(TrialComponentImpl trialComponentImpl) {
        this.trialComponentImpl = trialComponentImpl;
      }

      @Override
      public BindNewCardInjector create(CoroutineContext ioContext, BindNewCardRequest params) {
        // A null context or request fails here with NullPointerException before any wiring
        // happens.
        Preconditions.checkNotNull(ioContext);
        Preconditions.checkNotNull(params);
        return new BindNewCardComponentImpl(trialComponentImpl, ioContext, params);
      }
    }

    /**
     * Child graph for BindNewCardFragment. A card repository and a payment gateway are built from
     * the parent's delegate and verification providers, then combined with the DataLocker and the
     * request into the card interactors, the reducer and the controller.
     */
    private static final class BindNewCardComponentImpl implements BindNewCardInjector {
      private final BindNewCardComponentImpl self = this;

      private final TrialComponentImpl trialComponentImpl;

      Provider<CoroutineContext> contextProvider;

      Provider<BindNewCardRepositoryImpl> repositoryImplProvider;

      Provider<NewCardRepository> newCardRepositoryProvider;

      Provider<Container<List<BindNewCard.CardValidationError>>> containerProvider;

      Provider<NewCardReducer> reducerProvider;

      Provider<EditNewCard> editNewCardProvider;

      Provider<BindCardGatewayImpl> gatewayImplProvider;

      Provider<PaymentRepository> paymentRepositoryProvider;

      Provider<BindNewCardRequest> requestProvider;

      Provider<InitInfo> infoProvider;

      Provider<BindNewCard> bindNewCardProvider;

      Provider<InitNewCard> initNewCardProvider;

      Provider<BindNewCardController> controllerProvider;

      Provider<BindNewCardPresenterProvider> presenterProvider;

      /**
       * The parent must be set before initialize reads its providers.
       */
      BindNewCardComponentImpl(TrialComponentImpl trialComponentImpl,
          CoroutineContext ioContext, BindNewCardRequest params) {
        this.trialComponentImpl = trialComponentImpl;

        initialize(ioContext, params);
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      private void initialize(final CoroutineContext ioContext, final BindNewCardRequest params) {
        this.contextProvider = InstanceFactory.create(ioContext);
        // This implementation provider is not memoized. Every consumer below takes the memoized
        // interface view instead, so the reducer and all three interactors share one repository.
        this.repositoryImplProvider =
            BindNewCardDataFactory.create(trialComponentImpl.repositoryDelegateProvider);
        // The implementation provider is exposed under its repository interface.
        this.newCardRepositoryProvider =
            DoubleCheck.provider((Provider) repositoryImplProvider);
        // One validation-error container per child, shared by the reducer and the controller.
        this.containerProvider = DoubleCheck.provider(BindNewCardContainerFactory.create());
        this.reducerProvider =
            DoubleCheck.provider(NewCardReducerFactory.create(trialComponentImpl.dataLockerProvider, newCardRepositoryProvider, containerProvider));
        this.editNewCardProvider = EditNewCardFactory.create(trialComponentImpl.dataLockerProvider, newCardRepositoryProvider);
        // Same pattern as the repository: the gateway implementation is memoized under its
        // PaymentRepository interface on the next line.
        this.gatewayImplProvider = BindCardGatewayFactory.create(trialComponentImpl.verificationProvider);
        this.paymentRepositoryProvider = DoubleCheck.provider((Provider) gatewayImplProvider);
        this.requestProvider = InstanceFactory.create(params);
        // InitInfo is derived once from the request passed to create.
        this.infoProvider =
            DoubleCheck.provider(BindNewCardRepositoryFactory.create(requestProvider));
        // BindNewCard is the only interactor given the payment repository and the InitInfo.
        this.bindNewCardProvider = BindNewCardFactory.create(trialComponentImpl.dataLockerProvider, newCardRepositoryProvider, paymentRepositoryProvider, infoProvider);
        this.initNewCardProvider = InitNewCardFactory.create(trialComponentImpl.dataLockerProvider, newCardRepositoryProvider);
        // The reducer goes in through a raw cast, as in the ThreeDs child. The controller and the
        // store built on the next line share that one reducer.
        this.controllerProvider = DoubleCheck.provider(BindNewCardControllerFactory.create(trialComponentImpl.controllerProvider, contextProvider, (Provider) reducerProvider, editNewCardProvider, bindNewCardProvider, initNewCardProvider, containerProvider));
        this.presenterProvider = DoubleCheck.provider(NewCardStoreFactory.create(reducerProvider));
      }

      @Override
      public void inject(BindNewCardFragment target) {
        injectBindNewCardFragment(target);
      }

      /**
       * Controller and navigator are memoized, so repeated injections reuse them.
       */
      private BindNewCardFragment injectBindNewCardFragment(BindNewCardFragment instance) {
        BindNewCardFragmentMembersInjector.injectController(instance, controllerProvider.get());
        BindNewCardFragmentMembersInjector.injectNavigator(instance, presenterProvider.get());
        return instance;
      }
    }
  }
}
