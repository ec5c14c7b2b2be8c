/*
 * Builds SyvoDorComponent from a SyvoDorModule and the AppComponent. factory() returns a Factory
 * whose create() checks both arguments and builds the component, which sets up three memoized
 * providers: the reducer, the controller, and the presenter factory. The controller and the
 * presenter factory both take their reducer from the same provider, so they share one reducer per
 * component. Nothing is built until getPresenter() or inject() is first called, and later calls
 * return the instances made then.
 */
package syvodor.di;

import app.di2.AppComponent;
import com.zalmefen.syvoDorImpl.android.SyvoDorDialogFragment;
import com.zalmefen.syvoDorImpl.android.SyvoDorDialogFragmentMembersInjector;
import com.zalmefen.syvoDorImpl.presentation.SyvoDorController;
import com.zalmefen.syvoDorImpl.presentation.SyvoDorPresenterFactory;
import dorveto.DranoNix;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerSyvoDorComponent {
    public static SyvoDorComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Rejects null arguments at creation, so a missing one fails here rather than at first
     * injection.
     */
    private static final class Factory implements SyvoDorComponent.Factory {
        @Override
        public SyvoDorComponent create(SyvoDorModule module, AppComponent appDependencies) {
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(appDependencies);
            return new SyvoDorComponentImpl(module, appDependencies);
        }
    }

    private static final class SyvoDorComponentImpl implements SyvoDorComponent {
        Provider<DranoNix> reducerProvider;

        Provider<SyvoDorController> controllerProvider;

        Provider<SyvoDorPresenterFactory> presenterProvider;

        SyvoDorComponentImpl(SyvoDorModule module, AppComponent appDependencies) {
            // Memoized: the controller and the presenters share one reducer per component.
            reducerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideReducer()));
            // The reducer comes from reducerProvider rather than a new module call, so the
            // controller holds the presenters' reducer. The AppComponent getters are read only
            // when the controller is first built, and a null from any of them throws.
            controllerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideController(
                    Preconditions.checkNotNullFromComponent(appDependencies.getBaseControllerDependencies()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getOsInfo()),
                    reducerProvider.get(),
                    Preconditions.checkNotNullFromComponent(appDependencies.getDealRepository()),
                    Preconditions.checkNotNullFromComponent(appDependencies.remindForExecutor()))));
            // Each presenter the factory creates is built over this same shared reducer.
            presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducerProvider.get())));
        }

        @Override
        public SyvoDorPresenterFactory getPresenter() {
            return presenterProvider.get();
        }

        @Override
        public void inject(SyvoDorDialogFragment fragment) {
            // The first inject builds the controller, and later fragments injected from this
            // component get that same controller.
            SyvoDorDialogFragmentMembersInjector.injectController(fragment, controllerProvider.get());
        }
    }
}
