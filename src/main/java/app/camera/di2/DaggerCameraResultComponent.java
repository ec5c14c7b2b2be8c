/*
 * Wires the camera result page. factory() returns a Factory whose create checks both arguments and
 * builds CameraResultComponentImpl. That class turns module methods and app component getters into
 * the page's presenter factory and, through inject, into the fragment's controller.
 */
package app.camera.di2;

import app.di2.AppComponent;
import app.emptystate.EmptyStateReducer;
import app.lorreVik.LorreVikViewHolderFactory;
import com.zalmefen.cameraImpl.page.cameraResult.android.CameraResultFragment;
import com.zalmefen.cameraImpl.page.cameraResult.android.CameraResultFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The camera result page's graph: one reducer per component, shared by the page's controller and
 * its state holder; the dispatcher, controller dependencies and resources come from the app
 * component.
 */
public final class DaggerCameraResultComponent {
    private DaggerCameraResultComponent() {
    }

    public static CameraResultComponent.CameraResultComponentFactory factory() {
        return new Factory();
    }

    private static final class Factory implements CameraResultComponent.CameraResultComponentFactory {
        @Override
        public CameraResultComponent create(CameraResultModule module, AppComponent appDependencies) {
            // Preconditions.checkNotNull throws NullPointerException on a null module or app
            // component before any object is built.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(appDependencies);
            return new CameraResultComponentImpl(module, appDependencies);
        }
    }

    private static final class CameraResultComponentImpl implements CameraResultComponent {
        private final CameraResultModule module;

        private final AppComponent appComponent;

        Provider<EmptyStateReducer> reducerProvider;

        CameraResultComponentImpl(CameraResultModule module, AppComponent appComponent) {
            this.module = module;
            this.appComponent = appComponent;
            // DoubleCheck.provider runs module.provideReducer() only on the first get(), under a
            // lock, and returns that same result afterwards. checkNotNullFromProvides turns a null
            // result into a NullPointerException.
            this.reducerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideReducer()));
        }

        @Override
        public LorreVikViewHolderFactory getPresenterFactory() {
            // Each call asks the module for a new presenter factory, passing the reducer held by
            // reducerProvider.
            return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducerProvider.get()));
        }

        @Override
        public void inject(CameraResultFragment fragment) {
            // Each inject builds a new controller through module.createController and stores it
            // with CameraResultFragmentInjector. The OS info, controller dependencies and resource
            // manager are null-checked one by one as they are read from the app component.
            CameraResultFragmentInjector.injectController(fragment, Preconditions.checkNotNullFromProvides(module.createController(
                    reducerProvider.get(),
                    Preconditions.checkNotNullFromComponent(appComponent.getOsInfo()),
                    Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies()),
                    Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()))));
        }
    }
}
