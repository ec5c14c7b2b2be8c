/*
 * Builds the dependency graph for the personal-information screen by hand. factory() yields a
 * ComponentFactory, and its create builds a ComponentImpl from an AppComponent and a
 * PersonalInformationModule. The constructor builds every provider once, in dependency order. A
 * provider is either a thin adapter that asks the AppComponent on each get(), or a module factory
 * wrapped in DoubleCheck that creates its object on the first get() and reuses it afterwards.
 * inject gives the fragment the shared controller, and getPresenter returns the shared presenter
 * factory; both depend on the same scoped reducer.
 */
package personalinfo.di;

import app.di2.AppComponent;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import analytics.core.LocationCallback2;
import formatting.DateFormatter;
import personalinformation.cache.EditingPersonalInformationRepository;
import personalinformation.cache.SavedPersonalInformationRepository;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl;
import com.zalmefen.network.interactors.users.SaveSettings;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.personalInformationImpl.android.PersonalInformationFragment;
import com.zalmefen.personalInformationImpl.android.PersonalInformationFragmentMembersInjector;
import com.zalmefen.personalInformationImpl.interactors.EditPersonalInformation;
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationBirthDate;
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationPhoneNumber;
import com.zalmefen.personalInformationImpl.interactors.InitializePersonalInformation;
import com.zalmefen.personalInformationImpl.interactors.PersonalInformationEditorReducer;
import com.zalmefen.personalInformationImpl.interactors.UploadPersonalInformation;
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationController;
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenterFactory;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

public final class PersonalInformationComponents {
    /**
     * Holds no state, so every create call builds an independent component with its own scoped
     * instances.
     */
    private static final class ComponentFactory implements PersonalInformationComponent.ComponentFactory {
        @Override
        public PersonalInformationComponent create(AppComponent appComponent, PersonalInformationModule personalInformationModule) {
            // Both arguments pass through checkNotNull before the constructor touches either one.
            dagger.internal.Preconditions.checkNotNull(appComponent);
            dagger.internal.Preconditions.checkNotNull(personalInformationModule);
            // The constructor takes the module first and the app component second, the reverse of
            // create's parameter order.
            return new ComponentImpl(personalInformationModule, appComponent);
        }
    }

    /**
     * Each call allocates a fresh factory, and because the factory keeps no state, one factory
     * works the same as another.
     */
    public static PersonalInformationComponent.ComponentFactory factory() {
        return new ComponentFactory();
    }

    /**
     * One instance owns one set of scoped objects. Two ComponentImpl instances built from the same
     * AppComponent still get separate repositories, reducer, interactors, controller and presenter
     * factory.
     */
    private static final class ComponentImpl implements PersonalInformationComponent {
        private final ComponentImpl componentImpl;
        /**
         * These fields are package-private and are assigned only in initialize, so they stay null
         * until it has run.
         */
        dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider;
        dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;
        dagger.internal.Provider<DateFormatter> userProvider;
        dagger.internal.Provider<DataLocker> dataLockerProvider;
        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;
        dagger.internal.Provider<EditingPersonalInformationRepository> editingPersonalInformationRepository;
        dagger.internal.Provider<SavedPersonalInformationRepository> savedPersonalInformationRepository;
        dagger.internal.Provider<PersonalInformationEditorReducer> reducer;
        dagger.internal.Provider<GetCurrentProfile> settingsProvider;
        dagger.internal.Provider<ServerUrlResolver> serverUrlProvider;
        dagger.internal.Provider<InitializePersonalInformation> initializePersonalInformation;
        dagger.internal.Provider<EditPersonalInformation> editPersonalInformation;
        dagger.internal.Provider<GetPersonalInformationPhoneNumber> phoneNumberGetter;
        dagger.internal.Provider<GetPersonalInformationBirthDate> birthDateGetter;
        dagger.internal.Provider<GetDeleteProfileUrl> deleteProfileUrlProvider;
        dagger.internal.Provider<UpdateCurrentProfileCache> profileProvider;
        dagger.internal.Provider<SaveSettings> saveSettingsProvider;
        dagger.internal.Provider<AppSettings> profileSourceProvider;
        dagger.internal.Provider<LocationCallback2> locationCallbackProvider;
        dagger.internal.Provider<UploadPersonalInformation> uploadPersonalInformation;
        dagger.internal.Provider<ResourceProvider> reducerSourceProvider;
        dagger.internal.Provider<PersonalInformationController> controller;
        dagger.internal.Provider<PersonalInformationPresenterFactory> presenterFactory;

