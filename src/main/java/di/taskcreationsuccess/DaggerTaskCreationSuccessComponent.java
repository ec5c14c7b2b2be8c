/*
 * Builds the task-creation-success component and uses it to inject a TaskCreationSuccessFragment.
 * factory().create checks its three inputs and makes a new module and component, whose initialize
 * wires the providers in dependency order. The reducer, presenter factory, init info and
 * controller are each wrapped in DoubleCheck, so one component hands out one of each. The
 * controller and presenter factory also share the same EmptyStateReducer. Context and controller
 * dependencies are fetched from the AppComponent on every request.
 */
package di.taskcreationsuccess;

import android.content.Context;

import app.di2.AppComponent;

import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest;
import com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessFragment;
import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessController;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import state.EmptyStateReducer;

import taskcreation.init.TaskCreationInitInfo;

import com.zalmefen.presentation.controller.BaseControllerDependencies;

public final class DaggerTaskCreationSuccessComponent {

    public static TaskCreationSuccessComponent.ComponentFactory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements TaskCreationSuccessComponent.ComponentFactory {
        @Override
        public TaskCreationSuccessComponent create(
                final TaskCreationSuccessRequest request, final CoroutineContext coroutineContext, final AppComponent applicationComponent) {
            // Nulls are rejected here with a NullPointerException, before any provider is built.
            Preconditions.checkNotNull(request);
            Preconditions.checkNotNull(coroutineContext);
            Preconditions.checkNotNull(applicationComponent);
            // Each component gets its own new TaskCreationSuccessModule and its own DoubleCheck
            // wrappers, so two components created here hold separate cached instances.
            return new TaskCreationSuccessComponentImpl(
                    new TaskCreationSuccessModule(), applicationComponent, request, coroutineContext);
        }
    }

    private static final class TaskCreationSuccessComponentImpl implements TaskCreationSuccessComponent {

        private final TaskCreationSuccessComponentImpl self = this;

        /**
         * Cached reducer provider. Both gatewayProvider and controllerProvider read it, which is
         * how they end up with the same EmptyStateReducer.
         */
        Provider<EmptyStateReducer> repositoryProvider;

        Provider<TaskCreationSuccessPresenterFactory> gatewayProvider;

        /**
         * Not cached: each get() asks the AppComponent for its Context again.
         */
        Provider<Context> contextProvider;

        Provider<CoroutineContext> coroutineContextProvider;

        Provider<BaseControllerDependencies> controllerDependencyProvider;

        Provider<TaskCreationSuccessRequest> requestProvider;

        Provider<TaskCreationInitInfo> interactorProvider;

        Provider<TaskCreationSuccessController> controllerProvider;

        TaskCreationSuccessComponentImpl(
                final TaskCreationSuccessModule modules, final AppComponent applicationComponentParam, final TaskCreationSuccessRequest request, final CoroutineContext coroutineContext) {
            initialize(modules, applicationComponentParam, request, coroutineContext);
        }

        private void initialize(
                final TaskCreationSuccessModule modules, final AppComponent applicationComponentParam, final TaskCreationSuccessRequest request, final CoroutineContext coroutineContext) {
            // Must be assigned before gatewayProvider and controllerProvider, because their create
            // calls capture the field's current value. If moved later, they would capture null and
            // fail on the first get().
            this.repositoryProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(modules));
            this.gatewayProvider =
                    DoubleCheck.provider(ProvideGatewayFactory.create(modules, repositoryProvider));
            this.contextProvider = new ContextProvider(applicationComponentParam);
            // InstanceFactory returns the same coroutineContext object on every get(), and
            // requestProvider below does the same for the request.
            this.coroutineContextProvider = InstanceFactory.create(coroutineContext);
            this.controllerDependencyProvider =
                    new ControllerDependencyProvider(applicationComponentParam);
            this.requestProvider = InstanceFactory.create(request);
            // Depends on requestProvider, so it must come after it. Because it is cached,
            // TaskCreationInitInfo is built from the request once per component.
            this.interactorProvider =
                    DoubleCheck.provider(ProvideTaskCreationSuccessInteractorFactory.create(modules, requestProvider));
            // Assigned last because it captures five providers set above. The controller is built
            // on its first get() and reused after that.
            this.controllerProvider =
                    DoubleCheck.provider(
                            ProvideControllerFactory.create(
                                    modules,
                                    contextProvider,
                                    coroutineContextProvider,
                                    repositoryProvider,
                                    controllerDependencyProvider,
                                    interactorProvider));
        }

        private TaskCreationSuccessFragment injectFragment(final TaskCreationSuccessFragment instance) {
            // Resolving gatewayProvider first creates the shared reducer, which the controller
            // then reuses. Swapping the two lines would not change which reducer either one gets.
            com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessFragmentMembersInjector.injectHelper(
                    instance, gatewayProvider.get());
            com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessFragmentMembersInjector.injectController(
                    instance, controllerProvider.get());
            return instance;
        }

        /**
         * Injecting the same or another fragment through this component again passes the same
         * cached presenter factory and controller.
         */
        @Override
        public void inject(final TaskCreationSuccessFragment fragment) {
            injectFragment(fragment);
        }

        private static final class ContextProvider implements Provider<Context> {
            private final AppComponent parentComponent;

            ContextProvider(final AppComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public Context get() {
                // checkNotNullFromComponent throws NullPointerException if the AppComponent
                // returns a null Context.
                return Preconditions.checkNotNullFromComponent(parentComponent.getContext());
            }
        }

        private static final class ControllerDependencyProvider
                implements Provider<BaseControllerDependencies> {
            private final AppComponent parentComponent;

            ControllerDependencyProvider(final AppComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // Applies the same null rule to the base controller dependencies, which are
                // fetched anew on each call.
                return Preconditions.checkNotNullFromComponent(parentComponent.getBaseControllerDependencies());
            }
        }
    }
}
