/*
 * Builds the object graph for the DalbeDex flow: a root component made from an AppComponent and a
 * Dependencies object, six kinds of child component (balance replenishment, final reject, reject,
 * citizenship, success, greetings), and two grandchildren under citizenship (country list and
 * main). Objects that come from the app are reached through small providers that call the app
 * component on every get(), while objects created here are wrapped in DoubleCheck, so each is
 * built on its first request and reused after that by the component that owns it. Children read
 * their parent's provider fields directly, and that is how they share the root's
 * UpdateValidationParams, navigator and controller dependencies. A component's inject method sets
 * a fragment's controller, and its presenter accessor returns a factory built on the same reducer
 * that controller holds.
 */
package app.welsazo;

import analytics.core.EventHandler;
import app.citizenship.ui.CitizenshipFragment;
import app.citizenship.ui.CitizenshipFragment_MembersInjector;
import app.countries2.CountriesController;
import app.countries2.CountriesFactory;
import app.countries2.CountriesNavigation;
import app.data.results.PaymentConfigLoader;
import app.di.presentation.ProvidersModule;
import app.di.presentation.ProvidersModule_TaskInteractorFactory;
import app.di.presentation.ProvidersModule_TaskPresenterFactory;
import app.di.presentation.ProvidersModule_TaskRepositoryFactory;
import app.di.presentation.ProvidersModule_TaskViewModelFactory;
import app.di.presentation.SuccessSubcomponent;
import app.di2.AppComponent;
import app.presentation.DalbeDexSuccessPresenterFactory;
import app.presentation.NavigationMenuController2;
import app.resources.ResourceProvider;
import citizenship.CitizenshipCheckRepository;
import citizenshipdi.CitizenshipCheckRepository_Factory;
import app.di6.ScreenComponent;
import citizenshipdi.CountriesController_Factory;
import citizenshipdi.CountriesModule_CountriesFactoryFactory;
import citizenshipdi.CountriesNavigation_Factory;
import citizenshipdi.StateStore_Factory;
import citizenshipmain.GreetingsRepository_Factory;
import citizenshipmain.MainController_Factory;
import citizenshipmain.MainPresenterFactory_Factory;
import citizenshipmain.MainReducer_Factory;
import citizenshipmain.MainSubcomponent;
import citizenshipmain.SaveSelectedCitizenshipMain_Factory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment;
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer;
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParam;
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParamWithUpdateValidationParams;
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android.CountryListFragment;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android.CountryListFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.CountryListReducer;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.InitCountryList;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SearchChangedCountryList;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SelectCountryInCountryList;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListController;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListPresenterFactory;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android.MainFragment;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android.MainFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors.MainReducer;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors.SaveSelectedCitizenshipMain;
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.MainController;
import com.zalmefen.dalbeDexImpl.pages.finalReject.android.DalbeDexFinalRejectFragment;
import com.zalmefen.dalbeDexImpl.pages.finalReject.android.DalbeDexFinalRejectFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectController;
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectPresenterFactory;
import com.zalmefen.dalbeDexImpl.pages.greetings.android.GreetingsFragment;
import com.zalmefen.dalbeDexImpl.pages.greetings.android.GreetingsFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.pages.greetings.interactor.GreetingsReducer;
import com.zalmefen.dalbeDexImpl.pages.greetings.interactor.InitGreetings;
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsController;
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsPresenterFactory;
import com.zalmefen.dalbeDexImpl.pages.reject.android.RejectFragment;
import com.zalmefen.dalbeDexImpl.pages.reject.android.RejectFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.pages.reject.interactor.RejectReducer;
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectController;
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectPresenterFactory;
import com.zalmefen.dalbeDexImpl.pages.success.android.DalbeDexSuccessFragment;
import com.zalmefen.dalbeDexImpl.pages.success.android.DalbeDexSuccessFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android.DalbeDexSuccessBalanceReplenishmentFragment;
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android.DalbeDexSuccessBalanceReplenishmentFragment_MembersInjector;
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.ProcessPayment;
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors.SuccessBalanceReplenishmentReducer;
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.DalbeDexSuccessBalanceReplenishmentController;
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.PresenterFactory;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexController;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexPresenterFactory;
import com.zalmefen.network.interactors.citizenships.GetCountryList;
import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk;
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import com.zalmefen.network.interactors.users.SaveCitizenship;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import countries.CountryRepository;
import countrylist.CountryListController_Factory;
import countrylist.CountryListPresenterFactory_Factory;
import countrylist.CountryListReducer_Factory;
import citizenship.countrylist.di.CountryListComponent;
import countrylist.CountryRepository_Factory;
import countrylist.InitCountryList_Factory;
import countrylist.SearchChangedCountryList_Factory;
import countrylist.SelectCountryInCountryList_Factory;
import dalbedex.BalanceReplenishmentSubcomponent;
import dalbedex.DalbeDexSuccessBalanceReplenishmentController_Factory;
import dalbedex.ProcessPayment_Factory;
import dalbedex.SuccessBalanceReplenishmentPresenterFactory_Factory;
import dalbedex.SuccessBalanceReplenishmentReducer_Factory;
import finalreject.FinalRejectSubcomponent;
import finalrejectdi.FinalRejectController_Factory;
import finalrejectdi.FinalRejectInteractor_Factory;
import finalrejectdi.FinalRejectPresenterFactory_Factory;
import greetings.GreetingsAnalyticFactory_Factory;
import greetings.GreetingsControllerFactory_Factory;
import greetings.GreetingsPresenterFactory_Factory;
import greetings.GreetingsReducerFactory_Factory;
import greetings.GreetingsRepositoryProvider_Factory;
import greetings.GreetingsSubcomponent;
import greetings.InitGreetingsFactory_Factory;
import greetingsdata.GreetingsAnalytic;
import greetingsdata.GreetingsRepository;
import app.prefs.SettingsStore;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.jalvovel.RejectComponent;
import reject.RejectController_Factory;
import reject.RejectPresenterFactory_Factory;
import reject.RejectReducer_Factory;
import supportchat.SupportChatManager;
import app.presentation.dalbedex.AnalyticsManager;
import app.presentation.dalbedex.DalbeDexReducer;
import validationparams.ValidationParamsRepository;
import dagger.internal.*;

/**
 * Entry point for DalbeDexComponent. Each factory().create call yields an independent graph,
 * so the scoped objects (controller, interactors, use cases) live per component instance, not per
 * process.
 */
