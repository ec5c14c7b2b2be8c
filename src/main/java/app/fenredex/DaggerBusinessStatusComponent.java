/*
 * Builds the business-status dependency graph by hand. Factory.create constructs
 * BusinessStatusComponentImpl, whose initialize fills one cached reducer provider and eight
 * pass-through providers over AppComponent. Its three create methods each return a new child
 * component holding that parent, and the children read its provider fields directly and its
 * AppComponent through getDependencies. Each inject method writes fields into a view model through
 * the matching Injector static methods. Objects behind DoubleCheck.provider are built on first
 * get() and reused for the life of the component instance that owns them, while AppComponent
 * getters run again on every use.
 */
package app.fenredex;

import cyraZo.CyraZoRepository;
import app.businessstatus.BusinessStatusReducer;
import app.businessstatus.BusinessStatusViewModel;
import app.businessstatus.ComposeFieldsInjector;
import app.businessstatus.confirmation.DalbeDexStatusSubscriptionFactory;
import app.businessstatus.confirmation.InitRalriDexFactory;
import app.businessstatus.confirmation.RalriDexComponent;
import app.businessstatus.confirmation.RalriDexModule;
import app.businessstatus.confirmation.RalriDexRepositoryFactory;
import app.businessstatus.confirmation.RalriDexUiStateReducerFactory;
import app.businessstatus.confirmation.ValidateAccessToSelfEmployedCheckingFactory;
import app.businessstatus.di.CheckSelfEmployedInjector;
import app.businessstatus.di.CheckSelfEmployedModule;
import app.businessstatus.di.CheckSelfEmployedPresenterFactory;
import app.cache.OgrnInputCacheRepository;
import app.di2.AppComponent;
import app.ogrn.di.ChangeInputOgrnFactory;
import app.ogrn.di.InitInputOgrnFactory;
import app.ogrn.di.OgrnComponent;
import dagger.internal.DoubleCheck;
import app.ogrn.di.InputOgrnUiStateReducerFactory;
import app.ogrn.di.OgrnModule;
import app.ogrn.di.OgrnRepositoryFactory;
import app.ogrn.di.UploadInputOgrnFactory;
import app.resources.ResourceProvider;
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedReducer;
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedViewModel;
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedViewModelInjector;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.ChangeInputOgrn;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.InitInputOgrn;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.UploadInputOgrn;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnUiStateReducer;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnViewModel;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnViewModelInjector;
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription;
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex;
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking;
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexUiStateReducer;
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexViewModel;
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexViewModelInjector;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.users.SaveOgrn;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import profile.GetCurrentProfile;
import profile.ObserveCurrentProfile;
import profile.ReloadCurrentProfile;

/**
 * Entry point for the business-status graph. The component is built from a BriraTroModule and
 * an AppComponent, and its three child components reuse its providers instead of creating their
 * own.
 */
public final class DaggerBusinessStatusComponent {
    /**
     * Returns a new Factory on each call; Factory has no fields, and its create(module,
     * dependencies) is the only way to obtain a BriraTroComponent here.
     */
    public static BriraTroComponent.Factory builder() {
        return new DaggerBusinessStatusComponent.Factory();
    }

    private static final class Factory implements BriraTroComponent.Factory {
        @Override
        public BriraTroComponent create(BriraTroModule module, AppComponent dependencies) {
            // Both arguments go through Preconditions.checkNotNull before the component is constructed.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(dependencies);
            return new BusinessStatusComponentImpl(module, dependencies);
        }
    }

    /**
     * Parent component that holds the AppComponent and the providers its child components share;
     * one instance owns one cached BusinessStatusReducer.
     */
    private static final class BusinessStatusComponentImpl implements BriraTroComponent {
        /**
         * Provider fields filled once in initialize. The child components read them straight off
         * their parent, so every child of one parent wraps the same provider objects rather than
         * building its own delegates.
         */
        Provider<BusinessStatusReducer> businessStatusReducerProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<ResourceProvider> resourceProviderProvider;
        Provider<FeaturingManager> featuringManagerProvider;
        Provider<ObserveCurrentProfile> observeCurrentProfileProvider;
        Provider<GetCurrentProfile> getCurrentProfileProvider;
        Provider<SaveOgrn> saveOgrnProvider;
        Provider<ReloadCurrentProfile> reloadCurrentProfileProvider;
        /**
         * Refers to this same object, and the create methods pass it to each child as the parent.
         * Field initializers run before the constructor body, so it is set before any child can be
         * created.
         */
        private final BusinessStatusComponentImpl businessStatusComponentImpl = this;
        /**
         * The AppComponent given to create; read by injectDocument and, through getDependencies,
         * by every child's inject method.
         */
        private final AppComponent dependencies;

