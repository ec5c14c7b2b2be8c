/*
 * Builds the rate-executor dialog's dependency graph. factory() returns a Factory whose create
 * checks the module and AppComponent for null and hands both to the component. The component's
 * initialize only wires providers and creates nothing. Values from the AppComponent are fetched
 * anew on each get. Everything the module provides is wrapped in DoubleCheck, so it is built on
 * first use and then reused for the component's life. getPresenterFactory and inject are the only
 * entry points, and whichever runs first triggers the chain of module calls.
 */
package rateexecutordi;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.pelvaLioImpl.rateExecutor.android.FinishTaskRateExecutorFragmentDialog;
import com.zalmefen.pelvaLioImpl.rateExecutor.android.FinishTaskRateExecutorFragmentDialogMembersInjector;
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.FinishTaskRateExecutorReducer;
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.InitFinishTaskRateExecutor;
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.UpdateFinishTaskRateExecutor;
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorController;
import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorPresenterFactory;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import finishtask.rateexecutor.di.FinishTaskRateExecutorComponent;
import finishtask.rateexecutor.di.FinishTaskRateExecutorModule;
import repositories.FinishTaskRateExecutorRepositoryImpl;

/**
 * The rate-executor dialog's graph: the module's providers over what the app-wide component holds.
 * One repository and one reducer per component, shared by the interactors, controller and
 * presenter.
 */
public final class DaggerFinishTaskRateExecutorComponent {

    /**
     * Not instantiable; the graph is reached only through factory().
     */
    private DaggerFinishTaskRateExecutorComponent() {
    }

    public static FinishTaskRateExecutorComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements FinishTaskRateExecutorComponent.Factory {
        @Override
        public FinishTaskRateExecutorComponent create(FinishTaskRateExecutorModule module, AppComponent dependencies) {
            // A null module or AppComponent fails here with a NullPointerException rather than
            // later inside a provider.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(dependencies);
            return new FinishTaskRateExecutorComponentImpl(module, dependencies);
        }
    }

    private static final class FinishTaskRateExecutorComponentImpl implements FinishTaskRateExecutorComponent {
        private Provider<FinishTaskRateExecutorRepositoryImpl> repositoryProvider;
        private Provider<FinishTaskRateExecutorReducer> reducerProvider;
        private Provider<InitFinishTaskRateExecutor> initProvider;
        private Provider<UpdateFinishTaskRateExecutor> updateProvider;
        private Provider<FinishTaskRateExecutorController> controllerProvider;
        private Provider<FinishTaskRateExecutorPresenterFactory> presenterFactoryProvider;

        FinishTaskRateExecutorComponentImpl(FinishTaskRateExecutorModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * The lambdas read the provider fields only when called, so the assignment order below
         * does not matter as long as initialize finishes before the first get, which the
         * constructor ensures.
         */
        private void initialize(final FinishTaskRateExecutorModule module, final AppComponent appComponent) {
            // These six lambdas ask the AppComponent on every call and throw if it returns null;
            // nothing from it is cached here.
            final Provider<DataLocker> dataLockerProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            final Provider<RepositoryDelegate> repositoryDelegateProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            final Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            final Provider<BaseControllerDependencies> dependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            // The controller's EventHandler comes from the AppComponent's getDealRepository.
            final Provider<EventHandler> analyticsProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            final Provider<ResourceProvider> resourcesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            // DoubleCheck builds the value on the first get and returns that same instance
            // afterwards, even under concurrent calls, so each of these six objects exists once
            // per component.
            repositoryProvider = DoubleCheck.provider(
                    () -> module.provideRepository(repositoryDelegateProvider.get()));
            reducerProvider = DoubleCheck.provider(
                    () -> module.provideReducer(dataLockerProvider.get(), repositoryProvider.get()));
            initProvider = DoubleCheck.provider(
                    () -> module.provideInitInteractor(dataLockerProvider.get(), repositoryProvider.get()));
            updateProvider = DoubleCheck.provider(
                    () -> module.provideUpdateInteractor(dataLockerProvider.get(), repositoryProvider.get()));
            // Calling inject first builds the controller, which pulls the reducer, the init and
            // update interactors, and through them one repository. A later getPresenterFactory
            // then reuses that same reducer rather than making a second.
            controllerProvider = DoubleCheck.provider(
                    () -> module.provideController(reducerProvider.get(), osProvider.get(), dependenciesProvider.get(),
                            initProvider.get(), updateProvider.get(), analyticsProvider.get()));
            presenterFactoryProvider = DoubleCheck.provider(
                    () -> module.providePresenterFactory(reducerProvider.get(), resourcesProvider.get()));
        }

        @Override
        public FinishTaskRateExecutorPresenterFactory getPresenterFactory() {
            return presenterFactoryProvider.get();
        }

        @Override
        public void inject(FinishTaskRateExecutorFragmentDialog fragmentDialog) {
            // Sets only the controller on the dialog; the presenter factory is reached through
            // getPresenterFactory instead.
            FinishTaskRateExecutorFragmentDialogMembersInjector.injectController(fragmentDialog, controllerProvider.get());
        }
    }
}
