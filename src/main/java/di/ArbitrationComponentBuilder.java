/*
 * Builds the component that injects the creator's arbitration fragment. builder returns a factory
 * whose create checks both arguments and builds the component, which wires its providers once in
 * initialize. inject then hands the controller and controller-factory providers to the fragment's
 * injector. App-wide dependencies are read from the AppComponent whenever the controller is built.
 */
package di;

import app.di2.AppComponent;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android.FinishedByCreatorArbitrationFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android.FinishedByCreatorArbitrationFragmentInjector;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dialogstate.DialogStateReducer;
import nordeTec.NordeTecController;
import nordeTec.di.ArbitrationComponent;
import nordeTec.di.ArbitrationControllerFactory;
import nordeTec.di.ArbitrationModule;

/**
 * The creator's arbitration screen graph: the module's providers over what the app-wide component
 * holds. One reducer per component, shared by the controller and the presenter factory.
 */
public final class ArbitrationComponentBuilder {

    private ArbitrationComponentBuilder() {
    }

    public static ArbitrationComponent.ArbitrationComponentFactory builder() {
        return new Factory();
    }

    private static final class Factory implements ArbitrationComponent.ArbitrationComponentFactory {
        @Override
        public ArbitrationComponent create(AppComponent dependencies, ArbitrationModule module) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a
            // missing component or module fails at create rather than later inside a provider.
            Preconditions.checkNotNull(dependencies);
            Preconditions.checkNotNull(module);
            return new ArbitrationComponentImpl(module, dependencies);
        }
    }

    private static final class ArbitrationComponentImpl implements ArbitrationComponent {
        private Provider<DialogStateReducer> reducerProvider;
        private Provider<NordeTecController> controllerProvider;
        private Provider<ArbitrationControllerFactory> controllerFactoryProvider;

        ArbitrationComponentImpl(ArbitrationModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(final ArbitrationModule module, final AppComponent appComponent) {
            // These two providers are not wrapped in DoubleCheck: each get() asks the AppComponent
            // again, and checkNotNullFromComponent throws NullPointerException if it returns null.
            final Provider<BaseControllerDependencies> dependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            final Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            // DoubleCheck.provider memoizes: the first get() calls the module, and every later
            // call returns that same instance for the lifetime of this component.
            reducerProvider = DoubleCheck.provider(module::provideReducer);
            controllerProvider = DoubleCheck.provider(() -> module.provideArbitrationController(
                    dependenciesProvider.get(), osProvider.get(), reducerProvider.get()));
            controllerFactoryProvider = DoubleCheck.provider(
                    () -> module.provideArbitrationControllerFactory(reducerProvider.get()));
        }

        @Override
        public void inject(FinishedByCreatorArbitrationFragment fragment) {
            // A new injector is built on every call, but it receives the same memoized providers,
            // so whatever it obtains from them is this component's single instance.
            new FinishedByCreatorArbitrationFragmentInjector(controllerProvider, controllerFactoryProvider)
                    .injectMembers(fragment);
        }
    }
}