        ComponentImpl(PersonalInformationModule personalInformationModule, AppComponent appComponent) {
            this.componentImpl = this;
            initialize(personalInformationModule, appComponent);
        }

        /**
         * The order of the assignments follows the dependencies. A factory such as
         * PersonalInformationControllerFactory keeps the provider reference it receives, and a
         * field read before its assignment is still null. A wrong order would therefore store a
         * null that only fails, as a NullPointerException, when the dependent object is first
         * requested.
         */
        private void initialize(PersonalInformationModule personalInformationModule, AppComponent appComponent) {
            PresentationControllerProvider presentationControllerProvider = new PresentationControllerProvider(appComponent);
            this.presentationControllerProvider = presentationControllerProvider;
            this.osProvider = new OsProvider(appComponent);
            this.userProvider = new UserProvider(appComponent);
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            // It is also kept in a local so the first repository factory can take it directly.
            // Both repository factories end up holding this same adapter object.
            RepositoryDelegateProvider repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            this.repositoryDelegateProvider = repositoryDelegateProvider;
            // DoubleCheck makes this repository a singleton per component: the first get() runs
            // the module factory, and every later get() returns that result. The reducer and the
            // four interactors that take this provider therefore share one editing repository.
            this.editingPersonalInformationRepository = dagger.internal.DoubleCheck.provider(PersonalInfoRepositoryFactory.create(personalInformationModule, repositoryDelegateProvider));
            this.savedPersonalInformationRepository = dagger.internal.DoubleCheck.provider(PersonalInfoStorageFactory.create(personalInformationModule, this.repositoryDelegateProvider));
            // It needs userProvider, dataLockerProvider and both repositories, so it has to follow
            // them. Its single instance goes to both the controller and the presenter factory.
            this.reducer = dagger.internal.DoubleCheck.provider(PersonalInformationEditorReducerFactory.create(personalInformationModule, this.userProvider, this.dataLockerProvider, this.editingPersonalInformationRepository, this.savedPersonalInformationRepository));
            this.settingsProvider = new SettingsProvider(appComponent);
            ServerUrlProvider serverUrlProvider = new ServerUrlProvider(appComponent);
            this.serverUrlProvider = serverUrlProvider;
            // Because it is wrapped in DoubleCheck, the controller and UploadPersonalInformation,
            // which both take this provider, share one InitializePersonalInformation instance.
            this.initializePersonalInformation = dagger.internal.DoubleCheck.provider(InitializePersonalInformationFactory.create(personalInformationModule, this.settingsProvider, serverUrlProvider, this.savedPersonalInformationRepository, this.editingPersonalInformationRepository, this.dataLockerProvider));
            this.editPersonalInformation = dagger.internal.DoubleCheck.provider(EditPersonalInformationFactory.create(personalInformationModule, this.dataLockerProvider, this.editingPersonalInformationRepository, this.serverUrlProvider));
            this.phoneNumberGetter = dagger.internal.DoubleCheck.provider(GetPersonalInformationPhoneNumberFactory.create(personalInformationModule, this.dataLockerProvider, this.editingPersonalInformationRepository));
            this.birthDateGetter = dagger.internal.DoubleCheck.provider(GetPersonalInformationBirthDateFactory.create(personalInformationModule, this.dataLockerProvider, this.editingPersonalInformationRepository));
            // The AppComponent adapters do no caching of their own. Each get() calls back into the
            // AppComponent, so whether repeated calls return one object depends on that component.
            this.deleteProfileUrlProvider = new DeleteProfileUrlProvider(appComponent);
            this.profileProvider = new ProfileProvider(appComponent);
            this.saveSettingsProvider = new SaveSettingsProvider(appComponent);
            this.profileSourceProvider = new ProfileSourceProvider(appComponent);
            this.locationCallbackProvider = new LocationCallbackProvider(appComponent);
            // It comes last among the interactors because it takes initializePersonalInformation
            // as well as the five AppComponent adapters created just above it.
            this.uploadPersonalInformation = dagger.internal.DoubleCheck.provider(UploadPersonalInformationFactory.create(personalInformationModule, this.profileProvider, this.dataLockerProvider, this.editingPersonalInformationRepository, this.initializePersonalInformation, this.saveSettingsProvider, this.settingsProvider, this.profileSourceProvider, this.locationCallbackProvider));
            this.reducerSourceProvider = new ReducerSourceProvider(appComponent);
            // The controller takes the scoped reducer and the five scoped interactors plus four
            // adapters, so it has to be assigned after all of them. DoubleCheck makes it one
            // controller per component.
            this.controller = dagger.internal.DoubleCheck.provider(PersonalInformationControllerFactory.create(personalInformationModule, this.presentationControllerProvider, this.osProvider, this.reducer, this.initializePersonalInformation, this.editPersonalInformation, this.phoneNumberGetter, this.birthDateGetter, this.deleteProfileUrlProvider, this.uploadPersonalInformation, this.reducerSourceProvider));
            // It depends only on the module and the reducer, and gets the same reducer instance as
            // the controller.
            this.presenterFactory = dagger.internal.DoubleCheck.provider(personalinfo.di.PersonalInformationPresenterFactory.create(personalInformationModule, this.reducer));
        }

