package conversation;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.messaging.chatmenu.ChatMenuComponent;
import chatmenu.ChatMenuControllerFactory;
import app.messaging.chatmenu.ChatMenuModule;
import chatmenu.ChatMenuPresentationFactory;
import chatmenu.ChatMenuReducerFactory;
import chatmenu.ChatMenuRequestFactory;
import chatmenu.GetContactTasksFactory;
import chatmenu.LoadChatMenuTaskItemsFactory;
import app.prefs.SettingsStore;
import app.resources.ResourceProvider;
import deeplink.AnalyticsTracker;
import deeplink.routing.DeepLinkResolver;
import analytics.core.EventHandler;
import analytics.core.LocationCallback2;
import telsaRia.InitInfo;
import com.google.gson.Gson;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.experimental.presentation.ExperimentalControllerFactory;
import com.zalmefen.experimental.presentation.StateStore;
import com.zalmefen.fcm.notification.NotificationHelper;
import com.zalmefen.messagingImpl.conversation.data.ConversationCacheSourceFactory;
import com.zalmefen.messagingImpl.conversation.data.ConversationEntityRepositoryImpl;
import com.zalmefen.messagingImpl.conversation.data.ConversationGatewayImpl;
import com.zalmefen.messagingImpl.conversation.data.ConversationGatewayImplFactory;
import com.zalmefen.messagingImpl.conversation.data.ConversationLocalSettingsRepositoryImpl;
import com.zalmefen.messagingImpl.conversation.data.ConversationLocalSourceFactory;
import com.zalmefen.messagingImpl.conversation.data.ConversationRemoteSourceFactory;
import com.zalmefen.messagingImpl.conversation.data.ConversationStoreFactory;
import com.zalmefen.messagingImpl.conversation.data.MessagesRepositoryImpl;
import com.zalmefen.messagingImpl.conversation.data.RequestExecutorContactsRepositoryImpl;
import com.zalmefen.messagingImpl.conversation.interactor.ChangeTextMessage;
import com.zalmefen.messagingImpl.conversation.interactor.ChangeTextMessageFactory;
import com.zalmefen.messagingImpl.conversation.interactor.ChatAnalyticsTracker;
import com.zalmefen.messagingImpl.conversation.interactor.GetConversation;
import com.zalmefen.messagingImpl.conversation.interactor.GetConversationFactory;
import com.zalmefen.messagingImpl.conversation.interactor.GetTaskInfo;
import com.zalmefen.messagingImpl.conversation.interactor.GetTaskInfoFactory;
import com.zalmefen.messagingImpl.conversation.interactor.Init;
import com.zalmefen.messagingImpl.conversation.interactor.InitFactory;
import com.zalmefen.messagingImpl.conversation.interactor.LoadNextMessagesPage;
import com.zalmefen.messagingImpl.conversation.interactor.LoadNextMessagesPageFactory;
import com.zalmefen.messagingImpl.conversation.interactor.MessageInteractorFactory;
import com.zalmefen.messagingImpl.conversation.interactor.MessageSubscription;
import com.zalmefen.messagingImpl.conversation.interactor.MessageSubscriptionFactory;
import com.zalmefen.messagingImpl.conversation.interactor.ReadMessage;
import com.zalmefen.messagingImpl.conversation.interactor.ReadMessageFactory;
import com.zalmefen.messagingImpl.conversation.interactor.SendImage;
import com.zalmefen.messagingImpl.conversation.interactor.SendImageFactory;
import com.zalmefen.messagingImpl.conversation.interactor.SendMessage;
import com.zalmefen.messagingImpl.conversation.interactor.SendMessageFactory;
import com.zalmefen.messagingImpl.conversation.interactor.SetTaskInfoVisibility;
import com.zalmefen.messagingImpl.conversation.interactor.SetTaskInfoVisibilityFactory;
import com.zalmefen.messagingImpl.conversation.interactor.ToggleTaskInfoVisibility;
import com.zalmefen.messagingImpl.conversation.interactor.ToggleTaskInfoVisibilityFactory;
import com.zalmefen.messagingImpl.conversation.presentation.ConversationController;
import com.zalmefen.messagingImpl.conversation.presentation.ConversationControllerFactory;
import com.zalmefen.messagingImpl.conversation.presentation.ConversationPresenter;
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView;
import com.zalmefen.messagingImpl.conversation.presentation.UiState;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragmentInjector;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.BottomSheetChatMenuReducer;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.GetContactTasks;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.LoadChatMenuTaskItems;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.BottomSheetChatMenuController;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuPresenterFactory;
import com.zalmefen.network.interactors.chat.GetChatMessages;
import com.zalmefen.network.interactors.chat.NewChatMessage;
import com.zalmefen.network.interactors.chat.ReadChatInformationMessage;
import com.zalmefen.network.interactors.chat.ReadChatMessage;
import com.zalmefen.network.interactors.chat.UploadImageToChat;
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened;
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts;
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.socketIo.SocketEventSource;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * The chat menu sheet's part of the conversation graph (the rest of ConversationComponents):
 * ConversationComponentImpl.getChildFactory and the chat menu component it builds, reading the
 * conversation component's providers. Out of the build with the chat menu sheet (README, messaging).
 */
