/*
 * Keeps its four dependencies as providers and resolves them only inside get(), then lets
 * ProvidersModule.taskPresenter assemble the NavigationMenuController2. The AnalyticsManager input
 * is the type ProvidersModule_TaskInteractorFactory supplies. The dispatcher and controller
 * dependency types are the same ones the edit task controller binding uses. A null from the module
 * throws NullPointerException rather than reaching dependents.
 */
package app.di.presentation;

import app.presentation.NavigationMenuController2;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.dalbedex.AnalyticsManager;
import app.presentation.dalbedex.DalbeDexReducer;

/**
 * Binds NavigationMenuController2, which module.taskPresenter builds from a DalbeDexReducer, a
 * CachedThreadPoolDispatcher, BaseControllerDependencies and a AnalyticsManager.
 */
public final class ProvidersModule_TaskPresenterFactory implements Factory<NavigationMenuController2> {
    private final ProvidersModule module;
    /**
     * Despite the field name, this yields a DalbeDexReducer, which is passed first to
     * taskPresenter.
     */
    private final Provider<DalbeDexReducer> taskRepositoryProvider;

    private final Provider<CachedThreadPoolDispatcher> schedulerProvider;

    private final Provider<BaseControllerDependencies> controllerProvider;

    /**
     * Yields the AnalyticsManager, which is passed last.
     */
    private final Provider<AnalyticsManager> taskInteractorProvider;

    private ProvidersModule_TaskPresenterFactory(
            ProvidersModule module, Provider<DalbeDexReducer> taskRepositoryProvider,
            Provider<CachedThreadPoolDispatcher> schedulerProvider,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<AnalyticsManager> taskInteractorProvider) {
        this.module = module;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.controllerProvider = controllerProvider;
        this.taskInteractorProvider = taskInteractorProvider;
    }

    public static ProvidersModule_TaskPresenterFactory create(
            ProvidersModule module, Provider<DalbeDexReducer> taskRepositoryProvider,
            Provider<CachedThreadPoolDispatcher> schedulerProvider,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<AnalyticsManager> taskInteractorProvider) {
        return new ProvidersModule_TaskPresenterFactory(module, taskRepositoryProvider, schedulerProvider, controllerProvider, taskInteractorProvider);
    }

    /**
     * Parameter order matches taskPresenter: reducer, dispatcher, controller dependencies, then
     * analytics manager. All four types differ, so misordering them would not compile.
     */
    public static NavigationMenuController2 provideTaskPresenter(ProvidersModule module, DalbeDexReducer taskRepository, CachedThreadPoolDispatcher scheduler, BaseControllerDependencies controller2,
                                                            AnalyticsManager taskInteractor) {
        return Preconditions.checkNotNullFromProvides(
                module.taskPresenter(taskRepository, scheduler, controller2, taskInteractor));
    }

    @Override
    public NavigationMenuController2 get() {
        // Resolves the four providers left to right on every call before the module runs.
        return provideTaskPresenter(module, taskRepositoryProvider.get(), schedulerProvider.get(), controllerProvider.get(), taskInteractorProvider.get());
    }
}
