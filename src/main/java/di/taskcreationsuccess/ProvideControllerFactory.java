/*
 * Wraps TaskCreationSuccessModule.provideController in a Dagger Factory. get() resolves the
 * context, coroutine context, reducer, controller dependencies and init info in that order. The
 * static provideController passes them to the module and rejects a null result. This factory
 * caches nothing; DaggerTaskCreationSuccessComponent wraps it in DoubleCheck, so one component
 * builds one controller.
 */
package di.taskcreationsuccess;

import android.content.Context;

import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import state.EmptyStateReducer;

import taskcreation.init.TaskCreationInitInfo;

import com.zalmefen.presentation.controller.BaseControllerDependencies;

public final class ProvideControllerFactory
        implements Factory<TaskCreationSuccessController> {
    private final TaskCreationSuccessModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CoroutineContext> coroutineContextProvider;

    /**
     * Named repositoryProvider but supplies the EmptyStateReducer. In the component, it is the
     * same cached provider the presenter factory reads.
     */
    private final Provider<EmptyStateReducer> repositoryProvider;

    private final Provider<BaseControllerDependencies> controllerDependencyProvider;

    /**
     * Supplies TaskCreationInitInfo, which is passed to the module as initInfo.
     */
    private final Provider<TaskCreationInitInfo> interactorProvider;

    /**
     * Providers are stored unchecked, so a null one fails only on get().
     */
    private ProvideControllerFactory(
            final TaskCreationSuccessModule module,
            final Provider<Context> contextProvider,
            final Provider<CoroutineContext> coroutineContextProvider,
            final Provider<EmptyStateReducer> repositoryProvider,
            final Provider<BaseControllerDependencies> controllerDependencyProvider,
            final Provider<TaskCreationInitInfo> interactorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.repositoryProvider = repositoryProvider;
        this.controllerDependencyProvider = controllerDependencyProvider;
        this.interactorProvider = interactorProvider;
    }

    public static ProvideControllerFactory create(
            final TaskCreationSuccessModule module,
            final Provider<Context> contextProvider,
            final Provider<CoroutineContext> coroutineContextProvider,
            final Provider<EmptyStateReducer> repositoryProvider,
            final Provider<BaseControllerDependencies> controllerDependencyProvider,
            final Provider<TaskCreationInitInfo> interactorProvider) {
        return new ProvideControllerFactory(
                module,
                contextProvider,
                coroutineContextProvider,
                repositoryProvider,
                controllerDependencyProvider,
                interactorProvider);
    }

    /**
     * Usable directly with ready values; the argument order matches the module's
     * provideController.
     */
    public static TaskCreationSuccessController provideController(
            final TaskCreationSuccessModule instance,
            final Context context,
            final CoroutineContext coroutineContext,
            final EmptyStateReducer repository,
            final BaseControllerDependencies controllerDependency,
            final TaskCreationInitInfo initInfo) {
        // Turns a null controller from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance
                .provideController(
                        context,
                        coroutineContext,
                        repository,
                        controllerDependency,
                        initInfo));
    }

    @Override
    public TaskCreationSuccessController get() {
        // A throwing provider stops the call before later providers run, so no controller is made.
        return provideController(
                module,
                contextProvider.get(),
                coroutineContextProvider.get(),
                repositoryProvider.get(),
                controllerDependencyProvider.get(),
                interactorProvider.get());
    }
}
