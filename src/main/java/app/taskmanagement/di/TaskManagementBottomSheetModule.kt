/*
 * Supplies the Dagger bindings behind the task management bottom sheet's view model. The request
 * given to the constructor flows only into the view model, while the reducer and both load
 * interactors are built on TaskManagementRepositoryImpl and DataLocker. Types not provided here,
 * such as DataLocker, RepositoryDelegate or the network interactors, must come from AppComponent.
 * No binding is scoped, so every request for one runs its provider again.
 */
package app.taskmanagement.di

import analytics.core.EventHandler
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksByExecutorId
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksCanBeOffered
import com.zalmefen.taskManagementBottomSheet.interactors.SendJobOffer
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetUiStateReducer
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetViewModel
import dagger.Module
import dagger.Provides
import supportchat.SupportChatManager
import taskManagement.data.TaskManagementRepositoryImpl

@Module
internal class TaskManagementBottomSheetModule(private val request: TaskManagementBottomSheetRequest) {

    /**
     * Each call builds its own reducer, and because the repository is unscoped it gets a
     * TaskManagementRepositoryImpl separate from the ones handed to the load interactors.
     */
    @Provides
    fun provideUiStateReducer(dataLocker: DataLocker, repository: TaskManagementRepositoryImpl): TaskManagementBottomSheetUiStateReducer =
        TaskManagementBottomSheetUiStateReducer(dataLocker, repository)

    @Provides
    fun provideViewModel(
        uiStateReducer: TaskManagementBottomSheetUiStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        loadTasksCanBeOffered: LoadTasksCanBeOffered,
        loadTasksByExecutorId: LoadTasksByExecutorId,
        sendJobOffer: SendJobOffer,
        analyticsManager: EventHandler,
        supportChatManager: SupportChatManager,
        resourcesManager: ResourceProvider
    ): TaskManagementBottomSheetViewModel {
        // Arguments follow the view model constructor's order, with the module's stored request
        // third, so one component serves a single request.
        return TaskManagementBottomSheetViewModel(
            uiStateReducer,
            baseViewModelDependencies,
            request,
            loadTasksCanBeOffered,
            loadTasksByExecutorId,
            sendJobOffer,
            analyticsManager,
            supportChatManager,
            resourcesManager
        )
    }

    /**
     * RepositoryDelegate comes from AppComponent; this provider runs once per injection site, so
     * each view model ends up with three repository objects.
     */
    @Provides
    fun provideTaskManagementRepository(repositoryDelegate: RepositoryDelegate): TaskManagementRepositoryImpl =
        TaskManagementRepositoryImpl(repositoryDelegate)

    @Provides
    fun provideLoadTasksCanBeOffered(
        getTasksCanBeOffered: GetTasksCanBeOffered,
        dataLocker: DataLocker,
        repository: TaskManagementRepositoryImpl
    ): LoadTasksCanBeOffered {
        return LoadTasksCanBeOffered(getTasksCanBeOffered, dataLocker, repository)
    }

    @Provides
    fun provideLoadTasksByExecutorId(
        getTasksByExecutorId: GetTasksByExecutorId,
        dataLocker: DataLocker,
        repository: TaskManagementRepositoryImpl
    ): LoadTasksByExecutorId {
        return LoadTasksByExecutorId(getTasksByExecutorId, dataLocker, repository)
    }

    // Wraps the network-layer interactor into the bottom sheet's own interactor
    @Provides
    fun provideSendJobOffer(sendJobOffer: com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer): SendJobOffer {
        // The parameter spells out the network package because the imported SendJobOffer names the
        // bottom sheet interactor returned here.
        return SendJobOffer(sendJobOffer)
    }
}
