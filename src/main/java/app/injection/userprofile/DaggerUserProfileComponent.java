/*
 * Assembles the user profile dependency graph from an AppComponent and a UserProfileModule and
 * exposes two results: the UserProfilePresenterFactory through getPresenter, and the
 * UserProfileController set on a UserProfileFragment through inject. Construction only wires
 * providers. App-level objects are reached through small adapter providers that call one
 * AppComponent getter on each get(), while module-built objects come from factories such as
 * GetProfileFactory, each wrapped by c_2.b. Nothing is obtained from the app component until a
 * get() is called. The two wiring methods must run in their current order, because the second
 * reads fields the first assigns.
 */
package app.injection.userprofile;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.executors.GetCertificates;
import com.zalmefen.network.interactors.galleries.GetGalleries;
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer;
import com.zalmefen.network.interactors.reviews.GetRandomReview;
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa;
import com.zalmefen.network.interactors.tasks.GetCategories;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import com.zalmefen.network.interactors.users.GetLastActivity;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.userProfileImpl.android.UserProfileFragment;
import com.zalmefen.userProfileImpl.android.UserProfileFragmentMembersInjector;
import com.zalmefen.userProfileImpl.domain.interactors.GetCanOfferTaskOrDraneZaState;
import com.zalmefen.userProfileImpl.domain.interactors.GetGallery;
import com.zalmefen.userProfileImpl.domain.interactors.GetProfile;
import com.zalmefen.userProfileImpl.domain.interactors.InitUserProfile;
import com.zalmefen.userProfileImpl.domain.interactors.SendOffer;
import com.zalmefen.userProfileImpl.domain.interactors.UserProfileReducer;
import com.zalmefen.userProfileImpl.presentation.UserProfileAnalytics;
import com.zalmefen.userProfileImpl.presentation.UserProfileController;
import com.zalmefen.userProfileImpl.presentation.UserProfilePresenterFactory;
import analytics.core.EventHandler;
import app.repository.UserProfileRepository;
import app.resources.ResourceProvider;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.c_2;
import featuring.FeaturingManager;
import formatting.DateFormatter;
import zalbeRen.ZalbeRenInfo;

public final class DaggerUserProfileComponent {

