package verification.di;

import analytics.core.EventHandler;
import analytics.core.LocationCallback2;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.prefs.AppSettings;
import app.profile.GetCurrentProfile;
import app.profile.ReloadCurrentProfile;
import app.profile.UpdateCurrentProfileCache;
import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;
import app.verification.VerificationServiceV2;
import app.verification.ixtaro.IxtaRoVerificationInjector;
import app.verification.ixtaro.IxtaRoVerificationModule;
import app.verification.ixtaro.IxtaRoVerificationModule_UiStateReducerFactory;
import app.verification.ixtaro.IxtaRoVerificationModule_UploadIxtaRoFactory;
import app.verification.ixtaro.IxtaRoVerificationModule_UploadExperienceFactory;
import app.verification.ixtaro.IxtaRoVerificationModule_UploadSelectedSubcategoriesFactory;
import app.verification.category.FensaRexComponent;
import app.verification.category.FensaRexModule;
import app.verification.category.FensaRexModule_UiStateReducerFactory;
import app.verification.personalinfo.PersonalInfoVerificationCallback;
import app.verification.personalinfo.PersonalInfoVerificationFactory;
import app.verification.personalinfo.PersonalInfoVerificationFactory_UiStateReducerFactory;
import app.verification.personalinfo.PersonalInfoVerificationFactory_UploadPersonalInfoFactory;
import app.verification.personalinfo.PersonalInfoVerificationFactory_ValidatePersonalInfoFactory;
import app.verification.photo.LorreVikBinder;
import app.verification.photo.LorreVikReducerFactory;
import app.verification.photo.LorreVikReducerFactory_UiStateReducerFactory;
import app.verification.subcategory.SubcategoryVerificationInjector;
import app.verification.subcategory.SubcategoryVerificationModule;
import app.verification.subcategory.SubcategoryVerificationModule_UiStateReducerFactory;
import app.verification2.VerificationUiStateReducer2;
import app.verification2.VerificationViewModel2;
import app.verification2.WeldeDorMembersInjector;
import lorleria.di.LorleRiaComponent;
import lorleria.di.LorleRiaModule;
import lorleria.di.LorleRiaModule_IsContactsChangedFactory;
import lorleria.di.LorleRiaModule_UiStateReducerFactory;
import lorleria.di.LorleRiaModule_UploadContactsFactory;
import lorleria.di.LorleRiaModule_ValidateContactsFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.users.SaveIxtaRo;
import com.zalmefen.network.interactors.userverification.GetPersonalInfo;
import com.zalmefen.network.interactors.userverification.SavePersonalContacts;
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified;
import com.zalmefen.network.interactors.userverification.SaveSubcategories;
import com.zalmefen.network.interactors.userverification.SaveWorkExperience;
import com.zalmefen.verificationImpl.main.interactors.GetVerification;
import com.zalmefen.verificationImpl.main.interactors.InitVerification;
import com.zalmefen.verificationImpl.main.interactors.LoadVerification;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription;
import com.zalmefen.verificationImpl.main.presentation.VerificationUiStateReducer;
import com.zalmefen.verificationImpl.main.presentation.VerificationViewModel;
import com.zalmefen.verificationImpl.main.presentation.VerificationViewModel_MembersInjector;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadIxtaRo;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadExperience;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadSelectedSubcategories;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationUiStateReducer;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationViewModel;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationViewModel_MembersInjector;
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexUiStateReducer;
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexViewModel;
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexViewModel_MembersInjector;
import com.zalmefen.verificationImpl.pages.contacts.interactors.IsContactsChanged;
import com.zalmefen.verificationImpl.pages.contacts.interactors.UploadContacts;
import com.zalmefen.verificationImpl.pages.contacts.interactors.ValidateContacts;
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaUiStateReducer;
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaViewModel;
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaViewModel_MembersInjector;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.UploadPersonalInfo;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.ValidatePersonalInfo;
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationUiStateReducer;
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationViewModel;
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationViewModel_MembersInjector;
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikUiStateReducer;
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikViewModel;
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikViewModel_MembersInjector;
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationUiStateReducer;
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationViewModel;
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationViewModel_MembersInjector;
import com.zalmefen.verificationSimplified.VerificationRequest;
import dagger.internal.c_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import formatting.DateFormatter;
import viewmodelbinding.ScreenBinder;
import viewmodelbinding.ScreenStateFactory;
import viewmodelbinding.ScreenStateFactory_VerificationUiStateReducer2Factory;

