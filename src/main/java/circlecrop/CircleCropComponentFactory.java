/*
 * Assembles the objects behind the circle-crop screen from an AppComponent and a CircleCropModule.
 * newFactory hands out a factory whose create rejects null arguments and then builds the
 * component, which wires all of its providers once, from its constructor. Providers backed by the
 * AppComponent ask it again on every get. The bindings built here are wrapped in DoubleCheck, so
 * each one is made on first use and then reused for the life of that component. inject places the
 * cached controller into a fragment, and getPresenterFactory returns the cached presenter factory;
 * both are built over the same cached reducer.
 */
package circlecrop;

import app.circlecrop.AvatarCropper;
import app.circlecrop.CircleCropRepository;
import com.zalmefen.circleCropImpl.android.CircleCropFragment;
import com.zalmefen.circleCropImpl.android.CircleCropFragmentInjector;
import com.zalmefen.circleCropImpl.interactors.CircleCropReducer;
import com.zalmefen.circleCropImpl.interactors.GetImageUriCircleCrop;
import com.zalmefen.circleCropImpl.interactors.InitCircleCrop;
import com.zalmefen.circleCropImpl.interactors.UpdateCircleCrop;
import com.zalmefen.circleCropImpl.interactors.UploadCircleCrop;
import com.zalmefen.circleCropImpl.presentation.CircleCropController;
import com.zalmefen.circleCropImpl.presentation.CircleCropPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.users.UploadAvatar;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import app.di2.AppComponent;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.resources.ResourceProvider;

public final class CircleCropComponentFactory {

    /**
     * Each call returns a new factory. The factory keeps no state, so one factory can create any
     * number of independent components.
     */
    public static CircleCropComponent.Factory newFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements CircleCropComponent.Factory {
        @Override
        public CircleCropComponent create(CircleCropComponent.CircleCropModule circleCropModule, AppComponent appComponent) {
            // Both arguments are checked before any provider exists, so a null module or app
            // component fails here with a NullPointerException rather than later inside some get
            // call.
            Preconditions.checkNotNull(circleCropModule);
            Preconditions.checkNotNull(appComponent);
            return new CircleCropComponentImpl(appComponent, circleCropModule);
        }
    }

    /**
     * One instance is one scope: a cached binding is shared by everything that reaches it through
     * this component, but not across components made by separate create calls.
     */
    private static final class CircleCropComponentImpl implements CircleCropComponent {
        private final CircleCropComponentImpl circleCropComponentImpl = this;

        dagger.internal.Provider<BaseControllerDependencies> controllerProvider;

        /**
         * This cached reducer is passed to both the controller factory and the presenter factory,
         * so the two work on the same instance.
         */
        dagger.internal.Provider<CircleCropReducer> interactorProvider;

        /**
         * Always returns the exact module object that was given to create.
         */
        dagger.internal.Provider<CircleCropComponent.CircleCropModule> moduleProvider;

        dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

        dagger.internal.Provider<DataLocker> dataLockerProvider;

        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

        dagger.internal.Provider<CircleCropRepository> gatewayProvider;

        dagger.internal.Provider<InitCircleCrop> initCircleCropProvider;

        dagger.internal.Provider<GetImageUriCircleCrop> imageUriProvider;

        dagger.internal.Provider<ResourceProvider> featureProvider;

        dagger.internal.Provider<UpdateCircleCrop> updateCircleCropProvider;

        dagger.internal.Provider<UploadAvatar> uploadAvatarProvider;

        /**
         * Built once from the UploadAvatar provider. UploadCircleCrop receives it together with
         * the profile and session providers.
         */
        dagger.internal.Provider<AvatarCropper> avatarRepositoryProvider;

        dagger.internal.Provider<GetCurrentProfile> profileProvider;

        dagger.internal.Provider<UpdateCurrentProfileCache> sessionProvider;

        dagger.internal.Provider<UploadCircleCrop> uploadCircleCropProvider;

        dagger.internal.Provider<CircleCropController> circleCropControllerProvider;

        dagger.internal.Provider<CircleCropPresenterFactory> presenterProvider;

        CircleCropComponentImpl(AppComponent appComponentParam, CircleCropComponent.CircleCropModule circleCropModuleParam) {
            initialize(appComponentParam, circleCropModuleParam);
        }

