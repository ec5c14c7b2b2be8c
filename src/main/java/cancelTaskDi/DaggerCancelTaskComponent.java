/*
 * Builds the cancel task graph. factory().create checks its two arguments and makes a component
 * whose initialize wires every provider once. App-wide values are looked up from the AppComponent
 * on each request. The module's objects are wrapped in DoubleCheck, so each is built at most once
 * per component, on first use. getController hands out the presenter factory, and inject sets the
 * controller on a fragment.
 */
package cancelTaskDi;

import app.cancelTask.di.CancelTaskComponent;
import app.cancelTask.di.CancelTaskControllerFactory;
import app.cancelTask.di.CancelTaskModule;
import app.di2.AppComponent;
import app.tasks.repository.CancelTaskRepository;
import com.zalmefen.cancelTaskImpl.android.CancelTaskFragment;
import com.zalmefen.cancelTaskImpl.android.CancelTaskFragmentInjector;
import com.zalmefen.cancelTaskImpl.interactors.CancelTaskReducer;
import com.zalmefen.cancelTaskImpl.interactors.InitCancelTask;
import com.zalmefen.cancelTaskImpl.interactors.UpdateCancelTask;
import com.zalmefen.cancelTaskImpl.interactors.UploadCancelTask;
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskController;
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The cancel task screen's graph: the module's providers over what the app-wide component holds.
 * One repository and one reducer per component, shared by the interactors, controller and
 * presenter.
 */
public final class DaggerCancelTaskComponent {

    /**
     * Private, so the class only serves as a holder for factory().
     */
    private DaggerCancelTaskComponent() {
    }

    /**
     * Each call returns a new Factory, which holds no state.
     */
    public static CancelTaskComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements CancelTaskComponent.Factory {
        @Override
        public CancelTaskComponent create(AppComponent appComponent, CancelTaskModule module) {
            // Null arguments fail here with NullPointerException, before any provider is wired.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(module);
            return new CancelTaskComponentImpl(module, appComponent);
        }
    }

    private static final class CancelTaskComponentImpl implements CancelTaskComponent {
        private Provider<CancelTaskRepository> repositoryProvider;
        private Provider<CancelTaskReducer> reducerProvider;
        private Provider<InitCancelTask> initProvider;
        private Provider<UpdateCancelTask> updateProvider;
        private Provider<UploadCancelTask> uploadProvider;
        private Provider<CancelTaskController> controllerProvider;
        private Provider<CancelTaskPresenterFactory> presenterFactoryProvider;

        CancelTaskComponentImpl(CancelTaskModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * Order matters here. CancelTaskControllerFactory.create receives the reducer, init,
         * update and upload providers as values, so they must be assigned before that call. The
         * lambdas that use repositoryProvider or reducerProvider read the field only when they
         * run.
         */
        private void initialize(final CancelTaskModule module, final AppComponent appComponent) {
            // These four are plain lookups and are not cached. Each get asks appComponent again
            // and throws NullPointerException if it returns null.
            final Provider<DataLocker> dataLockerProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            final Provider<RepositoryDelegate> repositoryDelegateProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            final Provider<BaseControllerDependencies> dependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            final Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            // DoubleCheck builds the repository once and then returns the same instance, so the
            // reducer and all three interactors share it.
            repositoryProvider = DoubleCheck.provider(
                    () -> module.provideRepository(repositoryDelegateProvider.get()));
            reducerProvider = DoubleCheck.provider(
                    () -> module.provideCancelTaskReducer(dataLockerProvider.get(), repositoryProvider.get()));
            initProvider = DoubleCheck.provider(
                    () -> module.provideInitCancelTask(dataLockerProvider.get(), repositoryProvider.get()));
            updateProvider = DoubleCheck.provider(
                    () -> module.provideUpdateCancelTask(dataLockerProvider.get(), repositoryProvider.get()));
            // appComponent.cancelTask() is read only when the upload interactor is first built,
            // and never again for this component.
            uploadProvider = DoubleCheck.provider(
                    () -> module.provideUploadCancelTask(dataLockerProvider.get(), repositoryProvider.get(),
                            Preconditions.checkNotNullFromComponent(appComponent.cancelTask())));
            controllerProvider = DoubleCheck.provider(CancelTaskControllerFactory.create(module,
                    dependenciesProvider, osProvider, reducerProvider, initProvider, updateProvider, uploadProvider));
            // Takes the cached reducer, so presenters from this factory use the same reducer the
            // controller was given.
            presenterFactoryProvider = DoubleCheck.provider(
                    () -> module.provideControllerFactory(reducerProvider.get()));
        }

        @Override
        public CancelTaskPresenterFactory getController() {
            return presenterFactoryProvider.get();
        }

        @Override
        public void inject(CancelTaskFragment fragment) {
            // The controller is cached, so every fragment injected through this component receives
            // the same controller.
            CancelTaskFragmentInjector.injectController(fragment, controllerProvider.get());
        }
    }
}
