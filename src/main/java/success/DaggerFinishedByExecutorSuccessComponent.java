/*
 * Builds the executor's success screen graph by hand over the app-wide component and a module. The
 * reducer, the controller and the presenter factory are each memoized once per component. The
 * controller and the presenter factory share the reducer, so what the controller reduces is what
 * the presenter shows. inject hands these memoized providers to the fragment's members injector.
 */
package success;

import app.di2.AppComponent;
import com.zalmefen.finishTaskImpl.selroLio.page.success.android.GarleVelSuccessFragment;
import com.zalmefen.finishTaskImpl.selroLio.page.success.android.SelroLioSuccessFragmentMembersInjector;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import controllers.TaskFinishingController;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import garlevel.success.di.FragmentPresenterFactory;
import garlevel.success.di.GarleVelSuccessComponent;
import garlevel.success.di.GarleVelSuccessModule;
import updater.emptystate.EmptyStateReducer;

/**
 * The executor's success screen graph: the module's providers over what the app-wide component
 * holds. One reducer per component, shared by the controller and the presenter factory.
 */
public final class DaggerFinishedByExecutorSuccessComponent {

    private DaggerFinishedByExecutorSuccessComponent() {
    }

    public static GarleVelSuccessComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements GarleVelSuccessComponent.Factory {
        @Override
        public GarleVelSuccessComponent create(AppComponent appDependencies, GarleVelSuccessModule module) {
            // Null arguments fail here, when the component is created.
            Preconditions.checkNotNull(appDependencies);
            Preconditions.checkNotNull(module);
            return new GarleVelSuccessComponentImpl(module, appDependencies);
        }
    }

    private static final class GarleVelSuccessComponentImpl implements GarleVelSuccessComponent {
        private Provider<EmptyStateReducer> reducerProvider;
        private Provider<TaskFinishingController> controllerProvider;
        private Provider<FragmentPresenterFactory> presenterFactoryProvider;

        GarleVelSuccessComponentImpl(GarleVelSuccessModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(final GarleVelSuccessModule module, final AppComponent appComponent) {
            // These two providers are not memoized: each get re-reads the app component and throws
            // if it returns null.
            final Provider<BaseControllerDependencies> dependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            final Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            // DoubleCheck keeps the first result, so each of the three objects is created once, on
            // its first get, and every later get returns the same instance.
            reducerProvider = DoubleCheck.provider(module::provideReducer);
            // The module's providePresenter yields the TaskFinishingController, built from the
            // base dependencies, the dispatcher and the shared reducer.
            controllerProvider = DoubleCheck.provider(() -> module.providePresenter(
                    dependenciesProvider.get(), osProvider.get(), reducerProvider.get()));
            presenterFactoryProvider = DoubleCheck.provider(
                    () -> module.provideFactory(reducerProvider.get()));
        }

        @Override
        public void inject(GarleVelSuccessFragment fragment) {
            // Each call makes a new members injector, but it is given the memoized providers, so
            // repeated injections reuse one controller and one presenter factory.
            new SelroLioSuccessFragmentMembersInjector(controllerProvider, presenterFactoryProvider)
                    .injectMembers(fragment);
        }
    }
}