  /**
   * Callers obtain the factory here and call create with an AppComponent and a UserProfileModule
   * to get a component instance.
   */
  public static UserProfileComponent.UserProfileComponentFactory createFactory() {
    return new DaggerUserProfileComponent.ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements UserProfileComponent.UserProfileComponentFactory {
    @Override
    public UserProfileComponent create(AppComponent appComponent,
        UserProfileModule userProfileModule) {
      // Both arguments go through Preconditions.b before the component is built. The constructor
      // takes the module first and the app component second, the reverse of create's order.
      Preconditions.b(appComponent);
      Preconditions.b(userProfileModule);
      return new UserProfileComponentImpl(userProfileModule, appComponent);
    }
  }

  // Builds the user profile graph from the app component and the module.
  private static final class UserProfileComponentImpl implements UserProfileComponent {
    private final DaggerUserProfileComponent.UserProfileComponentImpl self = this;

    /**
     * Shared by seven module factories: InitUserProfile, GetProfile, GetGallery, GetCertificates,
     * the reducer, SendOffer and the can-offer state.
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<GetCachedProfile> cachedProfileProvider;

    /**
     * Holds the ZalbeRenInfo from the module's getInitInfo, not a repository; InitUserProfile,
     * SendOffer and the controller read it.
     */
    Provider<ZalbeRenInfo> profileRepositoryProvider;

    Provider<ServerUrlResolver> serverUrlProvider;

    /**
     * Its only consumer is UserProfileRepositoryFactory, through connectionStateProvider.
     */
    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Supplies the UserProfileRepository that UserProfileRepositoryFactory builds from the module
     * and the repository delegate; the name does not describe its type. Six factories take it.
     */
    Provider<UserProfileRepository> connectionStateProvider;

    Provider<GetLastActivity> lastActivityProvider;

    Provider<GetRandomReview> randomReviewProvider;

    Provider<GetGalleries> galleriesProvider;

    Provider<GetCategories> categoriesProvider;

    Provider<GetCertificates> certificatesProvider;

    /**
     * FeaturingManager from the app component's getFeatureFlags; InitUserProfile and the reducer
     * consume it.
     */
    Provider<FeaturingManager> settingsProvider;

    Provider<CanOfferTaskOrDraneZa> canOfferProvider;

    Provider<InitUserProfile> initUserProfileProvider;

    Provider<GetProfile> getProfileProvider;

    Provider<GetGallery> getGalleryProvider;

    /**
     * The userProfileImpl GetCertificates, distinct from the network GetCertificates held in
     * certificatesProvider.
     */
    Provider<com.zalmefen.userProfileImpl.domain.interactors.GetCertificates> getCertificatesProvider;

    /**
     * The controller and the presenter factory are both built around this same reducer provider.
     */
    Provider<UserProfileReducer> userProfileReducerProvider;

    /**
     * ResourceProvider from getResourceManager, used by the controller and the presenter factory.
     */
    Provider<ResourceProvider> statusProvider;

    /**
     * EventHandler from the app component's getDealRepository; only the analytics factory reads
     * it.
     */
    Provider<EventHandler> configProvider;

    Provider<UserProfileController> userProfileControllerProvider;

    /**
     * DateFormatter from getUrlSettings, read only by the presenter factory.
     */
    Provider<DateFormatter> featureApiProvider;

    /**
     * UserProfilePresenterFactory built by PresentationFactory and returned by getPresenter.
     */
    Provider<UserProfilePresenterFactory> presenterProvider;

    Provider<GetCanOfferTaskOrDraneZaState> canOfferStateProvider;

    Provider<SendOffer> sendOfferProvider;

    Provider<SendJobOffer> sendJobOfferProvider;

    /**
     * UserProfileAnalytics built by PresenterFactory; it is an input to the controller.
     */
    Provider<UserProfileAnalytics> presentationProvider;

    /**
     * BaseControllerDependencies from the app component, passed to the controller.
     */
    Provider<BaseControllerDependencies> controllerProvider;

    /**
     * CachedThreadPoolDispatcher from the app component's getOsInfo, passed to the controller.
     */
    Provider<CachedThreadPoolDispatcher> osProvider;

    UserProfileComponentImpl(UserProfileModule userProfileModuleParam,
        AppComponent appComponentParam) {
      // wireFirstProviders must come first. wireSecondProviders reads dataLockerProvider,
      // connectionStateProvider, osProvider and other fields that only the first method assigns,
      // and would otherwise hand null providers to the factories.
      wireFirstProviders(userProfileModuleParam, appComponentParam);
      wireSecondProviders(userProfileModuleParam, appComponentParam);
    }

    private void wireFirstProviders(UserProfileModule userProfileModuleParam,
        AppComponent appComponentParam) {
      // The adapter providers only store the app component here; none of its getters is called
      // until a get().
      this.osProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.OsProvider(appComponentParam);
      this.controllerProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.ControllerProvider(appComponentParam);
      this.dataLockerProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.DataLockerProvider(appComponentParam);
      this.cachedProfileProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.CachedProfileProvider(appComponentParam);
      // Module-built bindings are wrapped by c_2.b, while the app-component adapters are used
      // unwrapped.
      this.profileRepositoryProvider = c_2.b(ProfileRepositoryFactory.create(userProfileModuleParam));
      this.serverUrlProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.ServerUrlResolverProvider(appComponentParam);
      this.repositoryDelegateProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.RepositoryDelegateProvider(appComponentParam);
      // repositoryDelegateProvider must already be assigned on the previous line, because create
      // receives the field's value at this moment; assigning it later would pass null here.
      this.connectionStateProvider = c_2.b(UserProfileRepositoryFactory.create(userProfileModuleParam, repositoryDelegateProvider));
      this.lastActivityProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.LastActivityProvider(appComponentParam);
      this.randomReviewProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.RandomReviewProvider(appComponentParam);
      this.galleriesProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.GalleriesProvider(appComponentParam);
      this.categoriesProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.CategoriesProvider(appComponentParam);
      this.certificatesProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.CertificatesProvider(appComponentParam);
      this.settingsProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.SettingsProvider(appComponentParam);
      this.canOfferProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.CanOfferProvider(appComponentParam);
      // Built only after all twelve of its input providers are assigned. For example, moving this
      // above the canOfferProvider line would pass null for canOffer.
      this.initUserProfileProvider = c_2.b(InitUserProfileFactory.create(userProfileModuleParam, dataLockerProvider, cachedProfileProvider, profileRepositoryProvider, serverUrlProvider, connectionStateProvider, lastActivityProvider, randomReviewProvider, galleriesProvider, categoriesProvider, certificatesProvider, settingsProvider, canOfferProvider));
      this.getProfileProvider = c_2.b(GetProfileFactory.create(userProfileModuleParam, dataLockerProvider, connectionStateProvider));
      this.getGalleryProvider = c_2.b(GetGalleryFactory.create(userProfileModuleParam, dataLockerProvider, connectionStateProvider));
      this.getCertificatesProvider = c_2.b(GetCertificatesFactory.create(userProfileModuleParam, dataLockerProvider, connectionStateProvider));
      this.userProfileReducerProvider = c_2.b(UserProfileReducerFactory.create(userProfileModuleParam, dataLockerProvider, connectionStateProvider, settingsProvider));
      this.statusProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.StatusProvider(appComponentParam);
      this.configProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.ConfigProvider(appComponentParam);
      // Despite the names, PresenterFactory yields the UserProfileAnalytics stored in
      // presentationProvider, fed from the EventHandler adapter.
      this.presentationProvider = c_2.b(PresenterFactory.create(userProfileModuleParam, configProvider));
      this.sendJobOfferProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.SendJobOfferProvider(appComponentParam);
      // SendOffer needs sendJobOfferProvider from the line above, plus the ZalbeRenInfo and
      // DataLocker providers.
      this.sendOfferProvider = c_2.b(SendOfferFactory.create(userProfileModuleParam, sendJobOfferProvider, profileRepositoryProvider, dataLockerProvider));
    }

    private void wireSecondProviders(UserProfileModule userProfileModuleParam,
        AppComponent appComponentParam) {
      // Receives the very same DataLocker and UserProfileRepository provider objects as GetProfile
      // and GetGallery.
      this.canOfferStateProvider = c_2.b(CanOfferStateFactory.create(userProfileModuleParam, dataLockerProvider, connectionStateProvider));
      // The controller takes thirteen providers. canOfferStateProvider is assigned on the previous
      // line and every other input comes from wireFirstProviders, so this line must stay after
      // both.
      this.userProfileControllerProvider = c_2.b(UserProfileControllerFactory.create(userProfileModuleParam, osProvider, controllerProvider, initUserProfileProvider, getProfileProvider, getGalleryProvider, getCertificatesProvider, serverUrlProvider, userProfileReducerProvider, statusProvider, presentationProvider, sendOfferProvider, profileRepositoryProvider, canOfferStateProvider));
      this.featureApiProvider = new DaggerUserProfileComponent.UserProfileComponentImpl.FeatureApiProvider(appComponentParam);
      // featureApiProvider is assigned just before this line; otherwise PresentationFactory.create
      // would receive null for it, alongside the reducer, resource and URL providers.
      this.presenterProvider = c_2.b(PresentationFactory.create(userProfileModuleParam, userProfileReducerProvider, featureApiProvider, statusProvider, serverUrlProvider));
    }

    private UserProfileFragment injectFragment(UserProfileFragment userProfileFragment) {
      // The controller is obtained at injection time, not when the component is built, since the
      // constructor only wires providers.
      UserProfileFragmentMembersInjector.injectController(userProfileFragment, userProfileControllerProvider.get());
      return userProfileFragment;
    }

    @Override
    public UserProfilePresenterFactory getPresenter() {
      // Served from presenterProvider, which PresentationFactory fills from the reducer,
      // DateFormatter, ResourceProvider and ServerUrlResolver providers.
      return presenterProvider.get();
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      // Returns nothing; the fragment is changed in place by injectFragment, whose return value is
      // dropped.
      injectFragment(fragment);
    }

    /**
     * Each adapter below follows the same pattern: it keeps the AppComponent and, on every get(),
     * calls one getter on it and passes the result through Preconditions.d, holding no value of
     * its own.
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.d(appComponent.getOsInfo());
      }
    }

    /**
     * Supplies BaseControllerDependencies for the controller, not a controller itself.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.d(appComponent.getBaseControllerDependencies());
      }
    }

    /**
     * A single adapter instance serves all seven DataLocker consumers, yet each get() calls
     * getDataLocker again.
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.d(appComponent.getDataLocker());
      }
    }

    private static final class CachedProfileProvider implements Provider<GetCachedProfile> {
      private final AppComponent appComponent;

      CachedProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCachedProfile get() {
        return Preconditions.d(appComponent.getCachedProfile());
      }
    }

    private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
      private final AppComponent appComponent;

      ServerUrlResolverProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerUrlResolver get() {
        return Preconditions.d(appComponent.getServerUrlResolver());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.d(appComponent.getRepositoryDelegate());
      }
    }

    private static final class LastActivityProvider implements Provider<GetLastActivity> {
      private final AppComponent appComponent;

      LastActivityProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetLastActivity get() {
        return Preconditions.d(appComponent.getLastActivity());
      }
    }

    private static final class RandomReviewProvider implements Provider<GetRandomReview> {
      private final AppComponent appComponent;

      RandomReviewProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetRandomReview get() {
        return Preconditions.d(appComponent.getRandomReview());
      }
    }

    private static final class GalleriesProvider implements Provider<GetGalleries> {
      private final AppComponent appComponent;

      GalleriesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetGalleries get() {
        return Preconditions.d(appComponent.getGalleries());
      }
    }

    private static final class CategoriesProvider implements Provider<GetCategories> {
      private final AppComponent appComponent;

      CategoriesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCategories get() {
        return Preconditions.d(appComponent.getCategories());
      }
    }

    private static final class CertificatesProvider implements Provider<GetCertificates> {
      private final AppComponent appComponent;

      CertificatesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCertificates get() {
        return Preconditions.d(appComponent.getCertificates());
      }
    }

    /**
     * Named for settings, yet it returns the app component's getFeatureFlags result as a
     * FeaturingManager.
     */
    private static final class SettingsProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.d(appComponent.getFeatureFlags());
      }
    }

