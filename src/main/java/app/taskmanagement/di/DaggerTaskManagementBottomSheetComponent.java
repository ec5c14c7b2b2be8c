/*
 * Assembles the task management bottom sheet's object graph on top of an AppComponent and hands
 * out its view model. builder() returns a factory whose create checks both inputs; the component's
 * constructor then runs initialize, which builds every provider once, in dependency order.
 * Providers that only forward to AppComponent accessors are plain. The repository, UI state
 * reducer, both load interactors, the job offer interactor and the view model are wrapped in
 * DoubleCheck, so each is built at most once per component. Nothing is built at construction time;
 * the first getViewModel call pulls the whole chain.
 */
package app.taskmanagement.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer;
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId;
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksByExecutorId;
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksCanBeOffered;
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetUiStateReducer;
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import supportchat.SupportChatManager;
import taskManagement.data.TaskManagementRepositoryImpl;

public final class DaggerTaskManagementBottomSheetComponent {
    /**
     * Each call returns a new builder, and each create call on it produces an independent
     * component with its own cached instances.
     */
    public static TaskManagementBottomSheetComponent.Factory builder() {
        return new ComponentBuilderImpl();
    }

    private static final class ComponentBuilderImpl implements TaskManagementBottomSheetComponent.Factory {
        @Override
        public TaskManagementBottomSheetComponent create(TaskManagementBottomSheetModule modules, AppComponent app) {
            // Both arguments must be non-null; checkNotNull throws NullPointerException here,
            // before any provider is built.
            Preconditions.checkNotNull(modules);
            Preconditions.checkNotNull(app);
            return new ComponentImpl(modules, app);
        }
    }

    private static final class ComponentImpl implements TaskManagementBottomSheetComponent {
        private final ComponentImpl self = this;

        /**
         * Filled in by initialize. Of these fields, getViewModel reads only viewModelProvider; the
         * rest are reached only through the providers built from them.
         */
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<TaskManagementRepositoryImpl> taskManagementRepositoryProvider;
        Provider<TaskManagementBottomSheetUiStateReducer> uiStateReducerProvider;
        Provider<ComposeRootDependencies> presentationStateProvider;
        Provider<GetTasksCanBeOffered> getTasksCanBeOfferedProvider;
        Provider<LoadTasksCanBeOffered> loadTasksCanBeOfferedProvider;
        Provider<GetTasksByExecutorId> getTasksByExecutorIdProvider;
        Provider<LoadTasksByExecutorId> loadTasksByExecutorIdProvider;
        Provider<SendJobOffer> sendJobOfferProvider;
        Provider<com.zalmefen.taskManagementBottomSheet.interactors.SendJobOffer> sendJobOfferInteractorProvider;
        Provider<EventHandler> sessionProvider;
        Provider<SupportChatManager> profileProvider;
        Provider<ResourceProvider> userProvider;
        Provider<TaskManagementBottomSheetViewModel> viewModelProvider;

        ComponentImpl(TaskManagementBottomSheetModule modules, AppComponent app) {
            initialize(modules, app);
        }

