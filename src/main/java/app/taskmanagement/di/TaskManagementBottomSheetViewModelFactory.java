/*
 * Creates the bottom sheet view model from eight dependencies: the UI state reducer,
 * ComposeRootDependencies, the two load interactors, the job offer interactor, an EventHandler, a
 * SupportChatManager and a ResourceProvider. get() resolves each provider in that order and hands
 * the values, with the stored module, to provideViewModel. The static method of the same name is
 * the path for ready instances and holds the null check. Several field names do not describe their
 * types, so when rewiring go by the types and the parameter positions.
 */
package app.taskmanagement.di;

import analytics.core.EventHandler;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksByExecutorId;
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksCanBeOffered;
import com.zalmefen.taskManagementBottomSheet.interactors.SendJobOffer;
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetUiStateReducer;
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import supportchat.SupportChatManager;

public final class TaskManagementBottomSheetViewModelFactory implements Factory<TaskManagementBottomSheetViewModel> {
    private final TaskManagementBottomSheetModule module;
    /**
     * The reducer provider is the first argument. In the component it is memoized, and DoubleCheck
     * around this factory means only one view model is built per component there.
     */
    private final Provider<TaskManagementBottomSheetUiStateReducer> uiStateReducerProvider;
    private final Provider<ComposeRootDependencies> presentationStateProvider;
    private final Provider<LoadTasksCanBeOffered> loadTasksCanBeOfferedProvider;
    private final Provider<LoadTasksByExecutorId> loadTasksByExecutorIdProvider;
    /**
     * This is the bottom sheet SendJobOffer interactor, not the network type of the same simple
     * name; the import fixes which one is meant.
     */
    private final Provider<SendJobOffer> sendJobOfferProvider;
    /**
     * Holds an EventHandler despite the name; passed sixth as session.
     */
    private final Provider<EventHandler> sessionProvider;
    /**
     * Holds a SupportChatManager; passed seventh as profile.
     */
    private final Provider<SupportChatManager> profileProvider;
    /**
     * Holds a ResourceProvider; passed last as user.
     */
    private final Provider<ResourceProvider> userProvider;

    private TaskManagementBottomSheetViewModelFactory(TaskManagementBottomSheetModule module,
            Provider<TaskManagementBottomSheetUiStateReducer> uiStateReducerProvider,
            Provider<ComposeRootDependencies> presentationStateProvider,
            Provider<LoadTasksCanBeOffered> loadTasksCanBeOfferedProvider,
            Provider<LoadTasksByExecutorId> loadTasksByExecutorIdProvider,
            Provider<SendJobOffer> sendJobOfferProvider,
            Provider<EventHandler> sessionProvider,
            Provider<SupportChatManager> profileProvider,
            Provider<ResourceProvider> userProvider) {
        this.module = module;
        this.uiStateReducerProvider = uiStateReducerProvider;
        this.presentationStateProvider = presentationStateProvider;
        this.loadTasksCanBeOfferedProvider = loadTasksCanBeOfferedProvider;
        this.loadTasksByExecutorIdProvider = loadTasksByExecutorIdProvider;
        this.sendJobOfferProvider = sendJobOfferProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.userProvider = userProvider;
    }

    public static TaskManagementBottomSheetViewModelFactory create(TaskManagementBottomSheetModule module,
            Provider<TaskManagementBottomSheetUiStateReducer> uiStateReducerProvider,
            Provider<ComposeRootDependencies> presentationStateProvider,
            Provider<LoadTasksCanBeOffered> loadTasksCanBeOfferedProvider,
            Provider<LoadTasksByExecutorId> loadTasksByExecutorIdProvider,
            Provider<SendJobOffer> sendJobOfferProvider,
            Provider<EventHandler> sessionProvider,
            Provider<SupportChatManager> profileProvider,
            Provider<ResourceProvider> userProvider) {
        return new TaskManagementBottomSheetViewModelFactory(module, uiStateReducerProvider, presentationStateProvider, loadTasksCanBeOfferedProvider, loadTasksByExecutorIdProvider, sendJobOfferProvider, sessionProvider, profileProvider, userProvider);
    }

    public static TaskManagementBottomSheetViewModel provideViewModel(TaskManagementBottomSheetModule instance,
            TaskManagementBottomSheetUiStateReducer uiStateReducer,
            ComposeRootDependencies presentationState,
            LoadTasksCanBeOffered loadTasksCanBeOffered,
            LoadTasksByExecutorId loadTasksByExecutorId,
            SendJobOffer sendJobOffer,
            EventHandler session,
            SupportChatManager profile,
            ResourceProvider user) {
        // Arguments go through unchanged and in order; a null result from provideViewModel throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(uiStateReducer, presentationState, loadTasksCanBeOffered, loadTasksByExecutorId, sendJobOffer, session, profile, user));
    }

    @Override
    public TaskManagementBottomSheetViewModel get() {
        // All eight providers are asked left to right before provideViewModel runs; an exception
        // in any of them leaves the later ones unasked, and no view model is made.
        return provideViewModel(module, uiStateReducerProvider.get(), presentationStateProvider.get(), loadTasksCanBeOfferedProvider.get(), loadTasksByExecutorIdProvider.get(), sendJobOfferProvider.get(), sessionProvider.get(), profileProvider.get(), userProvider.get());
    }
}
