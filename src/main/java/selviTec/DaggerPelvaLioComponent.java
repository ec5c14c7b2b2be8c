/*
 * Builds the dialog's component from a PelvaLioModule and an AppComponent. factory() returns a
 * Factory whose create checks both for null and wires the providers once in initialize. The four
 * app-level values are read from the AppComponent on every get(). The reducer, controller and
 * presenter factory are each made on first use and kept for the component's life. inject and
 * getPresenterFactory only read these kept providers.
 */
package selviTec;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.pelvaLioImpl.selectIsCompleted.android.FinishTaskSelectIsCompletedFragmentDialog;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import cyvotec.CyvoTecController;
import cyvotec.FinishDialogPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import emptystate.reducer.EmptyStateReducer;

/**
 * The "is the task done" dialog's graph: the module's providers over what the app-wide component
 * holds. One reducer per component, shared by the controller and the presenter.
 */
public final class DaggerPelvaLioComponent {

    /**
     * No instances are made; the class is reached only through factory().
     */
    private DaggerPelvaLioComponent() {
    }

    public static PelvaLioComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements PelvaLioComponent.Factory {
        @Override
        public PelvaLioComponent create(PelvaLioModule module, AppComponent dependencies) {
            // Null arguments fail here with a NullPointerException, before any provider is wired.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(dependencies);
            return new PelvaLioComponentImpl(module, dependencies);
        }
    }

    private static final class PelvaLioComponentImpl implements PelvaLioComponent {
        private Provider<EmptyStateReducer> reducerProvider;
        private Provider<CyvoTecController> controllerProvider;
        private Provider<FinishDialogPresenterFactory> presenterFactoryProvider;

        PelvaLioComponentImpl(PelvaLioModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(final PelvaLioModule module, final AppComponent appComponent) {
            // These four lambdas are not memoized: each get() calls the AppComponent again, and a
            // null from it throws.
            final Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            final Provider<BaseControllerDependencies> dependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            // The EventHandler handed to the controller is what getDealRepository returns.
            final Provider<EventHandler> analyticsProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            final Provider<ResourceProvider> resourcesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            // DoubleCheck builds the value on the first get() and returns that same instance
            // afterwards. It locks, so concurrent first calls still make only one.
            reducerProvider = DoubleCheck.provider(module::provideReducer);
            // The lambda reads the reducerProvider field when it first runs, so it sees the
            // memoized reducer set just above.
            controllerProvider = DoubleCheck.provider(
                    () -> module.providePresenter(osProvider.get(), dependenciesProvider.get(),
                            reducerProvider.get(), analyticsProvider.get()));
            presenterFactoryProvider = DoubleCheck.provider(
                    () -> module.provideFragmentPresenterFactory(reducerProvider.get(), resourcesProvider.get()));
        }

        @Override
        public FinishDialogPresenterFactory getPresenterFactory() {
            return presenterFactoryProvider.get();
        }

        @Override
        public void inject(FinishTaskSelectIsCompletedFragmentDialog view) {
            // Every dialog injected through this component receives the one memoized controller.
            com.zalmefen.pelvaLioImpl.selectIsCompleted.android.FinishTaskSelectIsCompletedFragmentDialogMembersInjector
                    .injectPresenter(view, controllerProvider.get());
        }
    }
}