        /**
         * Order matters: each provider is passed by value into the create call that follows. A
         * line moved above the assignment of a provider it uses would capture null, and the
         * failure would only show later, when get() reaches it. For example, moving the
         * uiStateReducerProvider line above taskManagementRepositoryProvider's assignment gives
         * its factory a null repository provider.
         */
        private void initialize(final TaskManagementBottomSheetModule modules, final AppComponent app) {
            // Not wrapped in DoubleCheck, so every get() calls the AppComponent accessor again;
            // here it is asked by the reducer and by both load interactor factories.
            dataLockerProvider = new DataLockerProvider(app);
            repositoryDelegateProvider = new RepositoryDelegateProvider(app);
            // DoubleCheck makes this repository a single instance per component, so the UI state
            // reducer and both load interactors all receive the same TaskManagementRepositoryImpl.
            taskManagementRepositoryProvider = DoubleCheck.provider(TaskManagementRepositoryFactory.create(modules, repositoryDelegateProvider));
            uiStateReducerProvider = DoubleCheck.provider(TaskManagementBottomSheetUiStateReducerFactory.create(modules, dataLockerProvider, taskManagementRepositoryProvider));
            presentationStateProvider = new PresentationStateProvider(app);
            getTasksCanBeOfferedProvider = new GetTasksCanBeOfferedProvider(app);
            loadTasksCanBeOfferedProvider = DoubleCheck.provider(LoadTasksCanBeOfferedFactory.create(modules, getTasksCanBeOfferedProvider, dataLockerProvider, taskManagementRepositoryProvider));
            getTasksByExecutorIdProvider = new GetTasksByExecutorIdProvider(app);
            loadTasksByExecutorIdProvider = DoubleCheck.provider(LoadTasksByExecutorIdFactory.create(modules, getTasksByExecutorIdProvider, dataLockerProvider, taskManagementRepositoryProvider));
            sendJobOfferProvider = new SendJobOfferProvider(app);
            // Adapts the network-level SendJobOffer from the AppComponent into the bottom sheet's
            // own SendJobOffer interactor through the module.
            sendJobOfferInteractorProvider = DoubleCheck.provider(SendJobOfferFactory.create(modules, sendJobOfferProvider));
            sessionProvider = new SessionProvider(app);
            profileProvider = new ProfileProvider(app);
            userProvider = new UserProvider(app);
            // The view model factory receives the eight providers in the order of
            // provideViewModel's parameters; with DoubleCheck, only the first getViewModel call
            // triggers provideViewModel.
            viewModelProvider = DoubleCheck.provider(TaskManagementBottomSheetViewModelFactory.create(modules, uiStateReducerProvider, presentationStateProvider, loadTasksCanBeOfferedProvider, loadTasksByExecutorIdProvider, sendJobOfferInteractorProvider, sessionProvider, profileProvider, userProvider));
        }

        @Override
        public TaskManagementBottomSheetViewModel getViewModel() {
            // The first call builds the view model and everything it needs; later calls on this
            // component return that same instance.
            return viewModelProvider.get();
        }

        /**
         * This and the other nested providers each hold the AppComponent and call one accessor on
         * every get(), throwing NullPointerException if that accessor returns null.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent component;

            DataLockerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(component.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
            }
        }

        /**
         * Supplies ComposeRootDependencies from the accessor getComposeRouter; the field and class
         * names do not match the type, so go by the type.
         */
        private static final class PresentationStateProvider implements Provider<ComposeRootDependencies> {
            private final AppComponent component;

            PresentationStateProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ComposeRootDependencies get() {
                return Preconditions.checkNotNullFromComponent(component.getComposeRouter());
            }
        }

        private static final class GetTasksCanBeOfferedProvider implements Provider<GetTasksCanBeOffered> {
            private final AppComponent component;

            GetTasksCanBeOfferedProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public GetTasksCanBeOffered get() {
                return Preconditions.checkNotNullFromComponent(component.getTasksCanBeOffered());
            }
        }

        private static final class GetTasksByExecutorIdProvider implements Provider<GetTasksByExecutorId> {
            private final AppComponent component;

            GetTasksByExecutorIdProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public GetTasksByExecutorId get() {
                return Preconditions.checkNotNullFromComponent(component.getTasksByExecutorId());
            }
        }

        private static final class SendJobOfferProvider implements Provider<SendJobOffer> {
            private final AppComponent component;

            SendJobOfferProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public SendJobOffer get() {
                return Preconditions.checkNotNullFromComponent(component.sendJobOffer());
            }
        }

        /**
         * Returns the EventHandler obtained from getDealRepository; it becomes provideViewModel's
         * sixth argument, session.
         */
        private static final class SessionProvider implements Provider<EventHandler> {
            private final AppComponent component;

            SessionProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(component.getDealRepository());
            }
        }

        /**
         * Returns the SupportChatManager obtained from getReviewRepository, passed to the view
         * model as profile.
         */
        private static final class ProfileProvider implements Provider<SupportChatManager> {
            private final AppComponent component;

            ProfileProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public SupportChatManager get() {
                return Preconditions.checkNotNullFromComponent(component.getReviewRepository());
            }
        }

        /**
         * Returns the ResourceProvider obtained from getResourceManager, passed to the view model
         * as user, its last argument.
         */
        private static final class UserProvider implements Provider<ResourceProvider> {
            private final AppComponent component;

            UserProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(component.getResourceManager());
            }
        }
    }
}
