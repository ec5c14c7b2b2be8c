/*
 * Builds the verification object graph: factory().create checks its two arguments and constructs
 * VerificationComponentImpl, whose constructor assigns every parent provider field before any page
 * wiring can be asked for. Providers come in two kinds: small adapters that call an AppComponent
 * getter on each get(), and module factories wrapped in DoubleCheck, which hand out one memoised
 * instance for the life of that component. Each page method (plus, personalInfoComponent,
 * subcomponent, lorreVikComponent) builds a fresh inner-class object that reads the parent's
 * provider fields and adds its own page-level providers. The inject, bind and accept methods then
 * write those instances into a view model that already exists and is passed in.
 */
package verification.di;

import analytics.core.EventHandler;
import analytics.core.LocationCallback2;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.prefs.AppSettings;
import profile.GetCurrentProfile;
import profile.ReloadCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;
import app.verification.VerificationRoutesHolder;
import app.verification.ixtaro.IxtaRoVerificationInjector;
import app.verification.ixtaro.IxtaRoVerificationModule;
import app.verification.ixtaro.IxtaRoReducerFactory;
import app.verification.ixtaro.UploadIxtaRoFactory;
import app.verification.ixtaro.UploadExperienceFactory;
import app.verification.ixtaro.UploadSelectedSubcategoriesFactory;
import app.verification.category.FensaRexComponent;
import app.verification.category.FensaRexModule;
import app.verification.category.FensaRexUiStateReducerFactory;
import app.verification.personalinfo.PersonalInfoVerificationCallback;
import app.verification.personalinfo.PersonalInfoVerificationFactory;
import app.verification.personalinfo.PersonalInfoVerificationUiStateReducerFactory;
import app.verification.personalinfo.UploadPersonalInfoFactory;
import app.verification.personalinfo.ValidatePersonalInfoFactory;
import app.verification.photo.LorreVikBinder;
import app.verification.photo.LorreVikReducerFactory;
import app.verification.photo.LorreVikUiStateReducerFactory;
import app.verification.subcategory.SubcategoryVerificationInjector;
import app.verification.subcategory.SubcategoryVerificationModule;
import app.verification.subcategory.SubcategoryVerificationUiStateReducerFactory;
import app.verification2.VerificationUiStateReducer2;
import app.verification2.VerificationViewModel2;
import app.verification2.WeldeDorMembersInjector;
import lorleria.di.LorleRiaComponent;
import lorleria.di.LorleRiaModule;
import lorleria.di.IsContactsChangedFactory;
import lorleria.di.LorleRiaUiStateReducerFactory;
import lorleria.di.UploadContactsFactory;
import lorleria.di.ValidateContactsFactory;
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
import com.zalmefen.verificationImpl.main.presentation.VerificationViewModelMembersInjector;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadIxtaRo;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadExperience;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadSelectedSubcategories;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationUiStateReducer;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationViewModel;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationViewModelMembersInjector;
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexUiStateReducer;
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexViewModel;
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexViewModelMembersInjector;
import com.zalmefen.verificationImpl.pages.contacts.interactors.IsContactsChanged;
import com.zalmefen.verificationImpl.pages.contacts.interactors.UploadContacts;
import com.zalmefen.verificationImpl.pages.contacts.interactors.ValidateContacts;
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaUiStateReducer;
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaViewModel;
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaViewModelMembersInjector;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.UploadPersonalInfo;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.ValidatePersonalInfo;
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationUiStateReducer;
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationViewModel;
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationViewModelMembersInjector;
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikUiStateReducer;
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikViewModel;
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikViewModelMembersInjector;
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationUiStateReducer;
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationViewModel;
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationViewModelMembersInjector;
import com.zalmefen.verificationSimplified.VerificationRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;
import viewmodelbinding.ScreenBinder;
import viewmodelbinding.ScreenStateFactory;
import viewmodelbinding.VerificationUiStateReducer2Factory;