        /**
         * Every fragment injected through this component gets the same controller object. The
         * first injection is what creates it, pulling in whatever scoped objects do not yet exist.
         */
        private PersonalInformationFragment injectFragment(PersonalInformationFragment personalInformationFragment) {
            PersonalInformationFragmentMembersInjector.injectController(personalInformationFragment, this.controller.get());
            return personalInformationFragment;
        }

        @Override
        public PersonalInformationPresenterFactory getPresenter() {
            return this.presenterFactory.get();
        }

        @Override
        public void inject(PersonalInformationFragment personalInformationFragment) {
            // The return value of injectFragment is dropped because the fragment is changed in
            // place.
            injectFragment(personalInformationFragment);
        }

        /**
         * Every adapter below has this shape. It keeps the AppComponent and, on each get(),
         * returns one of its accessors through checkNotNullFromComponent, which throws a
         * NullPointerException rather than letting a null into the graph.
         */
        private static final class PresentationControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
            private final AppComponent component;

            PresentationControllerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
            private final AppComponent component;

            OsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // Supplies the CachedThreadPoolDispatcher exposed as getOsInfo; in this graph the
                // controller is its only consumer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getOsInfo());
            }
        }

        private static final class UserProvider implements dagger.internal.Provider<DateFormatter> {
            private final AppComponent component;

            UserProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public DateFormatter get() {
                // The DateFormatter comes from getUrlSettings and in this graph feeds only the
                // reducer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getUrlSettings());
            }
        }

        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent component;

            DataLockerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public DataLocker get() {
                // The DataLocker adapter is shared by the reducer and all five interactor
                // factories.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getRepositoryDelegate());
            }
        }

        private static final class SettingsProvider implements dagger.internal.Provider<GetCurrentProfile> {
            private final AppComponent component;

            SettingsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                // getRatingsCache supplies the GetCurrentProfile used by
                // InitializePersonalInformation and UploadPersonalInformation.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getRatingsCache());
            }
        }

        private static final class ServerUrlProvider implements dagger.internal.Provider<ServerUrlResolver> {
            private final AppComponent component;

            ServerUrlProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                // Used by InitializePersonalInformation and EditPersonalInformation.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getServerUrlResolver());
            }
        }

        private static final class DeleteProfileUrlProvider implements dagger.internal.Provider<GetDeleteProfileUrl> {
            private final AppComponent component;

            DeleteProfileUrlProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public GetDeleteProfileUrl get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getDeleteProfileUrl());
            }
        }

        private static final class ProfileProvider implements dagger.internal.Provider<UpdateCurrentProfileCache> {
            private final AppComponent component;

            ProfileProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public UpdateCurrentProfileCache get() {
                // getRatingsApi supplies the UpdateCurrentProfileCache that only
                // UploadPersonalInformation consumes.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getRatingsApi());
            }
        }

        private static final class SaveSettingsProvider implements dagger.internal.Provider<SaveSettings> {
            private final AppComponent component;

            SaveSettingsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public SaveSettings get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.saveSettings());
            }
        }

        private static final class ProfileSourceProvider implements dagger.internal.Provider<AppSettings> {
            private final AppComponent component;

            ProfileSourceProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public AppSettings get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getAppSettings());
            }
        }

        private static final class LocationCallbackProvider implements dagger.internal.Provider<LocationCallback2> {
            private final AppComponent component;

            LocationCallbackProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public LocationCallback2 get() {
                // getDeliveryRepository supplies the LocationCallback2 passed to
                // UploadPersonalInformation.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getDeliveryRepository());
            }
        }

        private static final class ReducerSourceProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent component;

            ReducerSourceProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // getResourceManager supplies the ResourceProvider that the controller receives as
                // its last argument.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.component.getResourceManager());
            }
        }
    }
}