    /**
     * Unlike most adapters here, it calls a getter without a get prefix, canOfferTaskOrDraneZa;
     * SendJobOfferProvider does the same with sendJobOffer.
     */
    private static final class CanOfferProvider implements Provider<CanOfferTaskOrDraneZa> {
      private final AppComponent appComponent;

      CanOfferProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CanOfferTaskOrDraneZa get() {
        return Preconditions.d(appComponent.canOfferTaskOrDraneZa());
      }
    }

    /**
     * Returns the ResourceProvider from getResourceManager; the class name does not reflect that.
     */
    private static final class StatusProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      StatusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.d(appComponent.getResourceManager());
      }
    }

    /**
     * Serves an EventHandler obtained from getDealRepository, a getter whose name differs from its
     * return type.
     */
    private static final class ConfigProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.d(appComponent.getDealRepository());
      }
    }

    private static final class SendJobOfferProvider implements Provider<SendJobOffer> {
      private final AppComponent appComponent;

      SendJobOfferProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SendJobOffer get() {
        return Preconditions.d(appComponent.sendJobOffer());
      }
    }

    /**
     * Yields a DateFormatter from getUrlSettings; neither the class name nor the getter matches
     * that type.
     */
    private static final class FeatureApiProvider implements Provider<DateFormatter> {
      private final AppComponent appComponent;

      FeatureApiProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DateFormatter get() {
        return Preconditions.d(appComponent.getUrlSettings());
      }
    }
  }
}
