/*
 * Builds the arbitration fragment's graph from an AppComponent and an ObraLiaModule. factory()
 * hands out a Factory whose create checks both inputs for null and makes the implementation, which
 * sets up every provider in initialize. The reducer, controller and presenter factory providers
 * are wrapped in DoubleCheck, so each module method runs once, on the first get, and later gets
 * return that instance. inject passes the controller and presenter factory providers to the
 * fragment's members injector.
 */
package obralia.di;

import app.di2.AppComponent;
import com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android.GarleVelArbitrationFragment;
import com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android.GarleVelArbitrationFragmentMembersInjector;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dialogstate.DialogStateReducer;
import taskfinish.TaskFinishedController;

/**
 * The executor's arbitration screen graph: the module's providers over what the app-wide
 * component holds. One reducer per component, shared by the controller and the binder factory.
 */
public final class DaggerGarleVelArbitrationComponent {

    private DaggerGarleVelArbitrationComponent() {
    }

    public static GarleVelArbitrationComponent.GarleVelArbitrationComponentFactory factory() {
        return new Factory();
    }

    private static final class Factory implements GarleVelArbitrationComponent.GarleVelArbitrationComponentFactory {
        @Override
        public GarleVelArbitrationComponent create(AppComponent appDependencies, ObraLiaModule module) {
            // A null input fails here at create, before any provider has run.
            Preconditions.checkNotNull(appDependencies);
            Preconditions.checkNotNull(module);
            return new GarleVelArbitrationComponentImpl(module, appDependencies);
        }
    }

    private static final class GarleVelArbitrationComponentImpl implements GarleVelArbitrationComponent {
        private Provider<DialogStateReducer> reducerProvider;
        private Provider<TaskFinishedController> controllerProvider;
        private Provider<ArbitrationPresenterFactory> presenterFactoryProvider;

        GarleVelArbitrationComponentImpl(ObraLiaModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(final ObraLiaModule module, final AppComponent appComponent) {
            // Not cached: each get asks the app component again, and a null result throws at that
            // point.
            final Provider<BaseControllerDependencies> dependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            final Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            reducerProvider = DoubleCheck.provider(module::provideReducer);
            // Takes the reducer through reducerProvider rather than calling module.provideReducer,
            // so it gets the same cached instance that the presenter factory gets.
            controllerProvider = DoubleCheck.provider(() -> module.provideController(
                    dependenciesProvider.get(), osProvider.get(), reducerProvider.get()));
            presenterFactoryProvider = DoubleCheck.provider(
                    () -> module.provideArbitrationPresenterFactory(reducerProvider.get()));
        }

        @Override
        public void inject(GarleVelArbitrationFragment fragment) {
            // A new injector is made on each call, but it wraps the same DoubleCheck providers, so
            // fragments injected by one component share one controller and one presenter factory.
            new GarleVelArbitrationFragmentMembersInjector(controllerProvider, presenterFactoryProvider)
                    .injectMembers(fragment);
        }
    }
}