        /**
         * Fields are assigned in dependency order. Each create call receives the current value of
         * the provider fields it names, so moving a line above the assignment of a field it reads
         * would hand that factory a null provider. DoubleCheck defers each wrapped build until its
         * first get.
         */
        private void initialize(final AppComponent appComponentParam, CircleCropComponent.CircleCropModule circleCropModuleParam) {
            this.controllerProvider = new ControllerProvider(appComponentParam);
            this.interactorProvider = DoubleCheck.provider(CircleCropInteractorsFactory.create());
            this.moduleProvider = InstanceFactory.create(circleCropModuleParam);
            this.osProvider = new OsProvider(appComponentParam);
            this.dataLockerProvider = new DataLockerProvider(appComponentParam);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            // One repository is built from the delegate and then shared by the init, image-URI and
            // update interactors below.
            this.gatewayProvider = DoubleCheck.provider(CircleCropRepositoryFactory.create(repositoryDelegateProvider));
            this.initCircleCropProvider = DoubleCheck.provider(InitCircleCropFactory.create(dataLockerProvider, gatewayProvider, moduleProvider));
            this.imageUriProvider = DoubleCheck.provider(GetImageUriCircleCropFactory.create(dataLockerProvider, gatewayProvider));
            this.featureProvider = new FeatureProvider(appComponentParam);
            this.updateCircleCropProvider = DoubleCheck.provider(UpdateCircleCropFactory.create(dataLockerProvider, gatewayProvider));
            this.uploadAvatarProvider = new UploadAvatarProvider(appComponentParam);
            this.avatarRepositoryProvider = DoubleCheck.provider(AvatarUploaderFactory.create(uploadAvatarProvider));
            this.profileProvider = new ProfileProvider(appComponentParam);
            this.sessionProvider = new SessionProvider(appComponentParam);
            this.uploadCircleCropProvider = DoubleCheck.provider(UploadCircleCropFactory.create(avatarRepositoryProvider, profileProvider, sessionProvider));
            // Takes nine providers. The controller is first built when injectFragment calls get.
            this.circleCropControllerProvider = DoubleCheck.provider(CircleCropControllerFactory.create(controllerProvider, interactorProvider, moduleProvider, osProvider, initCircleCropProvider, imageUriProvider, featureProvider, updateCircleCropProvider, uploadCircleCropProvider));
            // Shares interactorProvider with the controller, so the presenter factory and the
            // controller hold one reducer.
            this.presenterProvider = DoubleCheck.provider(CircleCropPresenterFactoryFactory.create(interactorProvider));
        }

        /**
         * circleCropControllerProvider is cached, so every fragment injected through this
         * component receives the same controller instance.
         */
        private CircleCropFragment injectFragment(CircleCropFragment instance) {
            CircleCropFragmentInjector.injectController(instance, circleCropControllerProvider.get());
            return instance;
        }

        /**
         * Returns the same presenter factory on every call for a given component.
         */
        @Override
        public CircleCropPresenterFactory getPresenterFactory() {
            return presenterProvider.get();
        }

        @Override
        public void inject(CircleCropFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Stores nothing but the AppComponent; each get reads getBaseControllerDependencies()
         * again and passes it through Preconditions.checkNotNullFromComponent.
         */
        private static final class ControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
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
         * Follows the ControllerProvider pattern and forwards AppComponent.getOsInfo.
         * checkNotNullFromComponent throws a NullPointerException if that accessor returns null.
         */
        private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        /**
         * Forwards AppComponent.getDataLocker on each get. The same DataLocker provider feeds the
         * init, image-URI and update interactors.
         */
        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        /**
         * Forwards AppComponent.getRepositoryDelegate. It is read only when the cached repository
         * is first built.
         */
        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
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
         * Forwards AppComponent.getResourceManager as the ResourceProvider binding.
         */
        private static final class FeatureProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent appComponent;

            FeatureProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        /**
         * Forwards AppComponent.uploadAvatar. It is read when the cached AvatarCropper is first
         * built.
         */
        private static final class UploadAvatarProvider implements dagger.internal.Provider<UploadAvatar> {
            private final AppComponent appComponent;

            UploadAvatarProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UploadAvatar get() {
                return Preconditions.checkNotNullFromComponent(appComponent.uploadAvatar());
            }
        }

        /**
         * The GetCurrentProfile binding comes from AppComponent.getRatingsCache, not from an
         * accessor named after profiles.
         */
        private static final class ProfileProvider implements dagger.internal.Provider<GetCurrentProfile> {
            private final AppComponent appComponent;

            ProfileProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
            }
        }

        /**
         * The UpdateCurrentProfileCache binding comes from AppComponent.getRatingsApi.
         */
        private static final class SessionProvider implements dagger.internal.Provider<UpdateCurrentProfileCache> {
            private final AppComponent appComponent;

            SessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UpdateCurrentProfileCache get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRatingsApi());
            }
        }
    }
}