public final class DaggerDalbeDexComponent {
  /**
   * Each call returns a new Factory object; it keeps no state, so callers may keep one or ask
   * again freely.
   */
  public static DalbeDexComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DalbeDexComponent.Factory {
    /**
     * Both arguments are checked before anything is built, so a null fails here with a
     * NullPointerException rather than later inside a provider.
     */
    @Override
    public DalbeDexComponent create(AppComponent appComponent,
        DalbeDexComponent.Dependencies dependencies) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(dependencies);
      // Only provider wiring happens in the constructor; no app-level object or flow object is
      // fetched until a fragment is injected or a presenter factory is requested.
      return new ComponentImpl(appComponent, dependencies);
    }
  }

  /**
   * Root graph: it holds every provider the children need as package-visible fields, and the child
   * implementations reach into these fields instead of being passed the objects one by one.
   */
  private static final class ComponentImpl implements DalbeDexComponent {
    /**
     * Self-reference handed to each child factory so that the children can read the provider
     * fields above.
     */
    private final ComponentImpl componentImpl = this;

    /**
     * Wraps the Dependencies passed to create(); its get() returns that same object every time,
     * and only DalbeDexController consumes it.
     */
    Provider<DalbeDexComponent.Dependencies> dependenciesProvider;

    /**
     * Passed to every controller in this graph and in all of its subcomponents, including the
     * success page's NavigationMenuController2.
     */
    Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    /**
     * Scoped, and given to both DalbeDexController and DalbeDexPresenterFactory, which is what
     * ties the root controller to the presenter side.
     */
    Provider<NoOpReducer> dalbeDexInteractorProvider;

    /**
     * Passed to both validation use cases here and to the reducers and use cases of the country
     * list, main and greetings subcomponents.
     */
    Provider<DataLocker> dataLockerProvider;

    /**
     * The one source that every repository in this graph is built from: validation params,
     * citizenship check, country and both greetings repositories.
     */
    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Scoped, so UpdateValidationParams and UpdateApproveParam both work on one repository
     * instance.
     */
    Provider<ValidationParamsRepository> validationParamsRepositoryProvider;

    /**
     * Delegates to the app component and feeds only UpdateValidationParams.
     */
    Provider<GetDalbeDexParamsForSdk> getDalbeDexParamsForSdkProvider;

    Provider<GetCurrentProfile> getCurrentProfileProvider;

    Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider;

    /**
     * Scoped; see the note in initialize for who shares it.
     */
    Provider<UpdateValidationParams> updateValidationParamsProvider;

    /**
     * Scoped; handed to the combined use case and, on its own, to the greetings controller.
     */
    Provider<UpdateApproveParam> updateApproveParamProvider;

    /**
     * Built from the two scoped providers above, so it wraps the very instances the controller and
     * the subcomponents get separately.
     */
    Provider<UpdateApproveParamWithUpdateValidationParams> updateApproveParamWithUpdateValidationParamsProvider;

    /**
     * Read by DalbeDexController and by the controllers of the balance, reject, countries, main
     * and greetings pages, and by the main and greetings presenter factories.
     */
    Provider<ResourceProvider> provideResourceProvider;

    /**
     * Delegates to the app component; only DalbeDexController receives it.
     */
    Provider<RegisterDalbeDex> registerDalbeDexProvider;

    /**
     * Delegates to the app component; only DalbeDexController receives it.
     */
    Provider<PaymentConfigLoader> paymentConfigLoaderProvider;

    /**
     * Scoped to this component; the fragment and the navigator both use this one instance.
     */
    Provider<DalbeDexController> dalbeDexControllerProvider;

    Provider<DalbeDexPresenterFactory> dalbeDexPresenterFactoryProvider;

    /**
     * EventHandler from the app component, used by the success page's AnalyticsManager and by the
     * greetings analytic.
     */
    Provider<EventHandler> provideAnalyticsProvider;

    /**
     * Scoped navigator built on the root controller; the balance, reject, main and greetings
     * controllers all receive it.
     */
    Provider<DalbeDexNavigator> provideNavigatorProvider;

    /**
     * Read only by InitGreetings in the greetings subcomponent.
     */
    Provider<SettingsStore> userPreferencesProvider;

    /**
     * Read only by InitGreetings in the greetings subcomponent.
     */
    Provider<GetCachedProfile> getCachedProfileProvider;

    /**
     * Read only by the greetings presenter factory.
     */
    Provider<ServerUrlResolver> bindServerUrlResolverProvider;

    /**
     * Read only by SaveSelectedCitizenshipMain in the main subcomponent.
     */
    Provider<SaveCitizenship> provideSaveCitizenshipProvider;

    /**
     * Read only by InitCountryList in the country list subcomponent.
     */
    Provider<GetCountryList> provideGetCountryListProvider;

    /**
     * Despite its name it supplies the CachedThreadPoolDispatcher, and only the success page's
     * NavigationMenuController2 receives it.
     */
    Provider<CachedThreadPoolDispatcher> provideDeviceInfoProvider;

    /**
     * Set in initialize2 and read only by the final reject controller.
     */
    Provider<SupportChatManager> provideSupportChatProvider;

    /**
     * All provider fields are assigned before the constructor returns, so any subcomponent created
     * afterwards reads non-null fields from this object.
     */
    ComponentImpl(AppComponent appComponent,
        DalbeDexComponent.Dependencies dependenciesParam) {

      // Runs first because every factory call inside it captures the providers assigned just
      // before it.
      initialize(appComponent, dependenciesParam);
      // Runs second; what it assigns is not used by anything in initialize.
      initialize2(appComponent, dependenciesParam);

    }

    // Providers below delegate to the app component and reject null results.

    private static final class BaseControllerDependenciesProvider implements Provider<BaseControllerDependencies> {
      /**
       * The app component is kept rather than the value, so nothing is fetched at build time and
       * each get() asks the app component again.
       */
      private final AppComponent appComponent;

      BaseControllerDependenciesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws a NullPointerException if the app component returns
        // null, so a missing binding shows up on first use, not in create().
        return Preconditions.checkNotNullFromComponent(appComponent.baseControllerDependencies());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      /**
       * Same delegating pattern; the result reaches several reducers and use cases through the
       * dataLockerProvider field.
       */
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        // No caching here: whether repeated calls see one DataLocker depends only on what the app
        // component returns.
        return Preconditions.checkNotNullFromComponent(appComponent.dataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      /**
       * Same delegating pattern, feeding every repository built in this graph.
       */
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.repositoryDelegate());
      }
    }

    private static final class GetDalbeDexParamsForSdkProvider implements Provider<GetDalbeDexParamsForSdk> {
      /**
       * Same delegating pattern, used only by UpdateValidationParams.
       */
      private final AppComponent appComponent;

      GetDalbeDexParamsForSdkProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetDalbeDexParamsForSdk get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDalbeDexParamsForSdk());
      }
    }

    private static final class GetCurrentProfileProvider implements Provider<GetCurrentProfile> {
      /**
       * Same delegating pattern, used only by UpdateValidationParams.
       */
      private final AppComponent appComponent;

      GetCurrentProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCurrentProfile());
      }
    }

    private static final class UpdateCurrentProfileCacheProvider implements Provider<UpdateCurrentProfileCache> {
      /**
       * Same delegating pattern, used only by UpdateValidationParams.
       */
      private final AppComponent appComponent;

      UpdateCurrentProfileCacheProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpdateCurrentProfileCache get() {
        return Preconditions.checkNotNullFromComponent(appComponent.updateCurrentProfileCache());
      }
    }

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      /**
       * Same delegating pattern; read by many controllers and presenter factories below.
       */
      private final AppComponent appComponent;

      ResourceProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.resourceProvider());
      }
    }

    private static final class RegisterDalbeDexProvider implements Provider<RegisterDalbeDex> {
      /**
       * Same delegating pattern, used only by the root controller.
       */
      private final AppComponent appComponent;

      RegisterDalbeDexProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RegisterDalbeDex get() {
        return Preconditions.checkNotNullFromComponent(appComponent.registerDalbeDex());
      }
    }

    private static final class PaymentConfigLoaderProvider implements Provider<PaymentConfigLoader> {
      /**
       * Same delegating pattern, used only by the root controller.
       */
      private final AppComponent appComponent;

      PaymentConfigLoaderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PaymentConfigLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.paymentConfigLoader());
      }
    }

    private static final class EventHandlerProvider implements Provider<EventHandler> {
      /**
       * Same delegating pattern; assigned to the provideAnalyticsProvider field.
       */
      private final AppComponent appComponent;

      EventHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.eventHandler());
      }
    }

    private static final class UserPreferencesProvider implements Provider<SettingsStore> {
      /**
       * Same delegating pattern, returning the app's SettingsStore.
       */
      private final AppComponent appComponent;

      UserPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SettingsStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.userPreferences());
      }
    }

    private static final class GetCachedProfileProvider implements Provider<GetCachedProfile> {
      /**
       * Same delegating pattern, used only when InitGreetings is created.
       */
      private final AppComponent appComponent;

      GetCachedProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCachedProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCachedProfile());
      }
    }

    private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
      /**
       * Same delegating pattern, used only by the greetings presenter factory.
       */
      private final AppComponent appComponent;

      ServerUrlResolverProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerUrlResolver get() {
        return Preconditions.checkNotNullFromComponent(appComponent.serverUrlResolver());
      }
    }

    private static final class SaveCitizenshipProvider implements Provider<SaveCitizenship> {
      /**
       * Same delegating pattern, used only by the main page's save use case.
       */
      private final AppComponent appComponent;

      SaveCitizenshipProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveCitizenship get() {
        return Preconditions.checkNotNullFromComponent(appComponent.saveCitizenship());
      }
    }

    private static final class GetCountryListProvider implements Provider<GetCountryList> {
      /**
       * Same delegating pattern, used only by InitCountryList.
       */
      private final AppComponent appComponent;

      GetCountryListProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCountryList get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCountryList());
      }
    }

    private static final class CachedThreadPoolDispatcherProvider implements Provider<CachedThreadPoolDispatcher> {
      /**
       * Same delegating pattern, returning the CachedThreadPoolDispatcher under the
       * provideDeviceInfoProvider field.
       */
      private final AppComponent appComponent;

      CachedThreadPoolDispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.cachedThreadPoolDispatcher());
      }
    }

    private static final class SupportChatManagerProvider implements Provider<SupportChatManager> {
      /**
       * Same delegating pattern, used only by the final reject controller.
       */
      private final AppComponent appComponent;

      SupportChatManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SupportChatManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.supportChatManager());
      }
    }

    /**
     * Each assignment must come after every provider it passes on, because a factory stores the
     * field value it is given at that moment; a reordering that breaks this hands a null into the
     * factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final DalbeDexComponent.Dependencies dependenciesParam) {
      // Wraps the already checked Dependencies object so it can be passed where a Provider is
      // expected.
      this.dependenciesProvider = InstanceFactory.create(dependenciesParam);
      this.baseControllerDependenciesProvider = new BaseControllerDependenciesProvider(appComponent);
      // DoubleCheck creates the interactor on the first get() and returns that instance on every
      // later get() within this component.
      this.dalbeDexInteractorProvider =
          DoubleCheck.provider(DalbeDexInteractor_Factory.create());
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider =
          new RepositoryDelegateProvider(appComponent);
      // Must follow repositoryDelegateProvider, which it captures.
      this.validationParamsRepositoryProvider =
          DoubleCheck.provider(ValidationParamsRepository_Factory.create(repositoryDelegateProvider));
      this.getDalbeDexParamsForSdkProvider =
          new GetDalbeDexParamsForSdkProvider(appComponent);
      // The three profile and SDK providers must exist before UpdateValidationParams is created
      // below.
      this.getCurrentProfileProvider = new GetCurrentProfileProvider(appComponent);
      this.updateCurrentProfileCacheProvider =
          new UpdateCurrentProfileCacheProvider(appComponent);
      // One UpdateValidationParams per DalbeDexComponent. The root controller, the combined
      // use case below, and the reject, main, greetings and balance replenishment subcomponents
      // all receive this provider. They therefore share one instance and whatever state it keeps.
      this.updateValidationParamsProvider =
          DoubleCheck.provider(UpdateValidationParams_Factory.create(dataLockerProvider, validationParamsRepositoryProvider, getDalbeDexParamsForSdkProvider, getCurrentProfileProvider, updateCurrentProfileCacheProvider));
      // Shares dataLocker and the scoped validation params repository with UpdateValidationParams,
      // so both use cases see the same repository.
      this.updateApproveParamProvider =
          DoubleCheck.provider(UpdateApproveParam_Factory.create(dataLockerProvider, validationParamsRepositoryProvider));
      // Must follow both providers it combines; swapping it above either of them would capture a
      // null.
      this.updateApproveParamWithUpdateValidationParamsProvider =
          DoubleCheck.provider(UpdateApproveParamWithUpdateValidationParams_Factory.create(updateValidationParamsProvider, updateApproveParamProvider));
      // The delegating providers from here down to 475 depend on nothing else in this graph, so
      // their order matters only in that they must all precede the controller line.
      this.userPreferencesProvider = new UserPreferencesProvider(appComponent);
      this.provideAnalyticsProvider = new EventHandlerProvider(appComponent);
      this.getCachedProfileProvider = new GetCachedProfileProvider(appComponent);
      this.bindServerUrlResolverProvider =
          new ServerUrlResolverProvider(appComponent);
      this.provideSaveCitizenshipProvider =
          new SaveCitizenshipProvider(appComponent);
      this.provideGetCountryListProvider = new GetCountryListProvider(appComponent);
      this.provideDeviceInfoProvider =
          new CachedThreadPoolDispatcherProvider(appComponent);
      this.provideResourceProvider = new ResourceProviderProvider(appComponent);
      this.registerDalbeDexProvider =
          new RegisterDalbeDexProvider(appComponent);
      this.paymentConfigLoaderProvider =
          new PaymentConfigLoaderProvider(appComponent);
      // Eight providers go into the root controller; all of them, including
      // updateValidationParamsProvider, must already be assigned at this point.
      this.dalbeDexControllerProvider = DoubleCheck.provider(DalbeDexController_Factory.create(baseControllerDependenciesProvider, dependenciesProvider, dalbeDexInteractorProvider, updateApproveParamWithUpdateValidationParamsProvider, provideResourceProvider, registerDalbeDexProvider, updateValidationParamsProvider, paymentConfigLoaderProvider));
      // Built on the same scoped interactor the controller received on the previous line.
      this.dalbeDexPresenterFactoryProvider = DoubleCheck.provider(DalbeDexPresenterFactory_Factory.create(dalbeDexInteractorProvider));
      // Must follow the assignment of dalbeDexControllerProvider. The factory captures the
      // provider reference at this point, so moving this line earlier would hand it a null field.
      // Every subcomponent that takes this navigator ends up driving the single scoped
      // DalbeDexController the fragment also receives.
      this.provideNavigatorProvider = DoubleCheck.provider(DalbeDexNavigator_Factory.create(dalbeDexControllerProvider));
    }

    /**
     * Sets only the support chat provider; it is read when a final reject subcomponent is created,
     * which can only happen after this constructor has finished.
     */
    private void initialize2(final AppComponent appComponent,
        final DalbeDexComponent.Dependencies dependenciesParam) {
      this.provideSupportChatProvider =
          new SupportChatManagerProvider(appComponent);
    }

    /**
     * Every fragment injected through one component receives the same scoped DalbeDexController
     * instance.
     */
    private DalbeDexFragment injectDalbeDexFragment(DalbeDexFragment instance) {
      DalbeDexFragment_MembersInjector.injectController(instance, dalbeDexControllerProvider.get());
      return instance;
    }

    @Override
    public DalbeDexPresenterFactory getPresentationComponent() {
      // The scoped presenter factory; it shares the DalbeDexInteractor with the controller
      // injected into the fragment.
      return dalbeDexPresenterFactoryProvider.get();
    }

    /**
     * Call before the fragment uses its controller; the controller field is empty until this runs.
     */
    @Override
    public void inject(DalbeDexFragment fragment) {
      injectDalbeDexFragment(fragment);
    }

    /**
     * Each call returns a new factory bound to this component; every create() on it builds a
     * balance replenishment subcomponent with its own scoped objects.
     */
    @Override
    public BalanceReplenishmentSubcomponent.Factory getDataComponent() {
      return new BalanceReplenishmentSubcomponentFactory(componentImpl);
    }

    /**
     * Returns the factory for the citizenship screen component, which in turn hands out the
     * country list and main factories.
     */
    @Override
    public ScreenComponent.Factory getDataComponent3() {
      return new CitizenshipSubcomponentFactory(componentImpl);
    }

    /**
     * Returns the factory for the success page component, whose objects are built from the
     * ProvidersModule passed to create().
     */
    @Override
    public SuccessSubcomponent.Factory getFeedbackComponent() {
      return new SuccessSubcomponentFactory(componentImpl);
    }

    /**
     * Returns the factory for the greetings page component.
     */
    @Override
    public GreetingsSubcomponent.Factory getReviewComponent() {
      return new GreetingsSubcomponentFactory(componentImpl);
    }

    /**
     * Returns the factory for the final reject page component.
     */
    @Override
    public FinalRejectSubcomponent.Factory getDataComponent2() {
      return new FinalRejectSubcomponentFactory(componentImpl);
    }

    /**
     * Returns the factory for the reject page component.
     */
    @Override
    public RejectComponent.Factory getRejectComponent() {
      return new RejectSubcomponentFactory(componentImpl);
    }

    /**
     * Holds only the parent reference; each create() produces an independent child graph.
     */
    private static final class BalanceReplenishmentSubcomponentFactory implements BalanceReplenishmentSubcomponent.Factory {
      private final ComponentImpl componentImpl;

      private BalanceReplenishmentSubcomponentFactory(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public BalanceReplenishmentSubcomponent create(
          BalanceReplenishmentSubcomponent.Module module) {
        // A null module throws a NullPointerException here, before any provider is wired.
        Preconditions.checkNotNull(module);
        return new BalanceReplenishmentSubcomponentImpl(componentImpl, module);
      }
    }

    /**
     * Balance replenishment page graph: reducer, payment use case, controller and presenter
     * factory are scoped to one child, while validation params, resources, navigator and base
     * dependencies come from the parent.
     */
    private static final class BalanceReplenishmentSubcomponentImpl implements BalanceReplenishmentSubcomponent {
      private final ComponentImpl componentImpl;

      private final BalanceReplenishmentSubcomponentImpl balanceReplenishmentSubcomponentImpl =
          this;

      /**
       * Wraps the module passed to create(); only the page controller reads it.
       */
      Provider<BalanceReplenishmentSubcomponent.Module> moduleProvider;

      /**
       * Scoped so the controller and the presenter factory below operate on one reducer instance.
       */
      Provider<SuccessBalanceReplenishmentReducer> successBalanceReplenishmentReducerProvider;

      /**
       * Scoped to this child but wraps the parent's UpdateValidationParams, so a payment step here
       * works on the same instance as the root controller.
       */
      Provider<ProcessPayment> processPaymentProvider;

      Provider<DalbeDexSuccessBalanceReplenishmentController> dalbeDexSuccessBalanceReplenishmentControllerProvider;

      Provider<PresenterFactory> presenterFactoryProvider;

      BalanceReplenishmentSubcomponentImpl(ComponentImpl componentImpl,
          BalanceReplenishmentSubcomponent.Module moduleParam) {
        this.componentImpl = componentImpl;
        initialize(moduleParam);

      }

      /**
       * Follows the same order rule as the parent's initialize: the reducer and payment providers
       * must be set before the controller line captures them.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final BalanceReplenishmentSubcomponent.Module moduleParam) {
        this.moduleProvider = InstanceFactory.create(moduleParam);
        this.successBalanceReplenishmentReducerProvider = DoubleCheck.provider(SuccessBalanceReplenishmentReducer_Factory.create());
        // Reads the parent field at construction time; the parent constructor has finished by
        // then, so the field is already set.
        this.processPaymentProvider = DoubleCheck.provider(ProcessPayment_Factory.create(componentImpl.updateValidationParamsProvider));
        // The navigator passed here is built on the parent's DalbeDexController, so
        // navigation from this page goes through the root flow controller.
        this.dalbeDexSuccessBalanceReplenishmentControllerProvider = DoubleCheck.provider(DalbeDexSuccessBalanceReplenishmentController_Factory.create(componentImpl.baseControllerDependenciesProvider, moduleProvider, successBalanceReplenishmentReducerProvider, processPaymentProvider, componentImpl.provideResourceProvider, componentImpl.provideNavigatorProvider));
        // Built on the same reducer as the controller, which links what the controller changes to
        // what the presenter factory presents.
        this.presenterFactoryProvider = DoubleCheck.provider(SuccessBalanceReplenishmentPresenterFactory_Factory.create(successBalanceReplenishmentReducerProvider));
      }

      /**
       * Sets the scoped page controller on the fragment; repeated injections in one child share
       * that controller.
       */
      private DalbeDexSuccessBalanceReplenishmentFragment injectDalbeDexSuccessBalanceReplenishmentFragment(
          DalbeDexSuccessBalanceReplenishmentFragment instance) {
        DalbeDexSuccessBalanceReplenishmentFragment_MembersInjector.injectController(instance, dalbeDexSuccessBalanceReplenishmentControllerProvider.get());
        return instance;
      }

      /**
       * Returns the same scoped presenter factory on every call within one child.
       */
      @Override
      public PresenterFactory getPresenter() {
        return presenterFactoryProvider.get();
      }

      @Override
      public void inject(DalbeDexSuccessBalanceReplenishmentFragment fragment) {
        injectDalbeDexSuccessBalanceReplenishmentFragment(fragment);
      }
    }

    /**
     * Holds only the parent reference; each create() builds a separate final reject graph.
     */
    private static final class FinalRejectSubcomponentFactory implements FinalRejectSubcomponent.Factory {
      private final ComponentImpl componentImpl;

      private FinalRejectSubcomponentFactory(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public FinalRejectSubcomponent create(FinalRejectSubcomponent.Module module) {
        // A null module is rejected with a NullPointerException before construction.
        Preconditions.checkNotNull(module);
        return new FinalRejectSubcomponentImpl(componentImpl, module);
      }
    }

    /**
     * Final reject page graph; unlike the reject page it takes neither the shared navigator nor
     * UpdateValidationParams from the parent, only base dependencies and the support chat manager.
     */
    private static final class FinalRejectSubcomponentImpl implements FinalRejectSubcomponent {
      private final ComponentImpl componentImpl;

      private final FinalRejectSubcomponentImpl finalRejectSubcomponentImpl = this;

      Provider<FinalRejectSubcomponent.Module> moduleProvider;

      /**
       * Holds a NoOpReducer made by FinalRejectInteractor_Factory; the controller and the
       * presenter factory share this one instance.
       */
      Provider<NoOpReducer> finalRejectInteractorProvider;

      Provider<FinalRejectController> finalRejectControllerProvider;

      Provider<FinalRejectPresenterFactory> finalRejectPresenterFactoryProvider;

      FinalRejectSubcomponentImpl(ComponentImpl componentImpl,
          FinalRejectSubcomponent.Module moduleParam) {
        this.componentImpl = componentImpl;
        initialize(moduleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final FinalRejectSubcomponent.Module moduleParam) {
        this.moduleProvider = InstanceFactory.create(moduleParam);
        this.finalRejectInteractorProvider = DoubleCheck.provider(FinalRejectInteractor_Factory.create());
        // Support chat comes from the parent provider set in initialize2, which is already
        // assigned when this child is built.
        this.finalRejectControllerProvider = DoubleCheck.provider(FinalRejectController_Factory.create(componentImpl.baseControllerDependenciesProvider, moduleProvider, finalRejectInteractorProvider, componentImpl.provideSupportChatProvider));
        // Shares the interactor instance with the controller on the line above.
        this.finalRejectPresenterFactoryProvider = DoubleCheck.provider(FinalRejectPresenterFactory_Factory.create(finalRejectInteractorProvider));
      }

      /**
       * Injects the scoped final reject controller; one instance per child.
       */
      private DalbeDexFinalRejectFragment injectDalbeDexFinalRejectFragment(
          DalbeDexFinalRejectFragment instance) {
        DalbeDexFinalRejectFragment_MembersInjector.injectController(instance, finalRejectControllerProvider.get());
        return instance;
      }

      /**
       * Returns the scoped presenter factory bound to the same interactor as the controller.
       */
      @Override
      public FinalRejectPresenterFactory getPresenter() {
        return finalRejectPresenterFactoryProvider.get();
      }

      @Override
      public void inject(DalbeDexFinalRejectFragment fragment) {
        injectDalbeDexFinalRejectFragment(fragment);
      }
    }

    /**
     * Holds only the parent reference; every create() builds a fresh reject graph.
     */
    private static final class RejectSubcomponentFactory implements RejectComponent.Factory {
      private final ComponentImpl componentImpl;

      private RejectSubcomponentFactory(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public RejectComponent create(RejectComponent.Module module) {
        // A null module fails here with a NullPointerException.
        Preconditions.checkNotNull(module);
        return new RejectSubcomponentImpl(componentImpl, module);
      }
    }

    /**
     * Reject page graph: its reducer, controller and presenter factory are new per child, while
     * UpdateValidationParams, resources and the navigator are the parent's scoped instances.
     */
    private static final class RejectSubcomponentImpl implements RejectComponent {
      private final ComponentImpl componentImpl;

      private final RejectSubcomponentImpl rejectSubcomponentImpl = this;

      Provider<RejectComponent.Module> moduleProvider;

      Provider<RejectReducer> rejectReducerProvider;

      Provider<RejectController> rejectControllerProvider;

      Provider<RejectPresenterFactory> rejectPresenterFactoryProvider;

      RejectSubcomponentImpl(ComponentImpl componentImpl,
          RejectComponent.Module moduleParam) {
        this.componentImpl = componentImpl;
        initialize(moduleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final RejectComponent.Module moduleParam) {
        this.moduleProvider = InstanceFactory.create(moduleParam);
        // Scoped so the controller and presenter factory below share one reducer.
        this.rejectReducerProvider = DoubleCheck.provider(RejectReducer_Factory.create());
        // Captures the reducer provider from the previous line plus four parent fields; all are
        // assigned by this point.
        this.rejectControllerProvider = DoubleCheck.provider(RejectController_Factory.create(componentImpl.baseControllerDependenciesProvider, moduleProvider, rejectReducerProvider, componentImpl.updateValidationParamsProvider, componentImpl.provideResourceProvider, componentImpl.provideNavigatorProvider));
        // Built on the reducer the controller holds, linking both sides of the page.
        this.rejectPresenterFactoryProvider = DoubleCheck.provider(RejectPresenterFactory_Factory.create(rejectReducerProvider));
      }

      /**
       * Sets the scoped reject controller; repeat injections in one child reuse it.
       */
      private RejectFragment injectRejectFragment(RejectFragment instance) {
        RejectFragment_MembersInjector.injectController(instance, rejectControllerProvider.get());
        return instance;
      }

      /**
       * Same presenter factory instance on every call within one child.
       */
      @Override
      public RejectPresenterFactory getPresenter() {
        return rejectPresenterFactoryProvider.get();
      }

      @Override
      public void inject(RejectFragment fragment) {
        injectRejectFragment(fragment);
      }
    }

    /**
     * Holds only the parent reference; each create() yields a citizenship graph with its own
     * shared repository and navigation.
     */
    private static final class CitizenshipSubcomponentFactory implements ScreenComponent.Factory {
      private final ComponentImpl componentImpl;

      private CitizenshipSubcomponentFactory(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ScreenComponent create(ScreenComponent.Dependencies module) {
        // Rejects a null Dependencies object with a NullPointerException.
        Preconditions.checkNotNull(module);
        return new CitizenshipSubcomponentImpl(componentImpl, module);
      }
    }

    /**
     * Citizenship screen graph that also parents the country list and main components; both
     * children read its citizenship check repository and navigation, so they see the same
     * instances for as long as this object lives.
     */
    private static final class CitizenshipSubcomponentImpl implements ScreenComponent {
      private final ComponentImpl componentImpl;

      private final CitizenshipSubcomponentImpl citizenshipSubcomponentImpl = this;

      /**
       * Wraps the Dependencies passed to create(); only CountriesController reads it.
       */
      Provider<ScreenComponent.Dependencies> moduleProvider;

      /**
       * Holds a NoOpReducer from StateStore_Factory; the countries controller and the
       * CountriesFactory share it.
       */
      Provider<NoOpReducer> stateStoreProvider;

      Provider<CountriesController> countriesControllerProvider;

      Provider<CountriesFactory> countriesFactoryProvider;

      /**
       * Scoped here, not in the children, so the country list's selection use case and the main
       * page's reducer and save use case operate on one repository.
       */
      Provider<CitizenshipCheckRepository> citizenshipCheckRepositoryProvider;

      /**
       * Built on this graph's CountriesController, so navigation triggered from the main page goes
       * through that controller.
       */
      Provider<CountriesNavigation> countriesNavigationProvider;

      CitizenshipSubcomponentImpl(ComponentImpl componentImpl,
          ScreenComponent.Dependencies moduleParam) {
        this.componentImpl = componentImpl;
        initialize(moduleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScreenComponent.Dependencies moduleParam) {
        this.moduleProvider = InstanceFactory.create(moduleParam);
        this.stateStoreProvider = DoubleCheck.provider(StateStore_Factory.create());
        // Must precede 766, which captures this provider.
        this.countriesControllerProvider = DoubleCheck.provider(CountriesController_Factory.create(componentImpl.baseControllerDependenciesProvider, moduleProvider, stateStoreProvider, componentImpl.provideResourceProvider));
        // Shares the state store with the controller on the line above.
        this.countriesFactoryProvider = DoubleCheck.provider(CountriesModule_CountriesFactoryFactory.create(stateStoreProvider));
        // Built from the parent's repository delegate; nothing in this graph itself reads it, only
        // the two child components.
        this.citizenshipCheckRepositoryProvider = DoubleCheck.provider(CitizenshipCheckRepository_Factory.create(componentImpl.repositoryDelegateProvider));
        // Scoped, so every main child created from this graph navigates through the same object.
        this.countriesNavigationProvider = DoubleCheck.provider(CountriesNavigation_Factory.create(countriesControllerProvider));
      }

      /**
       * Sets the scoped CountriesController; that same controller also backs the navigation shared
       * with main children.
       */
      private CitizenshipFragment injectCitizenshipFragment(CitizenshipFragment instance) {
        CitizenshipFragment_MembersInjector.injectController(instance, countriesControllerProvider.get());
        return instance;
      }

      /**
       * Despite the method name this returns the scoped CountriesFactory, not the controller.
       */
      @Override
      public CountriesFactory getController() {
        return countriesFactoryProvider.get();
      }

      /**
       * Sets the fragment's controller to the shared CountriesController.
       */
      @Override
      public void bindFragment(CitizenshipFragment fragment) {
        injectCitizenshipFragment(fragment);
      }

      /**
       * Passes this graph along so each country list child reads its citizenship check repository.
       */
      @Override
      public CountryListComponent.Factory getStateStore() {
        return new CountryListSubcomponentFactory(componentImpl, citizenshipSubcomponentImpl);
      }

      /**
       * Passes this graph along so each main child reads its repository and navigation.
       */
      @Override
      public MainSubcomponent.Factory getRouter() {
        return new MainSubcomponentFactory(componentImpl, citizenshipSubcomponentImpl);
      }
    }

    /**
     * Keeps both the root and the citizenship parent; each create() builds a child that reads
     * fields from both.
     */
    private static final class CountryListSubcomponentFactory implements CountryListComponent.Factory {
      private final ComponentImpl componentImpl;

      private final CitizenshipSubcomponentImpl citizenshipSubcomponentImpl;

      private CountryListSubcomponentFactory(ComponentImpl componentImpl,
          CitizenshipSubcomponentImpl citizenshipSubcomponentImpl) {
        this.componentImpl = componentImpl;
        this.citizenshipSubcomponentImpl = citizenshipSubcomponentImpl;
      }

      @Override
      public CountryListComponent create(CountryListComponent.Dependencies dependencies) {
        // A null Dependencies object fails here with a NullPointerException.
        Preconditions.checkNotNull(dependencies);
        return new CountryListSubcomponentImpl(componentImpl, citizenshipSubcomponentImpl, dependencies);
      }
    }

    /**
     * Country list page graph; its country repository and use cases are new per child, while
     * dataLocker and the citizenship check repository come from its parents.
     */
    private static final class CountryListSubcomponentImpl implements CountryListComponent {
      private final ComponentImpl componentImpl;

      private final CitizenshipSubcomponentImpl citizenshipSubcomponentImpl;

      private final CountryListSubcomponentImpl countryListSubcomponentImpl = this;

      /**
       * Wraps the Dependencies passed to create(); only the list controller reads it.
       */
      Provider<CountryListComponent.Dependencies> dependenciesProvider;

      /**
       * Scoped per country list child and shared by its reducer, its init use case and its search
       * use case, so a search works on the list the init step loaded.
       */
      Provider<CountryRepository> countryRepositoryProvider;

      Provider<CountryListReducer> countryListReducerProvider;

      Provider<InitCountryList> initCountryListProvider;

      Provider<SelectCountryInCountryList> selectCountryInCountryListProvider;

      Provider<SearchChangedCountryList> searchChangedCountryListProvider;

      Provider<CountryListController> countryListControllerProvider;

      Provider<CountryListPresenterFactory> countryListPresenterFactoryProvider;

      CountryListSubcomponentImpl(ComponentImpl componentImpl,
          CitizenshipSubcomponentImpl citizenshipSubcomponentImpl,
          CountryListComponent.Dependencies dependenciesParam) {
        this.componentImpl = componentImpl;
        this.citizenshipSubcomponentImpl = citizenshipSubcomponentImpl;
        initialize(dependenciesParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final CountryListComponent.Dependencies dependenciesParam) {
        this.dependenciesProvider = InstanceFactory.create(dependenciesParam);
        // Must be first, since the reducer, init and search lines below all capture it.
        this.countryRepositoryProvider = DoubleCheck.provider(CountryRepository_Factory.create(componentImpl.repositoryDelegateProvider));
        // Reads the citizenship parent's repository, the same one the main page uses.
        this.countryListReducerProvider = DoubleCheck.provider(CountryListReducer_Factory.create(componentImpl.dataLockerProvider, countryRepositoryProvider, citizenshipSubcomponentImpl.citizenshipCheckRepositoryProvider));
        // The country list itself comes from the root's GetCountryList provider.
        this.initCountryListProvider = DoubleCheck.provider(InitCountryList_Factory.create(componentImpl.provideGetCountryListProvider, componentImpl.dataLockerProvider, countryRepositoryProvider));
        // Writes through the shared citizenship check repository rather than this child's country
        // repository.
        this.selectCountryInCountryListProvider = DoubleCheck.provider(SelectCountryInCountryList_Factory.create(componentImpl.dataLockerProvider, citizenshipSubcomponentImpl.citizenshipCheckRepositoryProvider));
        this.searchChangedCountryListProvider = DoubleCheck.provider(SearchChangedCountryList_Factory.create(componentImpl.dataLockerProvider, countryRepositoryProvider));
        this.countryListControllerProvider = DoubleCheck.provider(CountryListController_Factory.create(componentImpl.baseControllerDependenciesProvider, dependenciesProvider, countryListReducerProvider, initCountryListProvider, selectCountryInCountryListProvider, searchChangedCountryListProvider));
        // Built on the same reducer as the controller.
        this.countryListPresenterFactoryProvider = DoubleCheck.provider(CountryListPresenterFactory_Factory.create(countryListReducerProvider));
      }

      /**
       * Sets the scoped list controller on the fragment.
       */
      private CountryListFragment injectCountryListFragment(CountryListFragment instance) {
        CountryListFragment_MembersInjector.injectController(instance, countryListControllerProvider.get());
        return instance;
      }

      /**
       * Despite the method name this returns the presenter factory, not the controller.
       */
      @Override
      public CountryListPresenterFactory getController() {
        return countryListPresenterFactoryProvider.get();
      }

      /**
       * Must run before the fragment uses its controller.
       */
      @Override
      public void injectFragment(CountryListFragment fragment) {
        injectCountryListFragment(fragment);
      }
    }

    /**
     * Keeps both the root and the citizenship parent, which each main child reads from.
     */
    private static final class MainSubcomponentFactory implements MainSubcomponent.Factory {
      private final ComponentImpl componentImpl;

      private final CitizenshipSubcomponentImpl citizenshipSubcomponentImpl;

      private MainSubcomponentFactory(ComponentImpl componentImpl,
          CitizenshipSubcomponentImpl citizenshipSubcomponentImpl) {
        this.componentImpl = componentImpl;
        this.citizenshipSubcomponentImpl = citizenshipSubcomponentImpl;
      }

      @Override
      public MainSubcomponent create(MainSubcomponent.Module module) {
        // A null module fails here with a NullPointerException.
        Preconditions.checkNotNull(module);
        return new MainSubcomponentImpl(componentImpl, citizenshipSubcomponentImpl, module);
      }
    }

    /**
     * Main citizenship page graph; its reducer, save use case and controller are new per child and
     * read state through the parent's shared citizenship check repository.
     */
    private static final class MainSubcomponentImpl implements MainSubcomponent {
      private final ComponentImpl componentImpl;

      private final CitizenshipSubcomponentImpl citizenshipSubcomponentImpl;

      private final MainSubcomponentImpl mainSubcomponentImpl = this;

      Provider<MainSubcomponent.Module> moduleProvider;

      /**
       * A separate GreetingsRepository per main child; it is not the instance built in the
       * greetings subcomponent, which uses another factory.
       */
      Provider<GreetingsRepository> greetingsRepositoryProvider;

      Provider<MainReducer> mainReducerProvider;

      Provider<SaveSelectedCitizenshipMain> saveSelectedCitizenshipMainProvider;

      Provider<MainController> mainControllerProvider;

      Provider<com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.PresenterFactory> presenterFactoryProvider;

      MainSubcomponentImpl(ComponentImpl componentImpl,
          CitizenshipSubcomponentImpl citizenshipSubcomponentImpl,
          MainSubcomponent.Module moduleParam) {
        this.componentImpl = componentImpl;
        this.citizenshipSubcomponentImpl = citizenshipSubcomponentImpl;
        initialize(moduleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainSubcomponent.Module moduleParam) {
        this.moduleProvider = InstanceFactory.create(moduleParam);
        // Must come before the reducer line, which captures it.
        this.greetingsRepositoryProvider = DoubleCheck.provider(GreetingsRepository_Factory.create(componentImpl.repositoryDelegateProvider));
        // Reads dataLocker from the root and the shared repository from the citizenship parent.
        this.mainReducerProvider = DoubleCheck.provider(MainReducer_Factory.create(componentImpl.dataLockerProvider, citizenshipSubcomponentImpl.citizenshipCheckRepositoryProvider, greetingsRepositoryProvider));
        // Saves through the root's SaveCitizenship provider using the same shared repository.
        this.saveSelectedCitizenshipMainProvider = DoubleCheck.provider(SaveSelectedCitizenshipMain_Factory.create(componentImpl.dataLockerProvider, citizenshipSubcomponentImpl.citizenshipCheckRepositoryProvider, componentImpl.provideSaveCitizenshipProvider));
        // Navigates both through the parent's CountriesNavigation and through the root
        // DalbeDexNavigator. It also holds the shared UpdateValidationParams.
        this.mainControllerProvider = DoubleCheck.provider(MainController_Factory.create(componentImpl.baseControllerDependenciesProvider, moduleProvider, mainReducerProvider, citizenshipSubcomponentImpl.countriesNavigationProvider, saveSelectedCitizenshipMainProvider, componentImpl.provideResourceProvider, componentImpl.provideNavigatorProvider, componentImpl.updateValidationParamsProvider));
        // Built on the reducer the controller holds, plus the root's resource provider.
        this.presenterFactoryProvider = DoubleCheck.provider(MainPresenterFactory_Factory.create(mainReducerProvider, componentImpl.provideResourceProvider));
      }

      /**
       * Sets the scoped MainController on the fragment.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        MainFragment_MembersInjector.injectController(instance, mainControllerProvider.get());
        return instance;
      }

      /**
       * Returns the main page's own PresenterFactory type, distinct from the balance page's
       * PresenterFactory imported at the top.
       */
      @Override
      public com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.PresenterFactory getPresenter() {
        return presenterFactoryProvider.get();
      }

      /**
       * Must run before the fragment uses its controller.
       */
      @Override
      public void inject(MainFragment fragment) {
        injectMainFragment(fragment);
      }
    }

    /**
     * Holds only the parent reference; each create() builds a separate success graph from the
     * given ProvidersModule.
     */
    private static final class SuccessSubcomponentFactory implements SuccessSubcomponent.Factory {
      private final ComponentImpl componentImpl;

      private SuccessSubcomponentFactory(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public SuccessSubcomponent create(ProvidersModule module) {
        // A null module fails here with a NullPointerException.
        Preconditions.checkNotNull(module);
        return new SuccessSubcomponentImpl(componentImpl, module);
      }
    }

    /**
     * Success page graph; unlike the other children it keeps no provider for its module, and
     * instead passes the module object straight into each ProvidersModule factory.
     */
    private static final class SuccessSubcomponentImpl implements SuccessSubcomponent {
      private final ComponentImpl componentImpl;

      private final SuccessSubcomponentImpl successSubcomponentImpl = this;

      /**
       * Despite its name it holds a DalbeDexReducer from the module; the controller and the
       * presenter factory share this one instance.
       */
      Provider<DalbeDexReducer> taskRepositoryProvider;

      /**
       * Holds an AnalyticsManager built from the module and the root's EventHandler.
       */
      Provider<AnalyticsManager> taskInteractorProvider;

      /**
       * The controller this page's fragment receives.
       */
      Provider<NavigationMenuController2> navigationMenuController2Provider;

      Provider<DalbeDexSuccessPresenterFactory> dalbeDexSuccessPresenterFactoryProvider;

      SuccessSubcomponentImpl(ComponentImpl componentImpl, ProvidersModule moduleParam) {
        this.componentImpl = componentImpl;
        initialize(moduleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final ProvidersModule moduleParam) {
        // Must come first, since the controller and presenter factory lines capture it.
        this.taskRepositoryProvider = DoubleCheck.provider(ProvidersModule_TaskRepositoryFactory.create(moduleParam));
        this.taskInteractorProvider = DoubleCheck.provider(ProvidersModule_TaskInteractorFactory.create(moduleParam, componentImpl.provideAnalyticsProvider));
        this.navigationMenuController2Provider = DoubleCheck.provider(ProvidersModule_TaskPresenterFactory.create(moduleParam, taskRepositoryProvider, componentImpl.provideDeviceInfoProvider, componentImpl.baseControllerDependenciesProvider, taskInteractorProvider));
        // Shares the reducer with the controller above.
        this.dalbeDexSuccessPresenterFactoryProvider = DoubleCheck.provider(ProvidersModule_TaskViewModelFactory.create(moduleParam, taskRepositoryProvider));
      }

      /**
       * Sets the scoped NavigationMenuController2 on the fragment.
       */
      private DalbeDexSuccessFragment injectDalbeDexSuccessFragment(
          DalbeDexSuccessFragment instance) {
        DalbeDexSuccessFragment_MembersInjector.injectController(instance, navigationMenuController2Provider.get());
        return instance;
      }

      /**
       * Returns the same presenter factory on every call within one child.
       */
      @Override
      public DalbeDexSuccessPresenterFactory getPresenter() {
        return dalbeDexSuccessPresenterFactoryProvider.get();
      }

      @Override
      public void inject(DalbeDexSuccessFragment fragment) {
        injectDalbeDexSuccessFragment(fragment);
      }
    }

    /**
     * Holds only the parent reference; each create() builds a separate greetings graph.
     */
    private static final class GreetingsSubcomponentFactory implements GreetingsSubcomponent.Factory {
      private final ComponentImpl componentImpl;

      private GreetingsSubcomponentFactory(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public GreetingsSubcomponent create(GreetingsSubcomponent.Module module) {
        // A null module fails here with a NullPointerException.
        Preconditions.checkNotNull(module);
        return new GreetingsSubcomponentImpl(componentImpl, module);
      }
    }

    /**
     * Greetings page graph; it builds its own repository, reducer, analytic and init use case, and
     * takes validation, approval, resources and navigation from the root.
     */
    private static final class GreetingsSubcomponentImpl implements GreetingsSubcomponent {
      private final ComponentImpl componentImpl;

      private final GreetingsSubcomponentImpl greetingsSubcomponentImpl = this;

      /**
       * Wraps the module passed to create(); only the controller reads it.
       */
      Provider<GreetingsSubcomponent.Module> moduleProvider;

      /**
       * Built by GreetingsRepositoryProvider_Factory and scoped per greetings child; the reducer
       * and the init use case share it.
       */
      Provider<GreetingsRepository> greetingsRepositoryProvider;

      Provider<GreetingsReducer> greetingsReducerProvider;

      Provider<GreetingsAnalytic> greetingsAnalyticProvider;

      Provider<InitGreetings> initGreetingsProvider;

      Provider<GreetingsController> greetingsControllerProvider;

      Provider<GreetingsPresenterFactory> greetingsPresenterFactoryProvider;

      GreetingsSubcomponentImpl(ComponentImpl componentImpl,
          GreetingsSubcomponent.Module moduleParam) {
        this.componentImpl = componentImpl;
        initialize(moduleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final GreetingsSubcomponent.Module moduleParam) {
        this.moduleProvider = InstanceFactory.create(moduleParam);
        // Must precede the reducer and init lines, which capture it.
        this.greetingsRepositoryProvider = DoubleCheck.provider(GreetingsRepositoryProvider_Factory.create(componentImpl.repositoryDelegateProvider));
        this.greetingsReducerProvider = DoubleCheck.provider(GreetingsReducerFactory_Factory.create(componentImpl.dataLockerProvider, greetingsRepositoryProvider));
        // Wraps the root's EventHandler for this page.
        this.greetingsAnalyticProvider = DoubleCheck.provider(GreetingsAnalyticFactory_Factory.create(componentImpl.provideAnalyticsProvider));
        // Reads preferences and the cached profile from the root together with this child's
        // repository.
        this.initGreetingsProvider = DoubleCheck.provider(InitGreetingsFactory_Factory.create(componentImpl.dataLockerProvider, componentImpl.userPreferencesProvider, greetingsRepositoryProvider, componentImpl.getCachedProfileProvider));
        // Receives the root's UpdateValidationParams and UpdateApproveParam as two separate
        // providers; they are the same scoped instances the combined use case wraps.
        this.greetingsControllerProvider = DoubleCheck.provider(GreetingsControllerFactory_Factory.create(componentImpl.baseControllerDependenciesProvider, moduleProvider, greetingsReducerProvider, greetingsAnalyticProvider, componentImpl.updateValidationParamsProvider, componentImpl.provideResourceProvider, componentImpl.provideNavigatorProvider, initGreetingsProvider, componentImpl.updateApproveParamProvider));
        // Shares the reducer with the controller and adds the root's resources and URL resolver.
        this.greetingsPresenterFactoryProvider = DoubleCheck.provider(GreetingsPresenterFactory_Factory.create(greetingsReducerProvider, componentImpl.provideResourceProvider, componentImpl.bindServerUrlResolverProvider));
      }

      /**
       * Sets the scoped greetings controller on the fragment.
       */
      private GreetingsFragment injectGreetingsFragment(GreetingsFragment instance) {
        GreetingsFragment_MembersInjector.injectController(instance, greetingsControllerProvider.get());
        return instance;
      }

      /**
       * Returns the same presenter factory instance on every call within one child.
       */
      @Override
      public GreetingsPresenterFactory getPresenter() {
        return greetingsPresenterFactoryProvider.get();
      }

      /**
       * Must run before the fragment uses its controller.
       */
      @Override
      public void inject(GreetingsFragment fragment) {
        injectGreetingsFragment(fragment);
      }
    }
  }
}
