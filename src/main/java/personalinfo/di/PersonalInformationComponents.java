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

/**
 * Builds a PersonalInformationComponent from an AppComponent and a PersonalInformationModule.
 */
public final class PersonalInformationComponents {
    /**
     * Each create() builds a new ComponentImpl with its own provider fields, so components from
     * separate calls share nothing held here.
     */
    private static final class ComponentFactory implements PersonalInformationComponent.ComponentFactory {
        @Override
        public PersonalInformationComponent create(AppComponent appComponent, PersonalInformationModule personalInformationModule) {
            // Both arguments pass through i_2.b before the constructor touches either one.
            dagger.internal.i_2.b(appComponent);
            dagger.internal.i_2.b(personalInformationModule);
            return new ComponentImpl(personalInformationModule, appComponent);
        }
    }

    /**
     * Returns a new factory on each call; the factory holds no state.
     */
    public static PersonalInformationComponent.ComponentFactory factory() {
        return new ComponentFactory();
    }

    /**
     * All provider fields are filled by initialize(), which the constructor calls once.
     */
    private static final class ComponentImpl implements PersonalInformationComponent {
        private final ComponentImpl componentImpl;
        dagger.internal.j_2<BaseControllerDependencies> presentationControllerProvider;
        dagger.internal.j_2<CachedThreadPoolDispatcher> osProvider;
        dagger.internal.j_2<DateFormatter> userProvider;
        dagger.internal.j_2<DataLocker> dataLockerProvider;
        dagger.internal.j_2<RepositoryDelegate> repositoryDelegateProvider;
        dagger.internal.j_2<EditingPersonalInformationRepository> editingPersonalInformationRepository;
        dagger.internal.j_2<SavedPersonalInformationRepository> savedPersonalInformationRepository;
        dagger.internal.j_2<PersonalInformationEditorReducer> reducer;
        dagger.internal.j_2<GetCurrentProfile> settingsProvider;
        dagger.internal.j_2<ServerUrlResolver> serverUrlProvider;
        dagger.internal.j_2<InitializePersonalInformation> initializePersonalInformation;
        dagger.internal.j_2<EditPersonalInformation> editPersonalInformation;
        dagger.internal.j_2<GetPersonalInformationPhoneNumber> phoneNumberGetter;
        dagger.internal.j_2<GetPersonalInformationBirthDate> birthDateGetter;
        dagger.internal.j_2<GetDeleteProfileUrl> deleteProfileUrlProvider;
        dagger.internal.j_2<UpdateCurrentProfileCache> profileProvider;
        dagger.internal.j_2<SaveSettings> saveSettingsProvider;
        dagger.internal.j_2<AppSettings> profileSourceProvider;
        dagger.internal.j_2<LocationCallback2> locationCallbackProvider;
        dagger.internal.j_2<UploadPersonalInformation> uploadPersonalInformation;
        dagger.internal.j_2<ResourceProvider> reducerSourceProvider;
        dagger.internal.j_2<PersonalInformationController> controller;
        dagger.internal.j_2<PersonalInformationPresenterFactory> presenterFactory;

        ComponentImpl(PersonalInformationModule personalInformationModule, AppComponent appComponent) {
            this.componentImpl = this;
            initialize(personalInformationModule, appComponent);
        }

        /**
         * Order matters. Every factory receives the current values of the fields it depends on, so
         * each field must be assigned above its first use or a null is passed in. For example, the
         * reducer needs userProvider, dataLockerProvider and both repositories, and all of these
         * are assigned above it.
         */
        private void initialize(PersonalInformationModule personalInformationModule, AppComponent appComponent) {
            PresentationControllerProvider presentationControllerProvider = new PresentationControllerProvider(appComponent);
            this.presentationControllerProvider = presentationControllerProvider;
            this.osProvider = new OsProvider(appComponent);
            this.userProvider = new UserProvider(appComponent);
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            RepositoryDelegateProvider repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            this.repositoryDelegateProvider = repositoryDelegateProvider;
            // Both repository factories get the same RepositoryDelegateProvider, one through the
            // local variable and one through the field.
            this.editingPersonalInformationRepository = dagger.internal.c_2.b(PersonalInfoRepositoryFactory.create(personalInformationModule, repositoryDelegateProvider));
            this.savedPersonalInformationRepository = dagger.internal.c_2.b(PersonalInfoStorageFactory.create(personalInformationModule, this.repositoryDelegateProvider));
            this.reducer = dagger.internal.c_2.b(PersonalInformationEditorReducerFactory.create(personalInformationModule, this.userProvider, this.dataLockerProvider, this.editingPersonalInformationRepository, this.savedPersonalInformationRepository));
            this.settingsProvider = new SettingsProvider(appComponent);
            ServerUrlProvider serverUrlProvider = new ServerUrlProvider(appComponent);
            this.serverUrlProvider = serverUrlProvider;
            // Uses both repositories and serverUrlProvider, so it must stay below their
            // assignments.
            this.initializePersonalInformation = dagger.internal.c_2.b(InitializePersonalInformationFactory.create(personalInformationModule, this.settingsProvider, serverUrlProvider, this.savedPersonalInformationRepository, this.editingPersonalInformationRepository, this.dataLockerProvider));
            this.editPersonalInformation = dagger.internal.c_2.b(EditPersonalInformationFactory.create(personalInformationModule, this.dataLockerProvider, this.editingPersonalInformationRepository, this.serverUrlProvider));
            this.phoneNumberGetter = dagger.internal.c_2.b(GetPersonalInformationPhoneNumberFactory.create(personalInformationModule, this.dataLockerProvider, this.editingPersonalInformationRepository));
            this.birthDateGetter = dagger.internal.c_2.b(GetPersonalInformationBirthDateFactory.create(personalInformationModule, this.dataLockerProvider, this.editingPersonalInformationRepository));
            this.deleteProfileUrlProvider = new DeleteProfileUrlProvider(appComponent);
            this.profileProvider = new ProfileProvider(appComponent);
            this.saveSettingsProvider = new SaveSettingsProvider(appComponent);
            this.profileSourceProvider = new ProfileSourceProvider(appComponent);
            this.locationCallbackProvider = new LocationCallbackProvider(appComponent);
            // Needs initializePersonalInformation and settingsProvider, so it must stay below
            // both.
            this.uploadPersonalInformation = dagger.internal.c_2.b(UploadPersonalInformationFactory.create(personalInformationModule, this.profileProvider, this.dataLockerProvider, this.editingPersonalInformationRepository, this.initializePersonalInformation, this.saveSettingsProvider, this.settingsProvider, this.profileSourceProvider, this.locationCallbackProvider));
            this.reducerSourceProvider = new ReducerSourceProvider(appComponent);
            // The controller takes ten providers, all assigned above. It must stay after
            // uploadPersonalInformation.
            this.controller = dagger.internal.c_2.b(PersonalInformationControllerFactory.create(personalInformationModule, this.presentationControllerProvider, this.osProvider, this.reducer, this.initializePersonalInformation, this.editPersonalInformation, this.phoneNumberGetter, this.birthDateGetter, this.deleteProfileUrlProvider, this.uploadPersonalInformation, this.reducerSourceProvider));
            // The presenter factory depends only on the module and the reducer.
            this.presenterFactory = dagger.internal.c_2.b(PersonalInformationPresenterFactoryFactory.create(personalInformationModule, this.reducer));
        }

