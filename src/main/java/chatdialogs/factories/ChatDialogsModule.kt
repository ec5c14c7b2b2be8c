/*
 * Holds the chat list screen's create methods, each building a new object from what it is given;
 * DaggerChatDialogsComponent decides which of them are shared. Two stores feed the screen:
 * ChatDialogsDataSource2, a repository over the RepositoryDelegate, and ChatDialogsDataSource, a
 * gateway over GetChats and RemoveChat. The reducer and most interactors use the repository with
 * the data locker, loading uses both stores, and removal goes through the gateway alone.
 */
package chatdialogs.factories

import chat.dialogs.ChatDialogsDataSource
import chat.dialogs.ChatDialogsDataSource2
import com.zalmefen.chatDialogsImpl.data.ChatDialogsGatewayImpl
import com.zalmefen.chatDialogsImpl.data.ChatDialogsRepositoryImpl
import com.zalmefen.chatDialogsImpl.interactors.ChatDialogsReducer
import com.zalmefen.chatDialogsImpl.interactors.EditChatDialogs
import com.zalmefen.chatDialogsImpl.interactors.GetChatDialogsInfo
import com.zalmefen.chatDialogsImpl.interactors.InitChatDialogs
import com.zalmefen.chatDialogsImpl.interactors.LoadChatDialogs
import com.zalmefen.chatDialogsImpl.interactors.RemoveDialog
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsController
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenter
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.chat.GetChats
import com.zalmefen.network.interactors.chat.RemoveChat
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.socketIo.SocketEventSource
import app.resources.ResourceProvider
import formatting.DateFormatter
import kotlinx.coroutines.Job

/**
 * The chat list screen's bindings; [job] is the view model's, so the controller's work ends with it.
 */
class ChatDialogsModule(private val job: Job) {

    /**
     * Wraps the RepositoryDelegate that the component takes from the AppComponent.
     */
    fun createChatDialogsDataSource2(repositoryDelegate: RepositoryDelegate): ChatDialogsDataSource2 =
        ChatDialogsRepositoryImpl(repositoryDelegate)

    /**
     * The gateway's constructor takes removeChat before getChats, so the arguments are passed in
     * that order.
     */
    fun createChatDialogsDataSource(
        serverUrlResolver: ServerUrlResolver,
        dateFormatter: DateFormatter,
        getChats: GetChats,
        removeChat: RemoveChat,
    ): ChatDialogsDataSource = ChatDialogsGatewayImpl(serverUrlResolver, dateFormatter, removeChat, getChats)

    /**
     * The reducer and the interactors are built over the same repository type; sharing one
     * instance is left to the component, which scopes the repository.
     */
    fun createChatDialogsReducer(dataLocker: DataLocker, repository: ChatDialogsDataSource2) =
        ChatDialogsReducer(dataLocker, repository)

    /**
     * The init, edit and info interactors take the same two inputs as the reducer.
     */
    fun createInitChatDialogs(dataLocker: DataLocker, repository: ChatDialogsDataSource2) =
        InitChatDialogs(dataLocker, repository)

    fun createEditChatDialogs(dataLocker: DataLocker, repository: ChatDialogsDataSource2) =
        EditChatDialogs(dataLocker, repository)

    fun createGetChatDialogsInfo(dataLocker: DataLocker, repository: ChatDialogsDataSource2) =
        GetChatDialogsInfo(dataLocker, repository)

    /**
     * This is the only interactor here that is given both the repository and the gateway.
     */
    fun createLoadChatDialogs(dataLocker: DataLocker, repository: ChatDialogsDataSource2, gateway: ChatDialogsDataSource) =
        LoadChatDialogs(dataLocker, repository, gateway)

    /**
     * Removal needs only the gateway.
     */
    fun createRemoveDialog(gateway: ChatDialogsDataSource) = RemoveDialog(gateway)

    /**
     * Each createPresenter call builds a new presenter over the one reducer given here, and passes
     * the fragment as both view arguments.
     */
    fun createChatDialogsPresenter(reducer: ChatDialogsReducer): ChatDialogsPresenterFactory =
        object : ChatDialogsPresenterFactory {
            override fun createPresenter(fragment: com.zalmefen.chatDialogsImpl.android.ChatDialogsFragment) =
                ChatDialogsPresenter(reducer, fragment, fragment)
        }

    /**
     * The module's job is added to the dispatcher here, and this is the only place the job is
     * used.
     */
    fun createChatDialogsController(
        reducer: ChatDialogsReducer,
        dispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        resourceProvider: ResourceProvider,
        initChatDialogs: InitChatDialogs,
        socketEventSource: SocketEventSource,
        loadChatDialogs: LoadChatDialogs,
        editChatDialogs: EditChatDialogs,
        getChatDialogsInfo: GetChatDialogsInfo,
        removeDialog: RemoveDialog,
    ) = ChatDialogsController(
        baseControllerDependencies,
        dispatcher + job,
        reducer,
        resourceProvider,
        socketEventSource,
        initChatDialogs,
        loadChatDialogs,
        editChatDialogs,
        getChatDialogsInfo,
        removeDialog,
    )
}