/**
 * Dagger component wiring the verification flow and its page subcomponents.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVerificationComponent {
  // Returns a new, stateless factory on each call. Nothing is shared between factories, so two
  // create calls always yield two independent graphs with separate memoised instances.
  public static VerificationComponent.VerificationComponentFactory factory() {
    return new VerificationComponentFactoryImpl();
  }

  // Holds no fields. Its only job is to validate the arguments and hand them to the component
  // constructor.
  private static final class VerificationComponentFactoryImpl implements VerificationComponent.VerificationComponentFactory {
    @Override
    public VerificationComponent create(VerificationModule verificationModule,
        AppComponent appComponent) {
      // Both arguments go through Preconditions.checkNotNull before any wiring starts, so the
      // component is never built half-initialised from a missing argument.
      Preconditions.checkNotNull(verificationModule);
      Preconditions.checkNotNull(appComponent);
      return new VerificationComponentImpl(verificationModule, appComponent);
    }
  }

  // Owns every parent-level provider. Fields assigned in the constructor are read both by its own
  // inject method and by the inner page classes, which are non-static so they can reach these
  // fields directly.
  private static final class VerificationComponentImpl implements VerificationComponent {
    /**
     * Kept beyond construction because the inject methods call getComposeRouter,
     * getReviewRepository and getResourceManager on it directly at injection time rather than
     * through a provider field.
     */
    private final AppComponent appComponent;

    private final VerificationComponentImpl verificationComponentImpl = this;

    /**
     * Memoised by DoubleCheck, so the reducer built in initialize and the main view model's
     * secondary dependency receive the same holder instance.
     */
    private Provider<VerificationRoutesHolder> verificationServiceV2Provider;

    /**
     * An adapter with no memoisation: each get() asks AppComponent again, so any caching is up to
     * AppComponent.
     */
    private Provider<AppSettings> appSettingsProvider;

    /**
     * Adapter over getResourceManager. Passed to the main reducer and to the FensaRex, LorleRia,
     * IxtaRo and personal-info validation factories.
     */
    private Provider<ResourceProvider> resourceProvider;

    /**
     * Adapter over getDataLocker. It is an input to nearly every verification and page factory, so
     * it must be assigned before any of them is created.
     */
    private Provider<DataLocker> dataLockerProvider;

    /**
     * Feeds only the verification repository factory.
     */
    private Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Memoised for the whole component, so every page subcomponent created from this component
     * works against one repository instance; a new component gives a new repository.
     */
    private Provider<VerificationCacheRepository> verificationRepositoryProvider;

    /**
     * Memoised reducer for the main view model. Repeated inject calls on this component hand out
     * the same reducer.
     */
    private Provider<VerificationUiStateReducer> verificationUiStateReducerProvider;

    /**
     * Memoised; injected only into the main view model.
     */
    private Provider<InitVerification> initVerificationProvider;

    /**
     * Assigned in initialize2, not initialize; read only when an IxtaRo subcomponent is built.
     */
    private Provider<ReloadCurrentProfile> reloadCurrentProfileProvider;

    /**
     * Read by the load-verification factory and by the IxtaRo upload factory.
     */
    private Provider<GetCurrentProfile> getCurrentProfileProvider;

    /**
     * Feeds only the load-verification factory.
     */
    private Provider<GetPersonalInfo> getPersonalInfoProvider;

    /**
     * Assigned in initialize2; passed only to the IxtaRo upload factory.
     */
    private Provider<LocationCallback2> locationCallback2Provider;

    private Provider<ServerUrlResolver> serverUrlResolverProvider;

    /**
     * Feeds only the load-verification factory.
     */
    private Provider<CategoriesLoader> categoriesLoaderProvider;

    private Provider<LoadVerification> loadVerificationProvider;

    /**
     * Memoised and injected into the main view model and into every page view model, so all pages
     * share one instance per component.
     */
    private Provider<UpdateVerification> updateVerificationProvider;

    /**
     * Memoised; injected into the main, personal-info, LorreVik, subcategory and IxtaRo view
     * models.
     */
    private Provider<GetVerification> getVerificationProvider;

    /**
     * Memoised; injected into the main, FensaRex and subcategory view models only.
     */
    private Provider<VerificationChangeSubscription> verificationChangeSubscriptionProvider;

    private Provider<EventHandler> eventHandlerProvider;

    /**
     * Memoised analytics object that every page view model receives, plus VerificationViewModel2
     * through ScreenBinderImpl.
     */
    private Provider<VerificationAnalytics> verificationAnalyticsProvider;

    /**
     * Read only by the personal-info reducer factory.
     */
    private Provider<DateFormatter> dateFormatterProvider;

    private Provider<SavePersonalInfoSimplified> savePersonalInfoSimplifiedProvider;

    private Provider<SavePersonalContacts> savePersonalContactsProvider;

    private Provider<SaveWorkExperience> saveWorkExperienceProvider;

    private Provider<SaveIxtaRo> saveIxtaRoProvider;

    private Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider;

    private Provider<SaveSubcategories> saveSubcategoriesProvider;

    /**
     * Assigned in initialize2 and injected only into the IxtaRo view model.
     */
    private Provider<VerificationRequest> verificationRequestProvider;

    /**
     * Construction is the only place the provider fields are set; page methods and inject assume
     * both initialize steps have completed.
     */
    private VerificationComponentImpl(VerificationModule verificationModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Within initialize the assignment order matters: a factory keeps the provider object it is
      // given, so any provider field still null at the time of a create call would be captured as
      // null.
      initialize(verificationModuleParam, appComponentParam);
      // Sets the last three providers. They are read only when the IxtaRo page is wired or
      // injected, which happens after construction, so their later assignment is harmless.
      initialize2(verificationModuleParam, appComponentParam);
    }

    /**
     * Assigns all parent providers except the three handled by initialize2. Dependencies are
     * assigned before the factories that take them, e.g. repositoryDelegateProvider before the
     * repository, and the repository before the reducer.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VerificationModule verificationModuleParam,
        final AppComponent appComponentParam) {
      // Built from the module alone and memoised; several later factories take it as input.
      this.verificationServiceV2Provider = DoubleCheck.provider(VerificationServiceFactory.create(verificationModuleParam));
      // The three adapters here are created first because the main reducer and the repository
      // factory below take them.
      this.resourceProvider = new ResourceProviderProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Needs repositoryDelegateProvider from the line above; swapping the two lines would hand
      // the factory a null provider.
      this.verificationRepositoryProvider = DoubleCheck.provider(VerificationRepositoryFactory.create(verificationModuleParam, repositoryDelegateProvider));
      // Combines four earlier providers: the routes holder, resources, the data lock and the
      // repository. All four are already assigned at this point.
      this.verificationUiStateReducerProvider = DoubleCheck.provider(VerificationUiStateReducerFactory.create(verificationModuleParam, verificationServiceV2Provider, resourceProvider, dataLockerProvider, verificationRepositoryProvider));
      // Takes the shared repository and the data lock; the same pair feeds the update and get
      // interactors below.
      this.initVerificationProvider = DoubleCheck.provider(InitVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider));
      this.getCurrentProfileProvider = new GetCurrentProfileProvider(appComponentParam);
      this.getPersonalInfoProvider = new GetPersonalInfoProvider(appComponentParam);
      this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponentParam);
      this.categoriesLoaderProvider = new CategoriesLoaderProvider(appComponentParam);
      // Takes six providers besides the module; the four adapters just above are assigned first
      // for that reason.
      this.loadVerificationProvider = DoubleCheck.provider(LoadVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider, getCurrentProfileProvider, getPersonalInfoProvider, serverUrlResolverProvider, categoriesLoaderProvider));
      this.updateVerificationProvider = DoubleCheck.provider(UpdateVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider));
      this.getVerificationProvider = DoubleCheck.provider(GetVerificationFactory.create(verificationModuleParam, verificationRepositoryProvider, dataLockerProvider));
      // Takes only the repository, with no data lock.
      this.verificationChangeSubscriptionProvider = DoubleCheck.provider(VerificationChangeSubscriptionFactory.create(verificationModuleParam, verificationRepositoryProvider));
      this.eventHandlerProvider = new EventHandlerProvider(appComponentParam);
      // Wraps the event handler adapter; the resulting analytics object is memoised for the
      // component.
      this.verificationAnalyticsProvider = DoubleCheck.provider(VerificationInteractorFactory.create(verificationModuleParam, eventHandlerProvider));
      // Adapter over getUrlSettings, returned as a DateFormatter.
      this.dateFormatterProvider = new DateFormatterProvider(appComponentParam);
      // The save adapters below are not memoised; they are only inputs to page-level upload
      // factories, each of which is memoised per page subcomponent.
      this.savePersonalInfoSimplifiedProvider = new SavePersonalInfoSimplifiedProvider(appComponentParam);
      this.savePersonalContactsProvider = new SavePersonalContactsProvider(appComponentParam);
      this.saveWorkExperienceProvider = new SaveWorkExperienceProvider(appComponentParam);
      // Read only by the IxtaRo upload factory.
      this.saveIxtaRoProvider = new SaveIxtaRoProvider(appComponentParam);
      // Adapter over getRatingsApi; read only by the IxtaRo upload factory.
      this.updateCurrentProfileCacheProvider = new UpdateCurrentProfileCacheProvider(appComponentParam);
      this.saveSubcategoriesProvider = new SaveSubcategoriesProvider(appComponentParam);
      // Read by two IxtaRo factories: the selected-subcategories upload and the about-myself
      // upload.
      this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    }

    /**
     * Assigns the remaining three providers. None of them feeds another parent provider, so
     * running after initialize is enough.
     */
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
      this.verificationRequestProvider = DoubleCheck.provider(VerificationRequestFactory.create(verificationModuleParam));
    }

    /**
     * Fills every injected member of the main view model and returns the same instance. Values
     * from provider fields come through get(). The compose router, verification helper and
     * resource manager are fetched from AppComponent on each call and passed through
     * Preconditions.checkNotNullFromComponent.
     */
    private VerificationViewModel injectVerificationViewModel(
        VerificationViewModel instance) {
      // The compose router is fetched from AppComponent on every injection, with no memoisation
      // here; checkNotNullFromComponent throws NullPointerException if the getter returns null.
      VerificationViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
      // Because the provider is memoised, injecting two view models through one component gives
      // both the same reducer.
      VerificationViewModelMembersInjector.injectUiStateReducer(instance, verificationUiStateReducerProvider.get());
      VerificationViewModelMembersInjector.injectInitVerification(instance, initVerificationProvider.get());
      // Same memoised holder that was passed to the main reducer in initialize.
      VerificationViewModelMembersInjector.injectSecondaryDependency(instance, verificationServiceV2Provider.get());
      VerificationViewModelMembersInjector.injectLoadVerification(instance, loadVerificationProvider.get());
      VerificationViewModelMembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
      VerificationViewModelMembersInjector.injectGetVerification(instance, getVerificationProvider.get());
      VerificationViewModelMembersInjector.injectChangeSubscription(instance, verificationChangeSubscriptionProvider.get());
      // The helper dependency is whatever getReviewRepository returns.
      VerificationViewModelMembersInjector.injectHelperDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getReviewRepository()));
      VerificationViewModelMembersInjector.injectSupportDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
      // The same object is returned, not a copy; inject ignores the result.
      return instance;
    }

    /**
     * Each call builds a new FensaRexComponentImpl, so its page reducer is fresh per call while
     * the parent-level providers it reads stay shared.
     */
    @Override
    public FensaRexComponent plus(
        final FensaRexModule fensaRexModule) {
      // Each subcomponent factory method passes its module through Preconditions.checkNotNull
      // before building. The module is used only inside the subcomponent's initialize.
      Preconditions.checkNotNull(fensaRexModule);
      return new FensaRexComponentImpl(fensaRexModule);
    }

    /**
     * Each call builds a new LorleRiaComponentImpl with its own four page providers.
     */
    @Override
    public LorleRiaComponent plus(
        final LorleRiaModule lorleRiaModule) {
      Preconditions.checkNotNull(lorleRiaModule);
      return new LorleRiaComponentImpl(lorleRiaModule);
    }

    /**
     * Each call builds a new ScreenBinderImpl whose reducer comes only from the given
     * ScreenStateFactory.
     */
    @Override
    public ScreenBinder plus(final ScreenStateFactory screenStateFactory) {
      Preconditions.checkNotNull(screenStateFactory);
      return new ScreenBinderImpl(screenStateFactory);
    }

    /**
     * Each call builds a new PersonalInfoVerificationCallbackImpl with its own reducer, upload and
     * validation providers.
     */
    @Override
    public PersonalInfoVerificationCallback personalInfoComponent(
        final PersonalInfoVerificationFactory personalInfoVerificationFactory) {
      Preconditions.checkNotNull(personalInfoVerificationFactory);
      return new PersonalInfoVerificationCallbackImpl(personalInfoVerificationFactory);
    }

    /**
     * Each call builds a new SubcategoryVerificationInjectorImpl with its own reducer provider.
     */
    @Override
    public SubcategoryVerificationInjector subcomponent(
        final SubcategoryVerificationModule subcategoryVerificationModule) {
      Preconditions.checkNotNull(subcategoryVerificationModule);
      return new SubcategoryVerificationInjectorImpl(subcategoryVerificationModule);
    }

    /**
     * Each call builds a new LorreVikBinderImpl with its own reducer provider.
     */
    @Override
    public LorreVikBinder lorreVikComponent(
        final LorreVikReducerFactory lorreVikReducerFactory) {
      Preconditions.checkNotNull(lorreVikReducerFactory);
      return new LorreVikBinderImpl(lorreVikReducerFactory);
    }

    /**
     * Each call builds a new IxtaRoVerificationInjectorImpl; its factories also read the three
     * providers set by initialize2.
     */
    @Override
    public IxtaRoVerificationInjector plus(
        final IxtaRoVerificationModule ixtaRoVerificationModule) {
      Preconditions.checkNotNull(ixtaRoVerificationModule);
      return new IxtaRoVerificationInjectorImpl(ixtaRoVerificationModule);
    }

    /**
     * Fills the given view model in place; the view model must already be constructed by the
     * caller.
     */
    @Override
    public void inject(VerificationViewModel verificationViewModel) {
      injectVerificationViewModel(verificationViewModel);
    }

    /**
     * The adapters that follow share one shape: they keep the AppComponent reference and call a
     * single getter on each get(), with no caching.
     */
    private static final class AppSettingsProvider implements Provider<AppSettings> {
      private final AppComponent appComponent;

      AppSettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppSettings get() {
        // A null from getAppSettings surfaces only when get() is called, not when the component is
        // created.
        return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      }
    }

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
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

    private static final class ReloadCurrentProfileProvider implements Provider<ReloadCurrentProfile> {
      private final AppComponent appComponent;

      ReloadCurrentProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ReloadCurrentProfile get() {
        // The ReloadCurrentProfile handed out here is the object returned by getRatingsFormatter.
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsFormatter());
      }
    }

    private static final class GetCurrentProfileProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      GetCurrentProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        // The GetCurrentProfile handed out here is the object returned by getRatingsCache.
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    private static final class GetPersonalInfoProvider implements Provider<GetPersonalInfo> {
      private final AppComponent appComponent;

      GetPersonalInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetPersonalInfo get() {
        // Null from getPersonalInfo throws at get() time.
        return Preconditions.checkNotNullFromComponent(appComponent.getPersonalInfo());
      }
    }

    private static final class LocationCallback2Provider implements Provider<LocationCallback2> {
      private final AppComponent appComponent;

      LocationCallback2Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationCallback2 get() {
        // The LocationCallback2 handed out here is the object returned by getDeliveryRepository.
        return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryRepository());
      }
    }

    private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
      private final AppComponent appComponent;

      ServerUrlResolverProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerUrlResolver get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
      }
    }

    private static final class CategoriesLoaderProvider implements Provider<CategoriesLoader> {
      private final AppComponent appComponent;

      CategoriesLoaderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        // The CategoriesLoader handed out here is the object returned by getCategoryService.
        return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
      }
    }

    private static final class EventHandlerProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      EventHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // The EventHandler handed out here is the object returned by getDealRepository.
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class DateFormatterProvider implements Provider<DateFormatter> {
      private final AppComponent appComponent;

      DateFormatterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DateFormatter get() {
        // The DateFormatter handed out here is the object returned by getUrlSettings.
        return Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
      }
    }

    private static final class SavePersonalInfoSimplifiedProvider implements Provider<SavePersonalInfoSimplified> {
      private final AppComponent appComponent;

      SavePersonalInfoSimplifiedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SavePersonalInfoSimplified get() {
        // Called each time the upload factory's provider asks for a value; no instance is held
        // here.
        return Preconditions.checkNotNullFromComponent(appComponent.savePersonalInfoSimplified());
      }
    }

    private static final class SavePersonalContactsProvider implements Provider<SavePersonalContacts> {
      private final AppComponent appComponent;

      SavePersonalContactsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SavePersonalContacts get() {
        return Preconditions.checkNotNullFromComponent(appComponent.savePersonalContacts());
      }
    }

    /**
     * Used only by the IxtaRo experience upload factory.
     */
    private static final class SaveWorkExperienceProvider implements Provider<SaveWorkExperience> {
      private final AppComponent appComponent;

      SaveWorkExperienceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveWorkExperience get() {
        return Preconditions.checkNotNullFromComponent(appComponent.saveWorkExperience());
      }
    }

    private static final class SaveIxtaRoProvider implements Provider<SaveIxtaRo> {
      private final AppComponent appComponent;

      SaveIxtaRoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveIxtaRo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.saveIxtaRo());
      }
    }

    private static final class UpdateCurrentProfileCacheProvider implements Provider<UpdateCurrentProfileCache> {
      private final AppComponent appComponent;

      UpdateCurrentProfileCacheProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpdateCurrentProfileCache get() {
        // The UpdateCurrentProfileCache handed out here is the object returned by getRatingsApi.
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsApi());
      }
    }

    /**
     * Used only by the IxtaRo selected-subcategories upload factory.
     */
    private static final class SaveSubcategoriesProvider implements Provider<SaveSubcategories> {
      private final AppComponent appComponent;

      SaveSubcategoriesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveSubcategories get() {
        return Preconditions.checkNotNullFromComponent(appComponent.saveSubcategories());
      }
    }

    /**
     * Non-static so it can read the parent's dataLocker, repository, resource, analytics, update
     * and change-subscription providers.
     */
    private final class FensaRexComponentImpl implements FensaRexComponent {
      private final FensaRexComponentImpl fensaRexComponentImpl = this;

      /**
       * Memoised per FensaRexComponentImpl instance, so the reducer is shared only by view models
       * injected through the same subcomponent.
       */
      private Provider<FensaRexUiStateReducer> uiStateReducerProvider;

      /**
       * The module is used only here; no reference to it is kept afterwards.
       */
      FensaRexComponentImpl(FensaRexModule fensaRexModuleParam) {
        initialize(fensaRexModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final FensaRexModule fensaRexModuleParam) {
        // Takes the parent's data lock, shared repository and resources, so the page reducer sees
        // the same repository as the main flow.
        this.uiStateReducerProvider = DoubleCheck.provider(FensaRexUiStateReducerFactory.create(fensaRexModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
      }

      /**
       * Fills five members: the router from AppComponent, the page reducer, and three memoised
       * parent instances.
       */
      private FensaRexViewModel injectFensaRexViewModel(
          FensaRexViewModel instance) {
        FensaRexViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
        FensaRexViewModelMembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        FensaRexViewModelMembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        FensaRexViewModelMembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        // Same change-subscription instance the main view model receives, since it is memoised at
        // parent level.
        FensaRexViewModelMembersInjector.injectChangeSubscription(instance, verificationChangeSubscriptionProvider.get());
        return instance;
      }

      /**
       * Fills in place; the return value of the helper is dropped.
       */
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

      /**
       * Memoised per subcomponent; a second plus call yields a second reducer.
       */
      private Provider<LorleRiaUiStateReducer> uiStateReducerProvider;

      private Provider<ValidateContacts> validateContactsProvider;

      private Provider<UploadContacts> uploadContactsProvider;

      /**
       * Built from the lock and repository only, without resources or save operations.
       */
      private Provider<IsContactsChanged> isContactsChangedProvider;

      /**
       * The module is consumed by initialize and not stored.
       */
      LorleRiaComponentImpl(LorleRiaModule lorleRiaModuleParam) {
        initialize(lorleRiaModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final LorleRiaModule lorleRiaModuleParam) {
        // The reducer and the validator take the same three parent providers; the upload swaps
        // resources for the save-contacts adapter.
        this.uiStateReducerProvider = DoubleCheck.provider(LorleRiaUiStateReducerFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
        this.validateContactsProvider = DoubleCheck.provider(ValidateContactsFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
        // Every UploadContacts from this subcomponent wraps the same save-contacts adapter, which
        // still calls AppComponent on each get().
        this.uploadContactsProvider = DoubleCheck.provider(UploadContactsFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider, savePersonalContactsProvider));
        this.isContactsChangedProvider = DoubleCheck.provider(IsContactsChangedFactory.create(lorleRiaModuleParam, dataLockerProvider, verificationRepositoryProvider));
      }

      /**
       * Eight members are filled here, more than any other page besides IxtaRo. The
       * contacts-changed check is injected last.
       */
      private LorleRiaViewModel injectLorleRiaViewModel(
          LorleRiaViewModel instance) {
        // Router fetched fresh on each injection; null from AppComponent throws here.
        LorleRiaViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
        LorleRiaViewModelMembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        // The analytics instance is memoised at parent level, so every page view model receives
        // the same one.
        LorleRiaViewModelMembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        LorleRiaViewModelMembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        LorleRiaViewModelMembersInjector.injectValidateContacts(instance, validateContactsProvider.get());
        LorleRiaViewModelMembersInjector.injectUploadContacts(instance, uploadContactsProvider.get());
        // Read straight from getResourceManager, the same getter resourceProvider calls.
        LorleRiaViewModelMembersInjector.injectSupportDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
        LorleRiaViewModelMembersInjector.injectIsContactsChanged(instance, isContactsChangedProvider.get());
        return instance;
      }

      /**
       * Returns nothing; the view model passed in is filled in place.
       */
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

      /**
       * The only provider in this subcomponent; memoised per ScreenBinderImpl.
       */
      private Provider<VerificationUiStateReducer2> verificationUiStateReducer2Provider;

      ScreenBinderImpl(ScreenStateFactory screenStateFactoryParam) {
        initialize(screenStateFactoryParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScreenStateFactory screenStateFactoryParam) {
        // Built from the screen state factory alone, without the data lock, repository or
        // resources.
        this.verificationUiStateReducer2Provider = DoubleCheck.provider(VerificationUiStateReducer2Factory.create(screenStateFactoryParam));
      }

      /**
       * Fills three members: the router, the reducer2 instance and the parent analytics object.
       */
      private VerificationViewModel2 injectVerificationViewModel2(
          VerificationViewModel2 instance) {
        WeldeDorMembersInjector.injectComposeContext(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
        // The member injector called injectRouter receives the reducer2 instance, not a router.
        WeldeDorMembersInjector.injectRouter(instance, verificationUiStateReducer2Provider.get());
        WeldeDorMembersInjector.injectVerificationInteractor(instance, verificationAnalyticsProvider.get());
        return instance;
      }

      /**
       * Fills the given VerificationViewModel2 in place.
       */
      @Override
      public void bind(VerificationViewModel2 verificationViewModel2) {
        injectVerificationViewModel2(verificationViewModel2);
      }
    }

    private final class PersonalInfoVerificationCallbackImpl implements PersonalInfoVerificationCallback {
      private final PersonalInfoVerificationCallbackImpl personalInfoVerificationCallbackImpl = this;

      /**
       * Memoised per callback instance; it alone of the page reducers takes the date formatter.
       */
      private Provider<PersonalInfoVerificationUiStateReducer> uiStateReducerProvider;

      private Provider<UploadPersonalInfo> uploadPersonalInfoProvider;

      private Provider<ValidatePersonalInfo> validatePersonalInfoProvider;

      /**
       * The factory argument plays the module role for all three page providers and is not kept.
       */
      PersonalInfoVerificationCallbackImpl(
          PersonalInfoVerificationFactory personalInfoVerificationFactoryParam) {
        initialize(personalInfoVerificationFactoryParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final PersonalInfoVerificationFactory personalInfoVerificationFactoryParam) {
        // Takes the lock before the repository, then the date formatter adapter, its only
        // consumer.
        this.uiStateReducerProvider = DoubleCheck.provider(PersonalInfoVerificationUiStateReducerFactory.create(personalInfoVerificationFactoryParam, dataLockerProvider, verificationRepositoryProvider, dateFormatterProvider));
        // The upload gets the repository before the lock, the reverse of the order in the contacts
        // and IxtaRo factories. The arguments must follow each factory's own parameter order.
        this.uploadPersonalInfoProvider = DoubleCheck.provider(UploadPersonalInfoFactory.create(personalInfoVerificationFactoryParam, verificationRepositoryProvider, dataLockerProvider, savePersonalInfoSimplifiedProvider));
        // Takes the repository, then the lock, then resources for validation.
        this.validatePersonalInfoProvider = DoubleCheck.provider(ValidatePersonalInfoFactory.create(personalInfoVerificationFactoryParam, verificationRepositoryProvider, dataLockerProvider, resourceProvider));
      }

      /**
       * Fills eight members; upload, validation and reducer come from this callback, the rest from
       * the parent or AppComponent.
       */
      private PersonalInfoVerificationViewModel injectPersonalInfoVerificationViewModel(
          PersonalInfoVerificationViewModel instance) {
        PersonalInfoVerificationViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
        PersonalInfoVerificationViewModelMembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        PersonalInfoVerificationViewModelMembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        PersonalInfoVerificationViewModelMembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        PersonalInfoVerificationViewModelMembersInjector.injectUploadPersonalInfo(instance, uploadPersonalInfoProvider.get());
        PersonalInfoVerificationViewModelMembersInjector.injectValidatePersonalInfo(instance, validatePersonalInfoProvider.get());
        PersonalInfoVerificationViewModelMembersInjector.injectSupportDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
        // Injected last; the same memoised instance the main view model holds.
        PersonalInfoVerificationViewModelMembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        return instance;
      }

      /**
       * Entry point for this page: fills the view model passed in, returning nothing.
       */
      @Override
      public void accept(PersonalInfoVerificationViewModel personalInfoVerificationViewModel) {
        injectPersonalInfoVerificationViewModel(personalInfoVerificationViewModel);
      }
    }

    private final class LorreVikBinderImpl implements LorreVikBinder {
      private final LorreVikBinderImpl lorreVikBinderImpl = this;

      /**
       * Memoised per binder; the other members come from the parent.
       */
      private Provider<LorreVikUiStateReducer> uiStateReducerProvider;

      LorreVikBinderImpl(
          LorreVikReducerFactory lorreVikReducerFactoryParam) {
        // The reducer factory argument is consumed here and not stored.
        initialize(lorreVikReducerFactoryParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final LorreVikReducerFactory lorreVikReducerFactoryParam) {
        // Needs only the data lock and shared repository.
        this.uiStateReducerProvider = DoubleCheck.provider(LorreVikUiStateReducerFactory.create(lorreVikReducerFactoryParam, dataLockerProvider, verificationRepositoryProvider));
      }

      /**
       * Fills five members, without resources or change subscription.
       */
      private LorreVikViewModel injectLorreVikViewModel(
          LorreVikViewModel instance) {
        LorreVikViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
        LorreVikViewModelMembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        LorreVikViewModelMembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        LorreVikViewModelMembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        LorreVikViewModelMembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        return instance;
      }

      /**
       * Fills the given view model in place.
       */
      @Override
      public void bind(LorreVikViewModel lorreVikViewModel) {
        injectLorreVikViewModel(lorreVikViewModel);
      }
    }

    private final class SubcategoryVerificationInjectorImpl implements SubcategoryVerificationInjector {
      private final SubcategoryVerificationInjectorImpl subcategoryVerificationInjectorImpl = this;

      /**
       * Memoised per injector instance.
       */
      private Provider<SubcategoryVerificationUiStateReducer> uiStateReducerProvider;

      SubcategoryVerificationInjectorImpl(
          SubcategoryVerificationModule subcategoryVerificationModuleParam) {
        initialize(subcategoryVerificationModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final SubcategoryVerificationModule subcategoryVerificationModuleParam) {
        // Like the LorreVik reducer, takes only the lock and shared repository.
        this.uiStateReducerProvider = DoubleCheck.provider(SubcategoryVerificationUiStateReducerFactory.create(subcategoryVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider));
      }

      /**
       * Fills six members, including the change subscription, which FensaRex and the main view
       * model also receive.
       */
      private SubcategoryVerificationViewModel injectSubcategoryVerificationViewModel(
          SubcategoryVerificationViewModel instance) {
        SubcategoryVerificationViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
        SubcategoryVerificationViewModelMembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        SubcategoryVerificationViewModelMembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        SubcategoryVerificationViewModelMembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        SubcategoryVerificationViewModelMembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        SubcategoryVerificationViewModelMembersInjector.injectChangeSubscription(instance, verificationChangeSubscriptionProvider.get());
        return instance;
      }

      /**
       * Fills the given view model in place.
       */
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

      /**
       * Memoised per injector; built from the lock, repository and resources.
       */
      private Provider<IxtaRoVerificationUiStateReducer> uiStateReducerProvider;

      /**
       * Wraps the save-work-experience adapter; memoised per injector.
       */
      private Provider<UploadExperience> uploadExperienceProvider;

      /**
       * Feeds uploadIxtaRoProvider as well as being a page provider in its own right.
       */
      private Provider<UploadSelectedSubcategories> uploadSelectedSubcategoriesProvider;

      /**
       * Holds the nine-input upload, the widest provider in this component.
       */
      private Provider<UploadIxtaRo> uploadIxtaRoProvider;

      /**
       * The module is consumed by initialize and not stored.
       */
      IxtaRoVerificationInjectorImpl(
          IxtaRoVerificationModule ixtaRoVerificationModuleParam) {
        initialize(ixtaRoVerificationModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final IxtaRoVerificationModule ixtaRoVerificationModuleParam) {
        // Assigned first; nothing else in this page depends on it.
        this.uiStateReducerProvider = DoubleCheck.provider(IxtaRoReducerFactory.create(ixtaRoVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider, resourceProvider));
        // Takes the lock and repository first, then the save-experience adapter.
        this.uploadExperienceProvider = DoubleCheck.provider(UploadExperienceFactory.create(ixtaRoVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider, saveWorkExperienceProvider));
        // Six inputs besides the module: lock, repository, save-subcategories, app settings and
        // reload-profile, the last set by the parent's initialize2. It must be assigned before the
        // next line, which captures it.
        this.uploadSelectedSubcategoriesProvider = DoubleCheck.provider(UploadSelectedSubcategoriesFactory.create(ixtaRoVerificationModuleParam, dataLockerProvider, verificationRepositoryProvider, saveSubcategoriesProvider, appSettingsProvider, reloadCurrentProfileProvider));
        // Nine inputs. The save adapter comes before the lock here, unlike the lines above; each
        // argument must match its factory's own parameter order.
        // uploadSelectedSubcategoriesProvider is the memoised provider from the line above, so
        // both injectors share one instance.
        this.uploadIxtaRoProvider = DoubleCheck.provider(UploadIxtaRoFactory.create(ixtaRoVerificationModuleParam, saveIxtaRoProvider, dataLockerProvider, verificationRepositoryProvider, updateCurrentProfileCacheProvider, uploadSelectedSubcategoriesProvider, getCurrentProfileProvider, appSettingsProvider, locationCallback2Provider));
      }

      /**
       * Fills nine members; verificationRequest comes from the parent provider assigned in
       * initialize2.
       */
      private IxtaRoVerificationViewModel injectIxtaRoVerificationViewModel(
          IxtaRoVerificationViewModel instance) {
        IxtaRoVerificationViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
        IxtaRoVerificationViewModelMembersInjector.injectUiStateReducer(instance, uiStateReducerProvider.get());
        IxtaRoVerificationViewModelMembersInjector.injectVerificationDependency(instance, verificationAnalyticsProvider.get());
        IxtaRoVerificationViewModelMembersInjector.injectUpdateVerification(instance, updateVerificationProvider.get());
        IxtaRoVerificationViewModelMembersInjector.injectUploadExperience(instance, uploadExperienceProvider.get());
        // The upload object holds the memoised selected-subcategories uploader inside it rather
        // than having it injected separately.
        IxtaRoVerificationViewModelMembersInjector.injectUploadIxtaRo(instance, uploadIxtaRoProvider.get());
        IxtaRoVerificationViewModelMembersInjector.injectVerificationRequest(instance, verificationRequestProvider.get());
        IxtaRoVerificationViewModelMembersInjector.injectGetVerification(instance, getVerificationProvider.get());
        IxtaRoVerificationViewModelMembersInjector.injectSupportDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
        return instance;
      }

      /**
       * Fills the given view model in place.
       */
      @Override
      public void inject(IxtaRoVerificationViewModel ixtaRoVerificationViewModel) {
        injectIxtaRoVerificationViewModel(ixtaRoVerificationViewModel);
      }
    }
  }
}