        private PersonalInformationFragment injectFragment(PersonalInformationFragment personalInformationFragment) {
            // The controller is fetched on every inject call, not when the component is built.
            PersonalInformationFragmentMembersInjector.injectController(personalInformationFragment, this.controller.get());
            return personalInformationFragment;
        }

        @Override
        public PersonalInformationPresenterFactory getPresenter() {
            // Each call asks presenterFactory again; this component keeps no result of its own.
            return this.presenterFactory.get();
        }

        @Override
        public void inject(PersonalInformationFragment personalInformationFragment) {
            injectFragment(personalInformationFragment);
        }

        /**
         * Each AppComponent-backed provider keeps only the component and calls one of its getters
         * on every get(), storing nothing. Class names follow the field they fill, not the getter
         * they call, so read the getter to see where a value comes from.
         */
        private static final class PresentationControllerProvider implements dagger.internal.j_2<BaseControllerDependencies> {
            private final AppComponent component;

            PresentationControllerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return dagger.internal.i_2.d(this.component.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements dagger.internal.j_2<CachedThreadPoolDispatcher> {
            private final AppComponent component;

            OsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return dagger.internal.i_2.d(this.component.getOsInfo());
            }
        }

        private static final class UserProvider implements dagger.internal.j_2<DateFormatter> {
            private final AppComponent component;

            UserProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public DateFormatter get() {
                return dagger.internal.i_2.d(this.component.getUrlSettings());
            }
        }

        private static final class DataLockerProvider implements dagger.internal.j_2<DataLocker> {
            private final AppComponent component;

            DataLockerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public DataLocker get() {
                return dagger.internal.i_2.d(this.component.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements dagger.internal.j_2<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return dagger.internal.i_2.d(this.component.getRepositoryDelegate());
            }
        }

        private static final class SettingsProvider implements dagger.internal.j_2<GetCurrentProfile> {
            private final AppComponent component;

            SettingsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return dagger.internal.i_2.d(this.component.getRatingsCache());
            }
        }

        private static final class ServerUrlProvider implements dagger.internal.j_2<ServerUrlResolver> {
            private final AppComponent component;

            ServerUrlProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                return dagger.internal.i_2.d(this.component.getServerUrlResolver());
            }
        }

        private static final class DeleteProfileUrlProvider implements dagger.internal.j_2<GetDeleteProfileUrl> {
            private final AppComponent component;

            DeleteProfileUrlProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public GetDeleteProfileUrl get() {
                return dagger.internal.i_2.d(this.component.getDeleteProfileUrl());
            }
        }

        private static final class ProfileProvider implements dagger.internal.j_2<UpdateCurrentProfileCache> {
            private final AppComponent component;

            ProfileProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public UpdateCurrentProfileCache get() {
                return dagger.internal.i_2.d(this.component.getRatingsApi());
            }
        }

        private static final class SaveSettingsProvider implements dagger.internal.j_2<SaveSettings> {
            private final AppComponent component;

            SaveSettingsProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public SaveSettings get() {
                return dagger.internal.i_2.d(this.component.saveSettings());
            }
        }

        private static final class ProfileSourceProvider implements dagger.internal.j_2<AppSettings> {
            private final AppComponent component;

            ProfileSourceProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public AppSettings get() {
                return dagger.internal.i_2.d(this.component.getAppSettings());
            }
        }

        private static final class LocationCallbackProvider implements dagger.internal.j_2<LocationCallback2> {
            private final AppComponent component;

            LocationCallbackProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public LocationCallback2 get() {
                return dagger.internal.i_2.d(this.component.getDeliveryRepository());
            }
        }

        private static final class ReducerSourceProvider implements dagger.internal.j_2<ResourceProvider> {
            private final AppComponent component;

            ReducerSourceProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return dagger.internal.i_2.d(this.component.getResourceManager());
            }
        }
    }
}