/**
 * Dagger component wiring the verification flow and its page subcomponents.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVerificationComponent {
  // Each call returns a new factory object. Component state lives only in the components that
  // factory creates, so repeated calls share nothing.
  public static VerificationComponent.VerificationComponentFactory factory() {
    return new VerificationComponentFactoryImpl();
  }

  // Builds the top-level verification component from a VerificationModule and the app-wide
  // AppComponent. Both arguments are required.
  private static final class VerificationComponentFactoryImpl implements VerificationComponent.VerificationComponentFactory {
    @Override
    public VerificationComponent create(VerificationModule verificationModule,
        AppComponent appComponent) {
      // Both arguments go through i_2.b before any wiring starts, so the component is never built
      // half-initialised from a missing argument.
      i_2.b(verificationModule);
      i_2.b(appComponent);
      return new VerificationComponentImpl(verificationModule, appComponent);
    }
  }

  // The top-level component. It owns the providers shared by the main VerificationViewModel and by
  // every page subcomponent created through it. Page subcomponents are inner classes that read
  // these fields directly, so all pages of one component see the same verification repository,
  // lock and interactor providers.
  private static final class VerificationComponentImpl implements VerificationComponent {
    /**
     * Kept because injection methods and page subcomponents call AppComponent getters on every
     * injection. The VerificationModule, by contrast, is used only during construction and is not
     * stored.
     */
    private final AppComponent appComponent;

    private final VerificationComponentImpl verificationComponentImpl = this;

    /**
     * Provider fields are assigned once in initialize or initialize2 and are read afterwards only
     * through get(). Several are handed to factories as constructor arguments, so each must be
     * assigned before any factory that receives it.
     */
    private j_2<VerificationServiceV2> verificationServiceV2Provider;

    private j_2<AppSettings> appSettingsProvider;

    private j_2<ResourceProvider> resourceProvider;

    private j_2<DataLocker> dataLockerProvider;

    private j_2<RepositoryDelegate> repositoryDelegateProvider;

    private j_2<VerificationCacheRepository> verificationRepositoryProvider;

    private j_2<VerificationUiStateReducer> verificationUiStateReducerProvider;

    private j_2<InitVerification> initVerificationProvider;

    private j_2<ReloadCurrentProfile> reloadCurrentProfileProvider;

    private j_2<GetCurrentProfile> getCurrentProfileProvider;

    private j_2<GetPersonalInfo> getPersonalInfoProvider;

    private j_2<LocationCallback2> locationCallback2Provider;

    private j_2<ServerUrlResolver> serverUrlResolverProvider;

    private j_2<CategoriesLoader> categoriesLoaderProvider;

    private j_2<LoadVerification> loadVerificationProvider;

    private j_2<UpdateVerification> updateVerificationProvider;

    private j_2<GetVerification> getVerificationProvider;

    private j_2<VerificationChangeSubscription> verificationChangeSubscriptionProvider;

    private j_2<EventHandler> eventHandlerProvider;

    private j_2<VerificationAnalytics> verificationAnalyticsProvider;

    private j_2<DateFormatter> dateFormatterProvider;

    private j_2<SavePersonalInfoSimplified> savePersonalInfoSimplifiedProvider;

    private j_2<SavePersonalContacts> savePersonalContactsProvider;

    private j_2<SaveWorkExperience> saveWorkExperienceProvider;

    private j_2<SaveIxtaRo> saveIxtaRoProvider;

    private j_2<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider;

    private j_2<SaveSubcategories> saveSubcategoriesProvider;

    private j_2<VerificationRequest> verificationRequestProvider;

    /**
     * The fields set by initialize are all in place before initialize2 runs. Either method may
     * pass fields assigned earlier into later factories.
     */
    private VerificationComponentImpl(VerificationModule verificationModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Must run first. Everything in initialize2 and every later get() call relies on the fields
      // set here.
      initialize(verificationModuleParam, appComponentParam);
      // Sets the last three providers. They are read only when the IxtaRo page is wired or
      // injected, which happens after construction, so their later assignment is harmless.
      initialize2(verificationModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerificationModule verificationModuleParam,
        final AppComponent appComponentParam) {
      // The verification service provider is assigned before the UI-state reducer factory below,
      // which receives it as an argument.
      this.verificationServiceV2Provider = c_2.b(VerificationModule_VerificationServiceV2Factory.create(verificationModuleParam));
      this.resourceProvider = new ResourceProviderProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      // The repository delegate must be assigned before the next line. Java passes the field's
      // current value, so swapping these lines would hand the repository factory a null provider.
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // The verification repository provider is shared by the reducer, all interactors here and
      // every page subcomponent. Every factory that receives it is created below this line or
      // inside a subcomponent.
      this.verificationRepositoryProvider = c_2.b(VerificationModule_VerificationRepositoryFactory.create(verificationModuleParam, repositoryDelegateProvider));
      // Depends on four providers assigned above. Moving this line earlier would capture null for
      // whichever of them is not yet set.
      this.verificationUiStateReducerProvider = c_2.b(VerificationModule_VerificationUiStateReducerFactory.create(verificationModuleParam, verificationServiceV2Provider, resourceProvider, dataLockerProvider, verificationRepositoryProvider));
      this.initVerificationProvider = c_2.b(VerificationModule_InitVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider));
      // The four AppComponent-backed providers assigned here are arguments of the LoadVerification
      // factory, so they have to come before it.
      this.getCurrentProfileProvider = new GetCurrentProfileProvider(appComponentParam);
      this.getPersonalInfoProvider = new GetPersonalInfoProvider(appComponentParam);
      this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponentParam);
      this.categoriesLoaderProvider = new CategoriesLoaderProvider(appComponentParam);
      // The widest factory in this method: the repository, the lock, the profile, personal info,
      // the server URL resolver and categories. All six must already be assigned.
      this.loadVerificationProvider = c_2.b(VerificationModule_LoadVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider, getCurrentProfileProvider, getPersonalInfoProvider, serverUrlResolverProvider, categoriesLoaderProvider));
      // Update, get and change-subscription interactors all take the shared repository. Update and
      // get also take the data locker, so both of those must be set first.
      this.updateVerificationProvider = c_2.b(VerificationModule_UpdateVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider));
      this.getVerificationProvider = c_2.b(VerificationModule_GetVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider));
      this.verificationChangeSubscriptionProvider = c_2.b(VerificationModule_VerificationChangeSubscriptionFactory.create(verificationModuleParam, verificationRepositoryProvider));
      // Assigned before the analytics factory on the next line, which receives it.
      this.eventHandlerProvider = new EventHandlerProvider(appComponentParam);
      // The analytics provider produced here is injected into every page view model and into
      // VerificationViewModel2. It is not injected into the main VerificationViewModel.
      this.verificationAnalyticsProvider = c_2.b(VerificationModule_VerificationInteractorFactory.create(verificationModuleParam, eventHandlerProvider));
      // The remaining providers in this method are not used by the main view model. Page
      // subcomponents read them later, so their position here only has to precede subcomponent
      // creation.
      this.dateFormatterProvider = new DateFormatterProvider(appComponentParam);
      this.savePersonalInfoSimplifiedProvider = new SavePersonalInfoSimplifiedProvider(appComponentParam);
      this.savePersonalContactsProvider = new SavePersonalContactsProvider(appComponentParam);
      this.saveWorkExperienceProvider = new SaveWorkExperienceProvider(appComponentParam);
      this.saveIxtaRoProvider = new SaveIxtaRoProvider(appComponentParam);
      this.updateCurrentProfileCacheProvider = new UpdateCurrentProfileCacheProvider(appComponentParam);
      this.saveSubcategoriesProvider = new SaveSubcategoriesProvider(appComponentParam);
      // Read by two IxtaRo factories: the selected-subcategories upload and the about-myself
      // upload.
      this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final VerificationModule verificationModuleParam,
        final AppComponent appComponentParam) {
      // The only user is the IxtaRo selected-subcategories factory, which is created when
      // that subcomponent is built.
      this.reloadCurrentProfileProvider = new ReloadCurrentProfileProvider(appComponentParam);
      // Passed only to the IxtaRo upload factory.
      this.locationCallback2Provider = new LocationCallback2Provider(appComponentParam);
      // Built from the module alone, with no other provider as input. Injected only into
      // IxtaRoVerificationViewModel.
      this.verificationRequestProvider = c_2.b(VerificationModule_VerificationRequestFactory.create(verificationModuleParam));
    }

    /**
     * Fills every injected member of the main view model and returns the same instance. Values
     * from provider fields come through get(). The compose router, verification helper and
     * resource manager are fetched from AppComponent on each call and passed through i_2.d.
     */
    private VerificationViewModel injectVerificationViewModel(
        VerificationViewModel instance) {
      // The compose router is read from AppComponent at injection time rather than held in a
      // field. Every view model in this component receives it the same way.
      VerificationViewModel_MembersInjector.injectComposeDelegate(instance, i_2.d(appComponent.getComposeRouter()));
      VerificationViewModel_MembersInjector.injectUiStateReducer(instance, verificationUiStateReducerProvider.get());
      VerificationViewModel_MembersInjector.injectInitVerification(instance, initVerificationProvider.get());
      // The verification service provider also feeds the UI-state reducer above, so the view model
      // and its reducer both draw from it.
      VerificationViewModel_MembersInjector.injectSecondaryDependency(instance, verificationServiceV2Provider.get());
      VerificationViewModel_MembersInjector.injectLoadVerification(instance, loadVerificationProvider.get());
      VerificationViewModel_MembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
      VerificationViewModel_MembersInjector.injectGetVerification(instance, getVerificationProvider.get());
      VerificationViewModel_MembersInjector.injectChangeSubscription(instance, verificationChangeSubscriptionProvider.get());
      VerificationViewModel_MembersInjector.injectHelperDependency(instance, i_2.d(appComponent.getVerificationHelper()));
      // The reducer gets the resource manager through resourceProvider. The view model gets it
      // here straight from AppComponent.
      VerificationViewModel_MembersInjector.injectSupportDependency(instance, i_2.d(appComponent.getResourceManager()));
      return instance;
    }

    /**
     * A new category subcomponent is created on every call, so its reducer provider is not shared
     * between calls. Parent providers such as the repository and update interaction are shared.
     */
    @Override
    public FensaRexComponent fensaRexComponent(
        final FensaRexModule fensaRexModule) {
      // Each subcomponent factory method passes its module through i_2.b before building. The
      // module is used only inside the subcomponent's initialize.
      i_2.b(fensaRexModule);
      return new FensaRexComponentImpl(fensaRexModule);
    }

    @Override
    public LorleRiaComponent lorleRiaComponent(
        final LorleRiaModule lorleRiaModule) {
      i_2.b(lorleRiaModule);
      return new LorleRiaComponentImpl(lorleRiaModule);
    }

    @Override
    public ScreenBinder screenBinder(final ScreenStateFactory screenStateFactory) {
      i_2.b(screenStateFactory);
      return new ScreenBinderImpl(screenStateFactory);
    }

    @Override
    public PersonalInfoVerificationCallback personalInfoVerificationCallback(
        final PersonalInfoVerificationFactory personalInfoVerificationFactory) {
      i_2.b(personalInfoVerificationFactory);
      return new PersonalInfoVerificationCallbackImpl(personalInfoVerificationFactory);
    }

    @Override
    public SubcategoryVerificationInjector subcategoryVerificationInjector(
        final SubcategoryVerificationModule subcategoryVerificationModule) {
      i_2.b(subcategoryVerificationModule);
      return new SubcategoryVerificationInjectorImpl(subcategoryVerificationModule);
    }

    @Override
    public LorreVikBinder lorreVikBinder(
        final LorreVikReducerFactory lorreVikReducerFactory) {
      i_2.b(lorreVikReducerFactory);
      return new LorreVikBinderImpl(lorreVikReducerFactory);
    }

    @Override
    public IxtaRoVerificationInjector ixtaRoVerificationInjector(
        final IxtaRoVerificationModule ixtaRoVerificationModule) {
      i_2.b(ixtaRoVerificationModule);
      return new IxtaRoVerificationInjectorImpl(ixtaRoVerificationModule);
    }

    @Override
    public void inject(VerificationViewModel verificationViewModel) {
      injectVerificationViewModel(verificationViewModel);
    }

    /**
     * Static nested providers have no enclosing component instance. Each keeps only the
     * AppComponent reference and asks it again on every get(), so nothing is held here between
     * calls. The same pattern repeats for every provider class below.
     */
    private static final class AppSettingsProvider implements j_2<AppSettings> {
      private final AppComponent appComponent;

      AppSettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppSettings get() {
        return i_2.d(appComponent.getAppSettings());
      }
    }

    /**
     * Serves the resource manager under the ResourceProvider type. Reducers and validators in this
     * component and its pages receive it.
     */
    private static final class ResourceProviderProvider implements j_2<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return i_2.d(appComponent.getResourceManager());
      }
    }

    /**
     * The data locker is passed to almost every factory here, including all page reducers and
     * uploads.
     */
    private static final class DataLockerProvider implements j_2<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return i_2.d(appComponent.getDataLocker());
      }
    }

    /**
     * Only input to the verification repository factory. It is read once, when that factory first
     * asks for it.
     */
    private static final class RepositoryDelegateProvider implements j_2<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return i_2.d(appComponent.getRepositoryDelegate());
      }
    }

    private static final class ReloadCurrentProfileProvider implements j_2<ReloadCurrentProfile> {
      private final AppComponent appComponent;

      ReloadCurrentProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ReloadCurrentProfile get() {
        return i_2.d(appComponent.getRatingsFormatter());
      }
    }

    private static final class GetCurrentProfileProvider implements j_2<GetCurrentProfile> {
      private final AppComponent appComponent;

      GetCurrentProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        return i_2.d(appComponent.getRatingsCache());
      }
    }

    private static final class GetPersonalInfoProvider implements j_2<GetPersonalInfo> {
      private final AppComponent appComponent;

      GetPersonalInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetPersonalInfo get() {
        return i_2.d(appComponent.getPersonalInfo());
      }
    }

    private static final class LocationCallback2Provider implements j_2<LocationCallback2> {
      private final AppComponent appComponent;

      LocationCallback2Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationCallback2 get() {
        return i_2.d(appComponent.getDeliveryRepository());
      }
    }

    private static final class ServerUrlResolverProvider implements j_2<ServerUrlResolver> {
      private final AppComponent appComponent;

      ServerUrlResolverProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerUrlResolver get() {
        return i_2.d(appComponent.getServerUrlResolver());
      }
    }

    private static final class CategoriesLoaderProvider implements j_2<CategoriesLoader> {
      private final AppComponent appComponent;

      CategoriesLoaderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        return i_2.d(appComponent.getCategoryService());
      }
    }

    private static final class EventHandlerProvider implements j_2<EventHandler> {
      private final AppComponent appComponent;

      EventHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return i_2.d(appComponent.getDealRepository());
      }
    }

    private static final class DateFormatterProvider implements j_2<DateFormatter> {
      private final AppComponent appComponent;

      DateFormatterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DateFormatter get() {
        return i_2.d(appComponent.getUrlSettings());
      }
    }

    /**
     * Used only by the personal-info upload factory.
     */
    private static final class SavePersonalInfoSimplifiedProvider implements j_2<SavePersonalInfoSimplified> {
      private final AppComponent appComponent;

      SavePersonalInfoSimplifiedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SavePersonalInfoSimplified get() {
        return i_2.d(appComponent.savePersonalInfoSimplified());
      }
    }

    /**
     * Used only by the contacts upload factory.
     */
    private static final class SavePersonalContactsProvider implements j_2<SavePersonalContacts> {
      private final AppComponent appComponent;

      SavePersonalContactsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SavePersonalContacts get() {
        return i_2.d(appComponent.savePersonalContacts());
      }
    }

    /**
     * Used only by the IxtaRo experience upload factory.
     */
    private static final class SaveWorkExperienceProvider implements j_2<SaveWorkExperience> {
      private final AppComponent appComponent;

      SaveWorkExperienceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveWorkExperience get() {
        return i_2.d(appComponent.saveWorkExperience());
      }
    }

    private static final class SaveIxtaRoProvider implements j_2<SaveIxtaRo> {
      private final AppComponent appComponent;

      SaveIxtaRoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveIxtaRo get() {
        return i_2.d(appComponent.saveIxtaRo());
      }
    }

    private static final class UpdateCurrentProfileCacheProvider implements j_2<UpdateCurrentProfileCache> {
      private final AppComponent appComponent;

      UpdateCurrentProfileCacheProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpdateCurrentProfileCache get() {
        return i_2.d(appComponent.getRatingsApi());
      }
    }

    /**
     * Used only by the IxtaRo selected-subcategories upload factory.
     */
    private static final class SaveSubcategoriesProvider implements j_2<SaveSubcategories> {
      private final AppComponent appComponent;

      SaveSubcategoriesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveSubcategories get() {
        return i_2.d(appComponent.saveSubcategories());
      }
    }

    /**
     * Non-static inner class: it reads the parent's provider fields and appComponent directly.
     * Holding it keeps the parent component reachable.
     */
    private final class FensaRexComponentImpl implements FensaRexComponent {
      private final FensaRexComponentImpl fensaRexComponentImpl = this;

      private j_2<FensaRexUiStateReducer> uiStateReducerProvider;

      FensaRexComponentImpl(FensaRexModule fensaRexModuleParam) {
        initialize(fensaRexModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final FensaRexModule fensaRexModuleParam) {
        // Its reducer combines the parent's data locker, repository and resource providers. All
        // three are set before any subcomponent can exist.
        this.uiStateReducerProvider = c_2.b(FensaRexModule_UiStateReducerFactory.create(fensaRexModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
      }

      /**
       * Injects the analytics, update and change-subscription interactors from the parent, so this
       * page shares them with the other pages.
       */
      private FensaRexViewModel injectFensaRexViewModel(
          FensaRexViewModel instance) {
        FensaRexViewModel_MembersInjector.injectComposeDelegate(instance, i_2.d(appComponent.getComposeRouter()));
        FensaRexViewModel_MembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        FensaRexViewModel_MembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        FensaRexViewModel_MembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        FensaRexViewModel_MembersInjector.injectChangeSubscription(instance, verificationChangeSubscriptionProvider.get());
        return instance;
      }

      @Override
      public void inject(FensaRexViewModel fensaRexViewModel) {
        injectFensaRexViewModel(fensaRexViewModel);
      }
    }

    /**
     * Holds four page-level providers. They are recreated for each call to
     * lorleRiaComponent.
     */
    private final class LorleRiaComponentImpl implements LorleRiaComponent {
      private final LorleRiaComponentImpl lorleRiaComponentImpl = this;

      private j_2<LorleRiaUiStateReducer> uiStateReducerProvider;

      private j_2<ValidateContacts> validateContactsProvider;

      private j_2<UploadContacts> uploadContactsProvider;

      private j_2<IsContactsChanged> isContactsChangedProvider;

      LorleRiaComponentImpl(LorleRiaModule lorleRiaModuleParam) {
        initialize(lorleRiaModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final LorleRiaModule lorleRiaModuleParam) {
        this.uiStateReducerProvider = c_2.b(LorleRiaModule_UiStateReducerFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
        // Validation takes the resource provider but not the save interactor. Only the upload
        // below touches savePersonalContactsProvider.
        this.validateContactsProvider = c_2.b(LorleRiaModule_ValidateContactsFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
        // The upload writes through the parent's shared repository and lock, the same ones the
        // other pages use.
        this.uploadContactsProvider = c_2.b(LorleRiaModule_UploadContactsFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider, savePersonalContactsProvider));
        this.isContactsChangedProvider = c_2.b(LorleRiaModule_IsContactsChangedFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider));
      }

      /**
       * Eight members are filled here, more than any other page besides IxtaRo. The
       * contacts-changed check is injected last.
       */
      private LorleRiaViewModel injectLorleRiaViewModel(
          LorleRiaViewModel instance) {
        LorleRiaViewModel_MembersInjector.injectComposeDelegate(instance, i_2.d(appComponent.getComposeRouter()));
        LorleRiaViewModel_MembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        LorleRiaViewModel_MembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        LorleRiaViewModel_MembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        LorleRiaViewModel_MembersInjector.injectValidateContacts(instance, validateContactsProvider.get());
        LorleRiaViewModel_MembersInjector.injectUploadContacts(instance, uploadContactsProvider.get());
        LorleRiaViewModel_MembersInjector.injectSupportDependency(instance, i_2.d(appComponent.getResourceManager()));
        LorleRiaViewModel_MembersInjector.injectIsContactsChanged(instance, isContactsChangedProvider.get());
        return instance;
      }

      @Override
      public void inject(LorleRiaViewModel lorleRiaViewModel) {
        injectLorleRiaViewModel(lorleRiaViewModel);
      }
    }

    /**
     * Wires VerificationViewModel2 from the supplied ScreenStateFactory. It uses
     * WeldeDorMembersInjector instead of a view-model-specific injector.
     */
    private final class ScreenBinderImpl implements ScreenBinder {
      private final ScreenBinderImpl screenBinderImpl = this;

      private j_2<VerificationUiStateReducer2> verificationUiStateReducer2Provider;

      ScreenBinderImpl(ScreenStateFactory screenStateFactoryParam) {
        initialize(screenStateFactoryParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScreenStateFactory screenStateFactoryParam) {
        // The ScreenStateFactory argument is the only input. No parent provider feeds this
        // reducer.
        this.verificationUiStateReducer2Provider = c_2.b(ScreenStateFactory_VerificationUiStateReducer2Factory.create(screenStateFactoryParam));
      }

      /**
       * Injects only three members: the compose router, the reducer from this binder, and the
       * parent's analytics.
       */
      private VerificationViewModel2 injectVerificationViewModel2(
          VerificationViewModel2 instance) {
        WeldeDorMembersInjector.injectComposeContext(instance, i_2.d(appComponent.getComposeRouter()));
        WeldeDorMembersInjector.injectRouter(instance, verificationUiStateReducer2Provider.get());
        WeldeDorMembersInjector.injectVerificationInteractor(instance, verificationAnalyticsProvider.get());
        return instance;
      }

      @Override
      public void bind(VerificationViewModel2 verificationViewModel2) {
        injectVerificationViewModel2(verificationViewModel2);
      }
    }

    /**
     * Personal-info page wiring. Its reducer uses the date formatter provider, which no other page
     * receives.
     */
    private final class PersonalInfoVerificationCallbackImpl implements PersonalInfoVerificationCallback {
      private final PersonalInfoVerificationCallbackImpl personalInfoVerificationCallbackImpl = this;

      private j_2<PersonalInfoVerificationUiStateReducer> uiStateReducerProvider;

      private j_2<UploadPersonalInfo> uploadPersonalInfoProvider;

      private j_2<ValidatePersonalInfo> validatePersonalInfoProvider;

      PersonalInfoVerificationCallbackImpl(
          PersonalInfoVerificationFactory personalInfoVerificationFactoryParam) {
        initialize(personalInfoVerificationFactoryParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final PersonalInfoVerificationFactory personalInfoVerificationFactoryParam) {
        this.uiStateReducerProvider = c_2.b(PersonalInfoVerificationFactory_UiStateReducerFactory.create(personalInfoVerificationFactoryParam, dataLockerProvider, verificationRepositoryProvider, dateFormatterProvider));
        // The upload gets the repository before the lock, the reverse of the order in the contacts
        // and IxtaRo factories. The arguments must follow each factory's own parameter order.
        this.uploadPersonalInfoProvider = c_2.b(PersonalInfoVerificationFactory_UploadPersonalInfoFactory.create(personalInfoVerificationFactoryParam, verificationRepositoryProvider, dataLockerProvider, savePersonalInfoSimplifiedProvider));
        this.validatePersonalInfoProvider = c_2.b(PersonalInfoVerificationFactory_ValidatePersonalInfoFactory.create(personalInfoVerificationFactoryParam, verificationRepositoryProvider, dataLockerProvider, resourceProvider));
      }

      /**
       * Besides the shared interactors, this injects upload, validation and the parent's
       * GetVerification.
       */
      private PersonalInfoVerificationViewModel injectPersonalInfoVerificationViewModel(
          PersonalInfoVerificationViewModel instance) {
        PersonalInfoVerificationViewModel_MembersInjector.injectComposeDelegate(instance, i_2.d(appComponent.getComposeRouter()));
        PersonalInfoVerificationViewModel_MembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        PersonalInfoVerificationViewModel_MembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        PersonalInfoVerificationViewModel_MembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        PersonalInfoVerificationViewModel_MembersInjector.injectUploadPersonalInfo(instance, uploadPersonalInfoProvider.get());
        PersonalInfoVerificationViewModel_MembersInjector.injectValidatePersonalInfo(instance, validatePersonalInfoProvider.get());
        PersonalInfoVerificationViewModel_MembersInjector.injectSupportDependency(instance, i_2.d(appComponent.getResourceManager()));
        PersonalInfoVerificationViewModel_MembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        return instance;
      }

      @Override
      public void accept(PersonalInfoVerificationViewModel personalInfoVerificationViewModel) {
        injectPersonalInfoVerificationViewModel(personalInfoVerificationViewModel);
      }
    }

    /**
     * Photo page wiring. Its reducer needs only the lock and the repository.
     */
    private final class LorreVikBinderImpl implements LorreVikBinder {
      private final LorreVikBinderImpl lorreVikBinderImpl = this;

      private j_2<LorreVikUiStateReducer> uiStateReducerProvider;

      LorreVikBinderImpl(
          LorreVikReducerFactory lorreVikReducerFactoryParam) {
        initialize(lorreVikReducerFactoryParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final LorreVikReducerFactory lorreVikReducerFactoryParam) {
        this.uiStateReducerProvider = c_2.b(LorreVikReducerFactory_UiStateReducerFactory.create(lorreVikReducerFactoryParam, dataLockerProvider, verificationRepositoryProvider));
      }

      private LorreVikViewModel injectLorreVikViewModel(
          LorreVikViewModel instance) {
        LorreVikViewModel_MembersInjector.injectComposeDelegate(instance, i_2.d(appComponent.getComposeRouter()));
        LorreVikViewModel_MembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        LorreVikViewModel_MembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        LorreVikViewModel_MembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        LorreVikViewModel_MembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        return instance;
      }

      @Override
      public void bind(LorreVikViewModel lorreVikViewModel) {
        injectLorreVikViewModel(lorreVikViewModel);
      }
    }

    /**
     * Subcategory page wiring. Like the category page, it injects the change subscription.
     */
    private final class SubcategoryVerificationInjectorImpl implements SubcategoryVerificationInjector {
      private final SubcategoryVerificationInjectorImpl subcategoryVerificationInjectorImpl = this;

      private j_2<SubcategoryVerificationUiStateReducer> uiStateReducerProvider;

      SubcategoryVerificationInjectorImpl(
          SubcategoryVerificationModule subcategoryVerificationModuleParam) {
        initialize(subcategoryVerificationModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final SubcategoryVerificationModule subcategoryVerificationModuleParam) {
        this.uiStateReducerProvider = c_2.b(SubcategoryVerificationModule_UiStateReducerFactory.create(subcategoryVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider));
      }

      private SubcategoryVerificationViewModel injectSubcategoryVerificationViewModel(
          SubcategoryVerificationViewModel instance) {
        SubcategoryVerificationViewModel_MembersInjector.injectComposeDelegate(instance, i_2.d(appComponent.getComposeRouter()));
        SubcategoryVerificationViewModel_MembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        SubcategoryVerificationViewModel_MembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        SubcategoryVerificationViewModel_MembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        SubcategoryVerificationViewModel_MembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        SubcategoryVerificationViewModel_MembersInjector.injectChangeSubscription(instance, verificationChangeSubscriptionProvider.get());
        return instance;
      }

      @Override
      public void inject(SubcategoryVerificationViewModel subcategoryVerificationViewModel) {
        injectSubcategoryVerificationViewModel(subcategoryVerificationViewModel);
      }
    }

    /**
     * IxtaRo page wiring. It has the longest chain of providers, including one page-level
     * provider that feeds another.
     */
    private final class IxtaRoVerificationInjectorImpl implements IxtaRoVerificationInjector {
      private final IxtaRoVerificationInjectorImpl ixtaRoVerificationInjectorImpl = this;

      private j_2<IxtaRoVerificationUiStateReducer> uiStateReducerProvider;

      private j_2<UploadExperience> uploadExperienceProvider;

      private j_2<UploadSelectedSubcategories> uploadSelectedSubcategoriesProvider;

      private j_2<UploadIxtaRo> uploadIxtaRoProvider;

      IxtaRoVerificationInjectorImpl(
          IxtaRoVerificationModule ixtaRoVerificationModuleParam) {
        initialize(ixtaRoVerificationModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final IxtaRoVerificationModule ixtaRoVerificationModuleParam) {
        this.uiStateReducerProvider = c_2.b(IxtaRoVerificationModule_UiStateReducerFactory.create(ixtaRoVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
        this.uploadExperienceProvider = c_2.b(IxtaRoVerificationModule_UploadExperienceFactory.create(ixtaRoVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider, saveWorkExperienceProvider));
        // Must be assigned before the next line, which passes uploadSelectedSubcategoriesProvider
        // into the about-myself upload. Reversing the two would capture null.
        this.uploadSelectedSubcategoriesProvider = c_2.b(IxtaRoVerificationModule_UploadSelectedSubcategoriesFactory.create(ixtaRoVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider, saveSubcategoriesProvider, appSettingsProvider, reloadCurrentProfileProvider));
        // Takes nine inputs: the save interactor, lock, repository, profile-cache update, the
        // selected-subcategories upload above, current profile, settings and the provider from
        // locationCallback2Provider.
        this.uploadIxtaRoProvider = c_2.b(IxtaRoVerificationModule_UploadIxtaRoFactory.create(ixtaRoVerificationModuleParam, saveIxtaRoProvider, dataLockerProvider, verificationRepositoryProvider, updateCurrentProfileCacheProvider, uploadSelectedSubcategoriesProvider, getCurrentProfileProvider, appSettingsProvider, locationCallback2Provider));
      }

      /**
       * Fills nine members. The VerificationRequest here comes from the parent-level provider
       * built in initialize2.
       */
      private IxtaRoVerificationViewModel injectIxtaRoVerificationViewModel(
          IxtaRoVerificationViewModel instance) {
        IxtaRoVerificationViewModel_MembersInjector.injectComposeDelegate(instance, i_2.d(appComponent.getComposeRouter()));
        IxtaRoVerificationViewModel_MembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        IxtaRoVerificationViewModel_MembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        IxtaRoVerificationViewModel_MembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        IxtaRoVerificationViewModel_MembersInjector.injectUploadExperience(instance, uploadExperienceProvider.get());
        IxtaRoVerificationViewModel_MembersInjector.injectUploadIxtaRo(instance, uploadIxtaRoProvider.get());
        // The only injection site of verificationRequestProvider in this component.
        IxtaRoVerificationViewModel_MembersInjector.injectVerificationRequest(instance, verificationRequestProvider.get());
        IxtaRoVerificationViewModel_MembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        IxtaRoVerificationViewModel_MembersInjector.injectSupportDependency(instance, i_2.d(appComponent.getResourceManager()));
        return instance;
      }

      @Override
      public void inject(IxtaRoVerificationViewModel ixtaRoVerificationViewModel) {
        injectIxtaRoVerificationViewModel(ixtaRoVerificationViewModel);
      }
    }
  }
}
