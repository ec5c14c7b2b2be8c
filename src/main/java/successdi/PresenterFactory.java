/*
 * Builds the creator's success page graph by hand over the app-wide component and the module. The
 * reducer, the controller and the presenter factory are each memoized once per component. Both the
 * controller and the presenter factory receive the same reducer, so the state the controller sets
 * is what the presenter observes. attach passes these providers to the fragment's members
 * injector.
 */
package successdi;

import app.di2.AppComponent;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishedByCreatorSuccessFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishingByCreatorSuccessFragmentMembersInjector;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import successpresentation.FinishedByCreatorController;
import updater.emptystate.EmptyStateReducer;

/**
 * The creator's success page graph: the module's providers over what the app-wide component holds.
 * One reducer per component, shared by the controller and the presenter factory.
 */
public final class PresenterFactory {

    private PresenterFactory() {
    }

    public static FinishedByCreatorSuccessPresenter.Factory instance() {
        return new Factory();
    }

    private static final class Factory implements FinishedByCreatorSuccessPresenter.Factory {
        @Override
        public FinishedByCreatorSuccessPresenter create(AppComponent appDependencies,
                FinishedByCreatorSuccessPresenterImpl module) {
            // A null argument fails here, at creation, before any provider is built.
            Preconditions.checkNotNull(appDependencies);
            Preconditions.checkNotNull(module);
            return new ComponentImpl(module, appDependencies);
        }
    }

    private static final class ComponentImpl implements FinishedByCreatorSuccessPresenter {
        private Provider<EmptyStateReducer> reducerProvider;
        private Provider<FinishedByCreatorController> controllerProvider;
        private Provider<FinishedByCreatorSuccessPresenterFactory> presenterFactoryProvider;

        ComponentImpl(FinishedByCreatorSuccessPresenterImpl module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(final FinishedByCreatorSuccessPresenterImpl module, final AppComponent appComponent) {
            // These providers are not memoized: each get asks the app component again and throws
            // if it returns null.
            final Provider<BaseControllerDependencies> dependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            final Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            // DoubleCheck keeps the first reducer, so the controller and presenter factory
            // providers below receive the same instance.
            reducerProvider = DoubleCheck.provider(module::provideReducer);
            // Created on the first get, with the base dependencies and dispatcher read from the
            // app component at that moment.
            controllerProvider = DoubleCheck.provider(() -> module.provideController(
                    dependenciesProvider.get(), osProvider.get(), reducerProvider.get()));
            presenterFactoryProvider = DoubleCheck.provider(
                    () -> module.providePresenterFactory(reducerProvider.get()));
        }

        @Override
        public void attach(FinishedByCreatorSuccessFragment fragment) {
            // Each attach makes a new injector over the same memoized providers, so attaching
            // twice reuses one controller and one presenter factory.
            new FinishingByCreatorSuccessFragmentMembersInjector(controllerProvider, presenterFactoryProvider)
                    .injectMembers(fragment);
        }
    }
}