        /**
         * Stores dependencies and then runs initialize, which works from its parameter; all
         * provider fields are filled before the constructor returns.
         */
        BusinessStatusComponentImpl(BriraTroModule module, AppComponent dependencies) {
            this.dependencies = dependencies;
            this.initialize(module, dependencies);
        }

        /**
         * Gives child components the AppComponent for getters that have no provider field here,
         * such as getComposeRouter and checkSelfEmployedState.
         */
        static AppComponent getDependencies(BusinessStatusComponentImpl instance) {
            return instance.dependencies;
        }

        /**
         * Only businessStatusReducerProvider is wrapped with DoubleCheck.provider. The others are thin delegates
         * that ask AppComponent again on every get().
         */
        private void initialize(BriraTroModule module, AppComponent dependencies) {
            // ProvideStatusDataFactory.get() calls module.providesBusinessStatusStore() each time.
            // DoubleCheck calls it only on the first get() and returns that reducer afterwards, so
            // every BusinessStatusViewModel injected by this component receives the same reducer.
            this.businessStatusReducerProvider = DoubleCheck.provider(ProvideStatusDataFactory.create(module));
            // These delegates only store dependencies and do nothing until get(), so building them
            // here never calls AppComponent.
            this.dataLockerProvider = new GetDataLockerProvider(dependencies);
            this.repositoryDelegateProvider = new GetRepositoryDelegateProvider(dependencies);
            this.resourceProviderProvider = new GetResourceProviderProvider(dependencies);
            this.featuringManagerProvider = new GetFeaturingManagerProvider(dependencies);
            this.observeCurrentProfileProvider = new ObserveCurrentProfileProvider(dependencies);
            this.getCurrentProfileProvider = new GetCurrentProfileProvider(dependencies);
            this.saveOgrnProvider = new SaveOgrnProvider(dependencies);
            this.reloadCurrentProfileProvider = new ReloadCurrentProfileProvider(dependencies);
        }

        /**
         * Fills the two fields of a BusinessStatusViewModel. The compose router is fetched from
         * AppComponent on every call, and checkNotNullFromComponent throws NullPointerException if
         * that getter returns null; the callback is the cached reducer. Returns the same instance
         * it was given.
         */
        private BusinessStatusViewModel injectDocument(BusinessStatusViewModel instance) {
            ComposeFieldsInjector.injectComposeView(
                    instance, Preconditions.checkNotNullFromComponent(dependencies.getComposeRouter()));
            ComposeFieldsInjector.injectCallback(instance, businessStatusReducerProvider.get());
            return instance;
        }

        /**
         * Returns a new InputOgrnComponentImpl on each call, so its cached
         * OgrnInputCacheRepository and interactors are separate from those of earlier calls; a
         * null module throws before any child is built.
         */
        @Override
        public OgrnComponent createStatusComponent(OgrnModule module) {
            Preconditions.checkNotNull(module);
            return new InputOgrnComponentImpl(this.businessStatusComponentImpl, module);
        }

        /**
         * Returns a new CheckSelfEmployedComponentImpl on each call, so each has its own cached
         * CheckSelfEmployedReducer.
         */
        @Override
        public CheckSelfEmployedInjector createFeatureComponent(CheckSelfEmployedModule module) {
            Preconditions.checkNotNull(module);
            return new CheckSelfEmployedComponentImpl(this.businessStatusComponentImpl, module);
        }

        /**
         * Each call builds a new RalriDexComponentImpl over this same parent.
         */
        @Override
        public RalriDexComponent createNavComponent(RalriDexModule module) {
            Preconditions.checkNotNull(module);
            return new RalriDexComponentImpl(this.businessStatusComponentImpl, module);
        }

        /**
         * Delegates to injectDocument and drops its return value; the instance is changed in
         * place.
         */
        @Override
        public void inject(BusinessStatusViewModel instance) {
            this.injectDocument(instance);
        }

