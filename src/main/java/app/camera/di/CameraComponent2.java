/*
 * Builds the camera object graph in two levels. CameraComponentFactory.create() checks its three
 * arguments and constructs CameraSubcomponentImpl, which wires the host-level bindings. These are
 * one cached UnitReducer, shared by the host CameraController2 and the CameraStateHolderFactory,
 * plus bridges to AppComponent for context, data locker and repository delegate.
 * getDependenciesFactory() hands out a factory bound to that host instance. Each detail component
 * it creates builds its own repository, reducer and interactors but reads the host's providers
 * directly. As a result, every detail CameraController receives the host's cached
 * CameraOutputListener and the orientation fixed when the host was created.
 */
package app.camera.di;

import android.content.Context;
import app.camera3.CameraControllerFactory;
import app.camera3.CameraDetailComponent;
import app.camera3.CameraPresenterFactoryFactory;
import app.camera3.CameraReducerFactory;
import app.camera3.CameraRepositoryFactory;
import app.camera3.InitCameraFactory;
import app.camera3.SwitchCameraOrientationFactory;
import app.camera4.CameraRepository;
import app.di2.AppComponent;
import camera.capture.CameraController2;
import camera.capture.CameraStateHolderFactory;
import camera.capture.CameraOutputListener;
import app.injection3.CameraInjector;
import com.zalmefen.cameraImpl.android.CameraHostFragment;
import com.zalmefen.cameraImpl.page.camera.android.CameraFragment;
import com.zalmefen.cameraImpl.page.camera.android.CameraFragmentInjector;
import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer;
import com.zalmefen.cameraImpl.page.camera.interactors.InitCamera;
import com.zalmefen.cameraImpl.page.camera.interactors.SwitchCameraOrientation;
import com.zalmefen.cameraImpl.page.camera.presentation.CameraController;
import com.zalmefen.cameraImpl.page.camera.presentation.CameraPresenterFactory;
import com.zalmefen.cameraImpl.types.CameraOrientationType;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import updater.UnitReducer;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CameraComponent2 {

    /**
     * Its provider fields are read directly by CameraDetailSubcomponentImpl. They are all set in
     * the constructor, before getDependenciesFactory() can hand out a factory that builds a detail
     * component.
     */
    private static final class CameraSubcomponentImpl implements CameraComponent {
        private final CameraSubcomponentImpl cameraSubcomponentImpl = this;

        Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

        Provider<CameraComponent.CameraDependencies> cameraDependenciesProvider;

        /**
         * One UnitReducer per host component, shared by the CameraController2 and the
         * CameraStateHolderFactory built from it.
         */
        Provider<UnitReducer> cameraMainReducerProvider;

        Provider<CameraController2> cameraControllerProvider;

        Provider<CameraStateHolderFactory> hostPresenterFactoryProvider;

        Provider<DataLocker> dataLockerProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        Provider<Context> contextProvider;

        /**
         * Holds the orientation passed to create() and returns that same value on every get().
         * Detail components pass it to InitCamera, so all of them receive the same orientation.
         */
        Provider<CameraOrientationType> cameraOrientationTypeProvider;

        /**
         * Cached CameraOutputListener derived from the host CameraController2. Nothing at this
         * level uses it; it is only handed to each detail CameraController.
         */
        Provider<CameraOutputListener> provideCameraControllerInterfaceProvider;

        CameraSubcomponentImpl(AppComponent appComponentParam, CameraComponent.CameraDependencies cameraDependenciesParam, CameraOrientationType cameraOrientationTypeParam) {
            initialize(appComponentParam, cameraDependenciesParam, cameraOrientationTypeParam);
        }

        private void initialize(final AppComponent appComponentParam, final CameraComponent.CameraDependencies cameraDependenciesParam, final CameraOrientationType cameraOrientationTypeParam) {
            this.baseControllerDependenciesProvider = new ControllerProvider(appComponentParam);
            // InstanceFactory returns the object passed in on every get(), so this binding needs
            // no DoubleCheck wrapper.
            this.cameraDependenciesProvider = InstanceFactory.create(cameraDependenciesParam);
            // The provider is kept in a local variable as well as the field, so the next two
            // factories receive the identical cached provider. ServiceFactory.getInstance() is one
            // shared object, but the DoubleCheck wrapper makes the reducer itself per component.
            Provider<UnitReducer> cameraMainReducerProvider2 = DoubleCheck.provider(ServiceFactory.getInstance());
            this.cameraMainReducerProvider = cameraMainReducerProvider2;
            // The host controller is built from the app-level base dependencies, the caller's
            // CameraDependencies and the shared reducer. It is cached, so inject() and the output
            // listener see the same instance.
            this.cameraControllerProvider = DoubleCheck.provider(PresenterFactory.create(this.baseControllerDependenciesProvider, this.cameraDependenciesProvider, cameraMainReducerProvider2));
            this.hostPresenterFactoryProvider = DoubleCheck.provider(ModelFactory.create(this.cameraMainReducerProvider));
            this.dataLockerProvider = new CameraDataLockerProvider(appComponentParam);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            this.contextProvider = new ContextProvider(appComponentParam);
            this.cameraOrientationTypeProvider = InstanceFactory.create(cameraOrientationTypeParam);
            // Wraps the cached controller provider, so the listener is derived from the same
            // CameraController2 that inject() gives the host fragment.
            this.provideCameraControllerInterfaceProvider = DoubleCheck.provider(ViewModelFactory2.create(this.cameraControllerProvider));
        }

        /**
         * Injects through CameraInjector.injectPresenter and returns the fragment. Building the
         * controller here also creates the shared UnitReducer if nothing has requested it yet,
         * because PresenterFactory.get() calls the reducer provider.
         */
        private CameraHostFragment injectCameraHostFragment(CameraHostFragment cameraHostFragment) {
            CameraInjector.injectPresenter(cameraHostFragment, this.cameraControllerProvider.get());
            return cameraHostFragment;
        }

        @Override
        public CameraStateHolderFactory getControllerFactory() {
            return this.hostPresenterFactoryProvider.get();
        }

        @Override
        public CameraDetailComponent.Factory getDependenciesFactory() {
            // Each call returns a new factory, but all of them point at this host instance. Detail
            // components made from any of them therefore share the host's cached bindings.
            return new CameraDetailSubcomponentFactory(this.cameraSubcomponentImpl);
        }

        @Override
        public void inject(CameraHostFragment cameraHostFragment) {
            injectCameraHostFragment(cameraHostFragment);
        }

        /**
         * A child graph whose own bindings are cached per detail instance. Anything reached
         * through cameraSubcomponentImpl is the host's provider, backed by its host-wide cache.
         */
        private static final class CameraDetailSubcomponentImpl implements CameraDetailComponent {
            private final CameraDetailSubcomponentImpl cameraDetailSubcomponentImpl = this;

            private final CameraSubcomponentImpl cameraSubcomponentImpl;

            Provider<CameraRepository> cameraRepositoryProvider;

            Provider<CameraReducer> cameraReducerProvider;

            Provider<CameraDetailComponent.Dependencies> dependenciesProvider;

            Provider<InitCamera> initCameraProvider;

            Provider<SwitchCameraOrientation> switchCameraOrientationProvider;

            Provider<CameraController> cameraControllerProvider;

            Provider<CameraPresenterFactory> cameraPresenterFactoryProvider;

            CameraDetailSubcomponentImpl(CameraSubcomponentImpl cameraSubcomponentImpl2, CameraDetailComponent.Dependencies dependenciesParam) {
                this.cameraSubcomponentImpl = cameraSubcomponentImpl2;
                initialize(dependenciesParam);
            }

            private void initialize(final CameraDetailComponent.Dependencies dependenciesParam) {
                // The repository is per detail component. It is shared by the reducer, InitCamera
                // and SwitchCameraOrientation created next, all of which also take the host's
                // DataLocker bridge.
                Provider<CameraRepository> cameraRepositoryProvider2 = DoubleCheck.provider(CameraRepositoryFactory.create(this.cameraSubcomponentImpl.repositoryDelegateProvider));
                this.cameraRepositoryProvider = cameraRepositoryProvider2;
                this.cameraReducerProvider = DoubleCheck.provider(CameraReducerFactory.create(this.cameraSubcomponentImpl.dataLockerProvider, cameraRepositoryProvider2));
                // Wraps the Dependencies given to the detail factory. Only the detail controller
                // consumes it.
                this.dependenciesProvider = InstanceFactory.create(dependenciesParam);
                this.initCameraProvider = DoubleCheck.provider(InitCameraFactory.create(this.cameraSubcomponentImpl.dataLockerProvider, this.cameraRepositoryProvider, this.cameraSubcomponentImpl.cameraOrientationTypeProvider));
                Provider<SwitchCameraOrientation> switchCameraOrientationProvider2 = DoubleCheck.provider(SwitchCameraOrientationFactory.create(this.cameraSubcomponentImpl.dataLockerProvider, this.cameraRepositoryProvider));
                this.switchCameraOrientationProvider = switchCameraOrientationProvider2;
                // The detail controller combines its own cached reducer, interactors and
                // dependencies with three host providers: context, the cached output listener and
                // the base controller dependencies. Two detail components built from one host
                // therefore get separate controllers that share one CameraOutputListener.
                this.cameraControllerProvider = DoubleCheck.provider(CameraControllerFactory.create(this.cameraReducerProvider, this.cameraSubcomponentImpl.contextProvider, this.dependenciesProvider, this.initCameraProvider, switchCameraOrientationProvider2, this.cameraSubcomponentImpl.provideCameraControllerInterfaceProvider, this.cameraSubcomponentImpl.baseControllerDependenciesProvider));
                // Shares cameraReducerProvider with the detail controller, so presenters from
                // getPresenterFactory() and the fragment's controller receive the same
                // CameraReducer.
                this.cameraPresenterFactoryProvider = DoubleCheck.provider(CameraPresenterFactoryFactory.create(this.cameraReducerProvider));
            }

            /**
             * Injects the cached detail controller, so every fragment injected through one detail
             * component gets the same controller.
             */
            private CameraFragment injectCameraFragment(CameraFragment cameraFragment) {
                CameraFragmentInjector.injectController(cameraFragment, this.cameraControllerProvider.get());
                return cameraFragment;
            }

            @Override
            public CameraPresenterFactory getPresenterFactory() {
                return this.cameraPresenterFactoryProvider.get();
            }

            @Override
            public void inject(CameraFragment cameraFragment) {
                injectCameraFragment(cameraFragment);
            }
        }

        /**
         * AppComponent bridges cache nothing. Each get() calls the getter again, and
         * checkNotNullFromComponent throws a NullPointerException if the getter returns null. The
         * next three classes follow this pattern with other getters.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
            }
        }

        private static final class CameraDataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            CameraDataLockerProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        private static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent2) {
                this.appComponent = appComponent2;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getContext());
            }
        }
    }

    /**
     * Checks all three arguments so that a null fails at creation time. The constructor takes the
     * same arguments in a different order, AppComponent first.
     */
    private static final class CameraComponentFactory implements CameraComponent.Factory {
        @Override
        public CameraComponent create(CameraComponent.CameraDependencies cameraDependenciesParam, CameraOrientationType cameraOrientationTypeParam, AppComponent appComponentParam) {
            Preconditions.checkNotNull(cameraDependenciesParam);
            Preconditions.checkNotNull(cameraOrientationTypeParam);
            Preconditions.checkNotNull(appComponentParam);
            return new CameraSubcomponentImpl(appComponentParam, cameraDependenciesParam, cameraOrientationTypeParam);
        }
    }

    /**
     * Returns a fresh, stateless factory. Each create() call produces a host component with its
     * own caches.
     */
    public static CameraComponent.Factory factory() {
        return new CameraComponentFactory();
    }

    /**
     * Holds the host it was created from and builds detail components only against that host. It
     * checks Dependencies for null before construction.
     */
    private static final class CameraDetailSubcomponentFactory implements CameraDetailComponent.Factory {
        private final CameraSubcomponentImpl cameraSubcomponentImpl;

        private CameraDetailSubcomponentFactory(CameraSubcomponentImpl cameraSubcomponentImpl2) {
            this.cameraSubcomponentImpl = cameraSubcomponentImpl2;
        }

        @Override
        public CameraDetailComponent create(CameraDetailComponent.Dependencies dependenciesParam) {
            Preconditions.checkNotNull(dependenciesParam);
            return new CameraSubcomponentImpl.CameraDetailSubcomponentImpl(this.cameraSubcomponentImpl, dependenciesParam);
        }
    }
}
