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
import dagger.internal.c_2;
import dagger.internal.j_2;
import app.di2.AppComponent;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.resources.ResourceProvider;

/**
 * Builds the dependency graph for the circle-crop screen from a CircleCropModule and the app-wide
 * AppComponent.
 */
public final class CircleCropComponentFactory {

    /**
     * Each call returns a new factory object; the factory has no fields, so factories share no
     * state.
     */
    public static CircleCropComponent.Factory newFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements CircleCropComponent.Factory {
        @Override
        public CircleCropComponent create(CircleCropComponent.CircleCropModule circleCropModule, AppComponent appComponent) {
            Preconditions.b(circleCropModule);
            Preconditions.b(appComponent);
            return new CircleCropComponentImpl(appComponent, circleCropModule);
        }
    }

    /**
     * Holds one provider per dependency; the fields are written only in initialize, during
     * construction, and are only read after that.
     */
    private static final class CircleCropComponentImpl implements CircleCropComponent {
        private final CircleCropComponentImpl circleCropComponentImpl = this;

        j_2<BaseControllerDependencies> controllerProvider;

        j_2<CircleCropReducer> interactorProvider;

        j_2<CircleCropComponent.CircleCropModule> moduleProvider;

        j_2<CachedThreadPoolDispatcher> osProvider;

        j_2<DataLocker> dataLockerProvider;

        j_2<RepositoryDelegate> repositoryDelegateProvider;

        j_2<CircleCropRepository> gatewayProvider;

        j_2<InitCircleCrop> initCircleCropProvider;

        j_2<GetImageUriCircleCrop> imageUriProvider;

        j_2<ResourceProvider> featureProvider;

        j_2<UpdateCircleCrop> updateCircleCropProvider;

        j_2<UploadAvatar> uploadAvatarProvider;

        j_2<AvatarCropper> avatarRepositoryProvider;

        j_2<GetCurrentProfile> profileProvider;

        j_2<UpdateCurrentProfileCache> sessionProvider;

        j_2<UploadCircleCrop> uploadCircleCropProvider;

        j_2<CircleCropController> circleCropControllerProvider;

        j_2<CircleCropPresenterFactory> presenterProvider;

        CircleCropComponentImpl(AppComponent appComponentParam, CircleCropComponent.CircleCropModule circleCropModuleParam) {
            initialize(appComponentParam, circleCropModuleParam);
        }

        /**
         * Order matters: each create call receives the current value of the provider fields it is
         * given, so every provider must be assigned above the line that passes it. For example,
         * moving the gatewayProvider line below initCircleCropProvider would hand null to
         * InitCircleCropFactory.create.
         */
        private void initialize(final AppComponent appComponentParam, CircleCropComponent.CircleCropModule circleCropModuleParam) {
            // Providers built from appComponentParam keep only that reference and ask AppComponent
            // again on every get call.
            this.controllerProvider = new ControllerProvider(appComponentParam);
            this.interactorProvider = c_2.b(CircleCropInteractorsFactory.create());
            this.moduleProvider = InstanceFactory.a(circleCropModuleParam);
            this.osProvider = new OsProvider(appComponentParam);
            this.dataLockerProvider = new DataLockerProvider(appComponentParam);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            this.gatewayProvider = c_2.b(CircleCropRepositoryFactory.create(repositoryDelegateProvider));
            // InitCircleCrop is the only use case here that also receives the module provider.
            this.initCircleCropProvider = c_2.b(InitCircleCropFactory.create(dataLockerProvider, gatewayProvider, moduleProvider));
            this.imageUriProvider = c_2.b(GetImageUriCircleCropFactory.create(dataLockerProvider, gatewayProvider));
            this.featureProvider = new FeatureProvider(appComponentParam);
            this.updateCircleCropProvider = c_2.b(UpdateCircleCropFactory.create(dataLockerProvider, gatewayProvider));
            this.uploadAvatarProvider = new UploadAvatarProvider(appComponentParam);
            this.avatarRepositoryProvider = c_2.b(AvatarUploaderFactory.create(uploadAvatarProvider));
            this.profileProvider = new ProfileProvider(appComponentParam);
            this.sessionProvider = new SessionProvider(appComponentParam);
            this.uploadCircleCropProvider = c_2.b(UploadCircleCropFactory.create(avatarRepositoryProvider, profileProvider, sessionProvider));
            // The controller takes nine providers, so this line must stay after every one of them
            // is assigned.
            this.circleCropControllerProvider = c_2.b(CircleCropControllerFactory.create(controllerProvider, interactorProvider, moduleProvider, osProvider, initCircleCropProvider, imageUriProvider, featureProvider, updateCircleCropProvider, uploadCircleCropProvider));
            // The presenter factory and the controller are built from the same interactorProvider.
            this.presenterProvider = c_2.b(CircleCropPresenterFactoryFactory.create(interactorProvider));
        }

        /**
         * Fetches the controller when injection happens and passes it to the fragment through
         * CircleCropFragmentInjector; returns the same fragment instance.
         */
        private CircleCropFragment injectFragment(CircleCropFragment instance) {
            CircleCropFragmentInjector.injectController(instance, circleCropControllerProvider.get());
            return instance;
        }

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
         * again and passes it through Preconditions.d.
         */
        private static final class ControllerProvider implements j_2<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.d(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements j_2<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.d(appComponent.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements j_2<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.d(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements j_2<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.d(appComponent.getRepositoryDelegate());
            }
        }

        private static final class FeatureProvider implements j_2<ResourceProvider> {
            private final AppComponent appComponent;

            FeatureProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.d(appComponent.getResourceManager());
            }
        }

        private static final class UploadAvatarProvider implements j_2<UploadAvatar> {
            private final AppComponent appComponent;

            UploadAvatarProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UploadAvatar get() {
                return Preconditions.d(appComponent.uploadAvatar());
            }
        }

        private static final class ProfileProvider implements j_2<GetCurrentProfile> {
            private final AppComponent appComponent;

            ProfileProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                // The GetCurrentProfile dependency is read from getRatingsCache().
                return Preconditions.d(appComponent.getRatingsCache());
            }
        }

        private static final class SessionProvider implements j_2<UpdateCurrentProfileCache> {
            private final AppComponent appComponent;

            SessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UpdateCurrentProfileCache get() {
                // The UpdateCurrentProfileCache dependency is read from getRatingsApi().
                return Preconditions.d(appComponent.getRatingsApi());
            }
        }
    }
}