        /**
         * Adapts an AppComponent getter to Provider. Every get() calls the getter again and
         * returns its result through Preconditions.checkNotNullFromComponent. The seven classes below follow the same
         * pattern for other getters.
         */
        private static final class GetDataLockerProvider implements Provider<DataLocker> {
            private final AppComponent dependencies;

            GetDataLockerProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
            }
        }

        /**
         * Reads getRepositoryDelegate(); the repository factories of the InputOgrn and RalriDex
         * children both take this provider.
         */
        private static final class GetRepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent dependencies;

            GetRepositoryDelegateProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate());
            }
        }

        /**
         * Reads getResourceManager(); the result serves as the ResourceProvider handed to the
         * InputOgrn upload factory and the RalriDex reducer factory.
         */
        private static final class GetResourceProviderProvider implements Provider<ResourceProvider> {
            private final AppComponent dependencies;

            GetResourceProviderProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }

        /**
         * Reads getFeatureFlags(); only the RalriDex reducer factory uses this provider.
         */
        private static final class GetFeaturingManagerProvider implements Provider<FeaturingManager> {
            private final AppComponent dependencies;

            GetFeaturingManagerProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags());
            }
        }

        /**
         * Reads getRatingsStore(); only DalbeDexStatusSubscriptionFactory uses this provider.
         */
        private static final class ObserveCurrentProfileProvider implements Provider<ObserveCurrentProfile> {
            private final AppComponent dependencies;

            ObserveCurrentProfileProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ObserveCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRatingsStore());
            }
        }

        /**
         * Reads getRatingsCache(); used by both InitRalriDexFactory and
         * ValidateAccessToSelfEmployedCheckingFactory.
         */
        private static final class GetCurrentProfileProvider implements Provider<GetCurrentProfile> {
            private final AppComponent dependencies;

            GetCurrentProfileProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRatingsCache());
            }
        }

        /**
         * Reads saveOgrn(); used only by UploadInputOgrnFactory.
         */
        private static final class SaveOgrnProvider implements Provider<SaveOgrn> {
            private final AppComponent dependencies;

            SaveOgrnProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SaveOgrn get() {
                return Preconditions.checkNotNullFromComponent(dependencies.saveOgrn());
            }
        }

        /**
         * Reads getRatingsFormatter(); used only by UploadInputOgrnFactory.
         */
        private static final class ReloadCurrentProfileProvider implements Provider<ReloadCurrentProfile> {
            private final AppComponent dependencies;

            ReloadCurrentProfileProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ReloadCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRatingsFormatter());
            }
        }
    }

    /**
     * Child component for CheckSelfEmployedViewModel. It caches one reducer and takes its other
     * three injected values straight from the parent's AppComponent.
     */
    private static final class CheckSelfEmployedComponentImpl implements CheckSelfEmployedInjector {
        /**
         * Built once per child instance by DoubleCheck, on the first inject.
         */
        Provider<CheckSelfEmployedReducer> checkSelfEmployedReducerProvider;
        private final CheckSelfEmployedComponentImpl checkSelfEmployedComponentImpl = this;
        private final BusinessStatusComponentImpl businessStatusComponentImpl;

        CheckSelfEmployedComponentImpl(BusinessStatusComponentImpl businessStatusComponentImpl,
                CheckSelfEmployedModule module) {
            this.businessStatusComponentImpl = businessStatusComponentImpl;
            initialize(module);
        }

        /**
         * The reducer factory takes only the module, none of the parent's providers.
         */
        private void initialize(CheckSelfEmployedModule module) {
            checkSelfEmployedReducerProvider = DoubleCheck.provider(CheckSelfEmployedPresenterFactory.create(module));
        }

        /**
         * Sets four fields in this order: store from getComposeRouter, the cached reducer, state
         * from checkSelfEmployedState and navigator from getResourceManager. The three
         * AppComponent getters are called anew on every inject, and a null from any of them throws
         * NullPointerException at that step, leaving the fields set before it already written.
         */
        private CheckSelfEmployedViewModel injectCheckSelfEmployedViewModel(CheckSelfEmployedViewModel instance) {
            CheckSelfEmployedViewModelInjector.injectStore(instance,
                    Preconditions.checkNotNullFromComponent(BusinessStatusComponentImpl.getDependencies(businessStatusComponentImpl).getComposeRouter()));
            CheckSelfEmployedViewModelInjector.injectReducer(instance, checkSelfEmployedReducerProvider.get());
            CheckSelfEmployedViewModelInjector.injectState(instance,
                    Preconditions.checkNotNullFromComponent(BusinessStatusComponentImpl.getDependencies(businessStatusComponentImpl).checkSelfEmployedState()));
            CheckSelfEmployedViewModelInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(BusinessStatusComponentImpl.getDependencies(businessStatusComponentImpl).getResourceManager()));
            return instance;
        }

        @Override
        public void inject(CheckSelfEmployedViewModel instance) {
            injectCheckSelfEmployedViewModel(instance);
        }
    }

    /**
     * Child component for InputOgrnViewModel. One cached OgrnInputCacheRepository is shared by its
     * reducer and its three interactors.
     */
    private static final class InputOgrnComponentImpl implements OgrnComponent {
        Provider<OgrnInputCacheRepository> ogrnInputCacheRepositoryProvider;
        Provider<InputOgrnUiStateReducer> inputOgrnUiStateReducerProvider;
        Provider<InitInputOgrn> initInputOgrnProvider;
        Provider<ChangeInputOgrn> changeInputOgrnProvider;
        Provider<UploadInputOgrn> uploadInputOgrnProvider;
        private final InputOgrnComponentImpl inputOgrnComponentImpl = this;
        private final BusinessStatusComponentImpl businessStatusComponentImpl;

        InputOgrnComponentImpl(BusinessStatusComponentImpl businessStatusComponentImpl, OgrnModule module) {
            this.businessStatusComponentImpl = businessStatusComponentImpl;
            initialize(module);
        }

        /**
         * ogrnInputCacheRepositoryProvider has to be assigned first, since the next four factories
         * take it. The data locker, save, reload and resource providers come from the parent and
         * are not cached, so each of their get() calls asks AppComponent again.
         */
        private void initialize(OgrnModule module) {
            ogrnInputCacheRepositoryProvider = DoubleCheck.provider(
                    OgrnRepositoryFactory.create(module, businessStatusComponentImpl.repositoryDelegateProvider));
            inputOgrnUiStateReducerProvider = DoubleCheck.provider(InputOgrnUiStateReducerFactory.create(module,
                    businessStatusComponentImpl.dataLockerProvider, ogrnInputCacheRepositoryProvider));
            initInputOgrnProvider = DoubleCheck.provider(InitInputOgrnFactory.create(module,
                    businessStatusComponentImpl.dataLockerProvider, ogrnInputCacheRepositoryProvider));
            changeInputOgrnProvider = DoubleCheck.provider(ChangeInputOgrnFactory.create(module,
                    businessStatusComponentImpl.dataLockerProvider, ogrnInputCacheRepositoryProvider));
            // UploadInputOgrnFactory is the only factory here that also takes the parent's
            // saveOgrnProvider, reloadCurrentProfileProvider and resourceProviderProvider.
            uploadInputOgrnProvider = DoubleCheck.provider(UploadInputOgrnFactory.create(module,
                    businessStatusComponentImpl.dataLockerProvider, ogrnInputCacheRepositoryProvider,
                    businessStatusComponentImpl.saveOgrnProvider, businessStatusComponentImpl.reloadCurrentProfileProvider,
                    businessStatusComponentImpl.resourceProviderProvider));
        }

        /**
         * Sets store, reducer and the init, change and upload interactors in that order. The
         * DoubleCheck providers build their objects on the first inject, so a second inject
         * through the same child receives the same reducer and interactors; only the compose
         * router is fetched again.
         */
        private InputOgrnViewModel injectInputOgrnViewModel(InputOgrnViewModel instance) {
            InputOgrnViewModelInjector.injectStore(instance,
                    Preconditions.checkNotNullFromComponent(BusinessStatusComponentImpl.getDependencies(businessStatusComponentImpl).getComposeRouter()));
            InputOgrnViewModelInjector.injectReducer(instance, inputOgrnUiStateReducerProvider.get());
            InputOgrnViewModelInjector.injectInitOgrn(instance, initInputOgrnProvider.get());
            InputOgrnViewModelInjector.injectChangeOgrn(instance, changeInputOgrnProvider.get());
            InputOgrnViewModelInjector.injectUploadOgrn(instance, uploadInputOgrnProvider.get());
            return instance;
        }

        @Override
        public void inject(InputOgrnViewModel instance) {
            injectInputOgrnViewModel(instance);
        }
    }

    /**
     * Child component for RalriDexViewModel. Its reducer and init step share
     * one cyraZoRepositoryProvider.
     */
    private static final class RalriDexComponentImpl
            implements RalriDexComponent {
        /**
         * All five are wrapped in DoubleCheck, so within one child every inject receives the same
         * repository, reducer, subscription and interactors.
         */
        Provider<CyraZoRepository> cyraZoRepositoryProvider;
        Provider<RalriDexUiStateReducer> ralriDexUiStateReducerProvider;
        Provider<DalbeDexStatusSubscription> dalbeDexStatusSubscriptionProvider;
        Provider<InitRalriDex> initRalriDexProvider;
        Provider<ValidateAccessToSelfEmployedChecking> validateAccessToSelfEmployedCheckingProvider;
        private final RalriDexComponentImpl ralriDexComponentImpl = this;
        private final BusinessStatusComponentImpl businessStatusComponentImpl;

        RalriDexComponentImpl(BusinessStatusComponentImpl businessStatusComponentImpl,
                RalriDexModule module) {
            this.businessStatusComponentImpl = businessStatusComponentImpl;
            initialize(module);
        }

        /**
         * cyraZoRepositoryProvider is assigned first because the reducer and init
         * factories take it as an argument. Moving it later would pass them null.
         */
        private void initialize(RalriDexModule module) {
            cyraZoRepositoryProvider = DoubleCheck.provider(RalriDexRepositoryFactory
                    .create(module, businessStatusComponentImpl.repositoryDelegateProvider));
            ralriDexUiStateReducerProvider = DoubleCheck.provider(
                    RalriDexUiStateReducerFactory.create(module,
                            businessStatusComponentImpl.dataLockerProvider, cyraZoRepositoryProvider,
                            businessStatusComponentImpl.resourceProviderProvider,
                            businessStatusComponentImpl.featuringManagerProvider));
            // Depends only on the module and the parent's observeCurrentProfileProvider, not on
            // the repository, so its place in this sequence does not matter.
            dalbeDexStatusSubscriptionProvider = DoubleCheck.provider(DalbeDexStatusSubscriptionFactory
                    .create(module, businessStatusComponentImpl.observeCurrentProfileProvider));
            initRalriDexProvider = DoubleCheck.provider(InitRalriDexFactory
                    .create(module, businessStatusComponentImpl.getCurrentProfileProvider,
                            businessStatusComponentImpl.dataLockerProvider, cyraZoRepositoryProvider));
            // Takes only the module and getCurrentProfileProvider, the same parent provider
            // InitRalriDexFactory receives; each wrapper still caches its own result.
            validateAccessToSelfEmployedCheckingProvider = DoubleCheck.provider(
                    ValidateAccessToSelfEmployedCheckingFactory.create(module,
                            businessStatusComponentImpl.getCurrentProfileProvider));
        }

        /**
         * Sets store, reducer, subscription, init and validate-access in that order; the compose
         * router is the only value fetched from AppComponent, and it is null-checked on every
         * call.
         */
        private RalriDexViewModel injectRalriDexViewModel(
                RalriDexViewModel instance) {
            RalriDexViewModelInjector.injectStore(instance,
                    Preconditions.checkNotNullFromComponent(BusinessStatusComponentImpl.getDependencies(businessStatusComponentImpl).getComposeRouter()));
            RalriDexViewModelInjector.injectReducer(instance,
                    ralriDexUiStateReducerProvider.get());
            RalriDexViewModelInjector.injectSubscription(instance,
                    dalbeDexStatusSubscriptionProvider.get());
            RalriDexViewModelInjector.injectInit(instance,
                    initRalriDexProvider.get());
            RalriDexViewModelInjector.injectValidateAccess(instance,
                    validateAccessToSelfEmployedCheckingProvider.get());
            return instance;
        }

        @Override
        public void inject(RalriDexViewModel instance) {
            injectRalriDexViewModel(instance);
        }
    }

}