final class ConversationChatMenuComponents {
    // In ConversationComponentImpl:
            @Override
            public ChatMenuComponent.ChatMenuComponentFactory getChildFactory() {
                // Chat-menu components built from this factory read this component's provider fields
                // directly. Because of that, this must only be called after the constructor has
                // finished.
                return new BottomSheetChatMenuComponentFactory(self);
            }

    // //////////////////////////////////////////////////
    // ////  Bottom Sheet Chat Menu Component    ////////
    // //////////////////////////////////////////////////

    private static final class BottomSheetChatMenuComponentFactory implements ChatMenuComponent.ChatMenuComponentFactory {

        private final ConversationComponentImpl component;

        private BottomSheetChatMenuComponentFactory(ConversationComponentImpl component) {
            this.component = component;
        }

        @Override
        public ChatMenuComponent createComponent(ChatMenuModule chatMenuModule) {
            // A null module is rejected here, before any chat-menu provider captures it.
            Preconditions.checkNotNull(chatMenuModule);
            return new BottomSheetChatMenuComponentImpl(component, chatMenuModule);
        }
    }

    /**
     * Chat-menu component nested under one conversation. It combines its own scoped bindings,
     * keyed on ChatMenuModule, with the parent's provider fields.
     */
    private static final class BottomSheetChatMenuComponentImpl implements ChatMenuComponent {

        private final BottomSheetChatMenuComponentImpl self;
        private final ConversationComponentImpl component;

        BottomSheetChatMenuComponentImpl(ConversationComponentImpl component, ChatMenuModule chatMenuModule) {
            this.self = this;

            this.component = component;

            // Runs inside the constructor, so the parent's fields it reads must already be
            // assigned. They are, because children can only be created from a fully constructed
            // parent.
            initBottomSheetProviders(chatMenuModule);
        }

        Provider<BottomSheetChatMenuReducer> reducerProvider;

        Provider<LoadChatMenuTaskItems> loadChatMenuTaskItemsProvider;

        Provider<GetContactTasks> getContactTasksProvider;

        Provider<BottomSheetChatMenuController> controllerProvider;

        Provider<ChatMenuBottomSheetDialogRequest> requestProvider;

        Provider<ChatMenuPresenterFactory> presentationProvider;


        private void initBottomSheetProviders(ChatMenuModule chatMenuModule) {

            // Scoped to this chat-menu component. The controller and the presenter factory
            // therefore share one reducer. A new createComponent call gives a new reducer.
            this.reducerProvider = DoubleCheck.provider(ChatMenuReducerFactory.create(
                    chatMenuModule,
                    component.dataLockerProvider,
                    component.conversationLocalDataSourceProvider
            ));

            // Reads tasks through the parent's getTasksByExecutorIdProvider and shares the
            // parent's scoped repository.
            this.loadChatMenuTaskItemsProvider = DoubleCheck.provider(LoadChatMenuTaskItemsFactory.create(
                    chatMenuModule,
                    component.getTasksByExecutorIdProvider,
                    component.dataLockerProvider,
                    component.conversationLocalDataSourceProvider
            ));

            this.getContactTasksProvider = DoubleCheck.provider(GetContactTasksFactory.create(
                    chatMenuModule,
                    component.dataLockerProvider,
                    component.conversationLocalDataSourceProvider
            ));

            // Must follow the reducer, task-items and contact-tasks assignments above, since it
            // captures those fields. The remaining providers come from the parent conversation
            // component.
            this.controllerProvider = DoubleCheck.provider(ChatMenuControllerFactory.create(
                    chatMenuModule,
                    reducerProvider,
                    component.osProvider,
                    component.presentationControllerProvider,
                    loadChatMenuTaskItemsProvider,
                    component.contactsProvider,
                    getContactTasksProvider,
                    component.notifyPhoneOpenedProvider,
                    component.eventHandlerProvider,
                    component.requestExecutorContactsProvider
            ));

            // Scoped, so the presenter factory below always works with this one request.
            this.requestProvider = DoubleCheck.provider(ChatMenuRequestFactory.create(chatMenuModule));

            // Receives the same reducer as the controller, which ties what the presenter factory
            // shows to what the controller changes.
            this.presentationProvider = DoubleCheck.provider(ChatMenuPresentationFactory.create(
                    chatMenuModule,
                    component.contactsProvider,
                    requestProvider,
                    reducerProvider
            ));
        }

        @Override
        public ChatMenuPresenterFactory getPresentation() {
            // Returns the same presenter factory for the life of this chat-menu component.
            return presentationProvider.get();
        }

        private BottomSheetChatMenuDialogFragment injectBottomSheetChatMenuDialogFragment(BottomSheetChatMenuDialogFragment chatMenuFragment) {
            // controllerProvider is scoped, so every fragment injected through the same chat-menu
            // component gets the same controller. A fresh controller needs a new component from
            // createComponent.
            BottomSheetChatMenuDialogFragmentInjector.injectController(chatMenuFragment, controllerProvider.get());
            return chatMenuFragment;
        }

        @Override
        public void injectFragment(BottomSheetChatMenuDialogFragment chatMenuFragment) {
            // Injects in place. The returned fragment from the helper is not needed by callers.
            injectBottomSheetChatMenuDialogFragment(chatMenuFragment);
        }
    }
}
