/*
 * Builds the objects behind one conversation screen and its bottom-sheet chat menu, using Dagger's
 * runtime helpers. ComponentFactoryImpl takes the AppComponent, the FcmDependencies, the
 * conversation's InitInfo and a Job, and the component constructor turns them into provider fields
 * in two passes: data sources and interactors first, then the remaining interactors and the
 * controller built on them. Bridge providers fetch shared services from AppComponent or
 * FcmDependencies on every get(), while DoubleCheck-wrapped providers keep one object for the life
 * of the component, such as the ConversationController and the StateStore<UiState>. View
 * components and chat menu components hold a reference to a conversation component and read its
 * provider fields directly, so they share its cached objects.
 */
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
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragmentMembersInjector;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.BottomSheetChatMenuReducer;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.GetContactTasks;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.LoadChatMenuTaskItems;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.BottomSheetChatMenuController;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuPresenterFactory;
import app.messaging.ChatService;
import app.messaging.ConversationLocalSettingsRepository;
import app.messaging.ConversationRepository;
import app.messaging.MessageRepository;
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
 * Entry point for callers: they get a ComponentFactory here and call create() with the four
 * inputs, while every component type stays private to this class.
 */
public final class ConversationComponents {

    /**
     * Returns a new factory on each call; the factory holds no state, so any instance builds
     * equivalent components.
     */
    public static ConversationComponent.ComponentFactory componentFactory() {
        return new ComponentFactoryImpl();
    }


    /**
     * Builds a ConversationComponentImpl from the app-level graph, the FCM dependencies, the
     * InitInfo for this conversation and the Job instance.
     */
    private static final class ComponentFactoryImpl implements ConversationComponent.ComponentFactory {
        /**
         * Each argument is checked before construction, so a null fails here with a
         * NullPointerException instead of later inside some provider's get(), where the cause
         * would be harder to trace.
         */
        @Override
        public ConversationComponent create(
                AppComponent appComponent,
                FcmDependencies fcmDependencies,
                InitInfo conversationModule,
                Job coroutineScope
        ) {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(conversationModule);
            Preconditions.checkNotNull(coroutineScope);
            return new ConversationComponentImpl(
                    appComponent,
                    fcmDependencies,
                    conversationModule,
                    coroutineScope
            );
        }
    }

    /**
     * Holds every provider for one conversation; objects wrapped in DoubleCheck live as long as
     * this instance, so a second component for the same InitInfo gets its own controller, gateway
     * and repositories.
     */
    private static final class ConversationComponentImpl implements ConversationComponent {

        /**
         * Reference handed to the child factories built by getViewComponent() and
         * getChildFactory().
         */
        private final ConversationComponentImpl self;
        /**
         * Kept so the view component can read getResourceManager() and getUrlSettings() itself
         * when it builds a presenter.
         */
        private final AppComponent appComponent;
        /**
         * Passed as-is to every ConversationPresenter; the same object also sits behind
         * conversationModuleProvider.
         */
        private final InitInfo conversationModule;

        ConversationComponentImpl(
                AppComponent appComponent,
                FcmDependencies fcmDependencies,
                InitInfo conversationModule,
                Job coroutineScope
        ) {
            this.self = this;

            this.appComponent = appComponent;
            this.conversationModule = conversationModule;

            // Order matters: initPresentationProviders reads fields such as
            // conversationCacheProvider, dataLockerProvider and coroutineDispatchersProvider that
            // initMessagingProviders sets, so swapping these two calls would hand null providers
            // to the factories that take them.
            initMessagingProviders(appComponent, fcmDependencies, conversationModule, coroutineScope);
            initPresentationProviders(appComponent, fcmDependencies, conversationModule, coroutineScope);
        }

        @Override
        public ConversationViewComponent.ViewFactory getViewComponent() {
            // A new view factory on each call; all of them read this component's scoped providers,
            // so they share its cached objects.
            return new ConversationViewComponentFactory(self);
        }

        @Override
        public ConversationController getController() {
            // The provider is scoped with DoubleCheck, so every call on this component returns the
            // same ConversationController, created on the first call.
            return conversationControllerProvider.get();
        }

        @Override
        public ChatMenuComponent.ChatMenuComponentFactory getChildFactory() {
            // Each chat menu component built through this factory reuses this conversation's
            // providers, such as dataLockerProvider and conversationLocalDataSourceProvider,
            // instead of building its own.
            return new BottomSheetChatMenuComponentFactory(self);
        }




        /**
         * Static accessor that ConversationViewComponentImpl uses to reach the app graph behind a
         * conversation component.
         */
        static AppComponent appComponentOf(ConversationComponentImpl impl) {
            return impl.appComponent;
        }

        /**
         * Static accessor that gives each presenter the same InitInfo the component was created
         * with.
         */
        static InitInfo conversationModuleOf(ConversationComponentImpl impl) {
            return impl.conversationModule;
        }

        // //////////////////////////////////////////////////
        // ////          Provider Declaration        ////////
        // //////////////////////////////////////////////////

        // region Messaging Providers
        Provider<InitInfo> conversationModuleProvider;
        /**
         * Bridge providers like this one call AppComponent on every get() and add no caching of
         * their own.
         */
        Provider<SettingsStore> settingsStoreProvider;

        Provider<ServerUrlResolver> serverUrlResolverProvider;

        Provider<SocketEventSource> socketIoProvider;

        Provider<Gson> gsonProvider;

        Provider<NotificationHelper> fcmNotificationProvider;

        Provider<NewChatMessage> newChatMessageProvider;

        Provider<GetChatMessages> getChatMessagesProvider;

        /**
         * Scoped, so the one gateway object is what Init, SendMessage, LoadNextMessagesPage,
         * MessageSubscription and SendImage all receive through this provider.
         */
        Provider<ChatService> conversationGatewayProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * Built by ConversationRemoteSourceFactory and scoped; besides the conversation
         * interactors, the chat menu's reducer, task-item loader and GetContactTasks also read it
         * from the parent.
         */
        Provider<ConversationRepository> conversationLocalDataSourceProvider;

        /**
         * Built by ConversationLocalSourceFactory and passed to Init, both task-info visibility
         * interactors, ChangeTextMessage, GetConversation, SendMessage and SendImage.
         */
        Provider<ConversationLocalSettingsRepository> conversationCacheProvider;

        /**
         * Built by ConversationCacheSourceFactory and passed to Init, GetConversation,
         * SendMessage, LoadNextMessagesPage, MessageSubscription, SendImage and ReadMessage.
         */
        Provider<MessageRepository> conversationStoreProvider;

        /**
         * Unscoped bridge to AppComponent.getDataLocker(); every interactor factory in this file
         * except MessageInteractorFactory receives it, as do three of the chat menu factories.
         */
        Provider<DataLocker> dataLockerProvider;

        /**
         * Built by ConversationStoreFactory and typed as RequestExecutorContactsRepositoryImpl;
         * among the conversation providers only Init and SendMessage take it.
         */
        Provider<RequestExecutorContactsRepositoryImpl> conversationMessagesProvider;

        /**
         * Read by Init here and by LoadChatMenuTaskItems in the chat menu component.
         */
        Provider<GetTasksByExecutorId> getTasksByExecutorIdProvider;

        /**
         * Not wrapped in DoubleCheck, so this component keeps no Init object of its own; the
         * controller factory is its only consumer.
         */
        Provider<Init> initProvider;

        Provider<ToggleTaskInfoVisibility> toggleTaskInfoVisibilityProvider;

        Provider<GetTaskInfo> getTaskInfoProvider;

        Provider<ChangeTextMessage> changeTextMessageProvider;

        /**
         * Among the conversation interactors only this one is scoped, so one GetConversation is
         * kept per component.
         */
        Provider<GetConversation> getConversationProvider;
        // endregion

        // region Presentation Providers

        Provider<StateStore<UiState>> experimentalPresenterProvider;
        /**
         * Assigned in initMessagingProviders although declared in this region; only
         * coroutineDispatchersProvider reads it.
         */
        Provider<Job> coroutineScopeProvider;
        /**
         * Feeds the conversation's coroutine context and is also passed straight to the chat menu
         * controller.
         */
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<CoroutineContext> coroutineDispatchersProvider;
        /**
         * Holds the ResourceProvider from getResourceManager(); SendImage, the conversation
         * controller, the chat menu controller and the chat menu presentation take it.
         */
        Provider<ResourceProvider> contactsProvider;
        /**
         * Passed to SendMessage and to the chat menu controller.
         */
        Provider<RequestExecutorContacts> requestExecutorContactsProvider;
        Provider<SendMessage> sendMessageProvider;
        Provider<LoadNextMessagesPage> loadNextMessagesPageProvider;
        Provider<MessageSubscription> messageSubscriptionProvider;
        Provider<EventHandler> eventHandlerProvider;
        /**
         * Holds the ChatAnalyticsTracker that MessageInteractorFactory builds from
         * eventHandlerProvider.
         */
        Provider<ChatAnalyticsTracker> conversationInteractorProvider;
        Provider<SetTaskInfoVisibility> setTaskInfoVisibilityProvider;
        Provider<UploadImageToChat> uploadImageProvider;
        /**
         * Only SendImage takes the Context.
         */
        Provider<Context> contextProvider;
        Provider<SendImage> sendImageProvider;
        /**
         * Shared by the conversation controller and the chat menu controller.
         */
        Provider<NotifyExecutorPhoneWasOpened> notifyPhoneOpenedProvider;
        Provider<AnalyticsTracker> analyticsTrackerProvider;
        Provider<ReadChatMessage> readChatMessageProvider;
        Provider<ReadChatInformationMessage> readChatInformationProvider;
        Provider<ReadMessage> readMessageProvider;
        Provider<LocationCallback2> locationCallbackProvider;
        /**
         * Set near the end of initPresentationProviders because its factory takes twenty providers
         * from both init passes.
         */
        Provider<ConversationController> conversationControllerProvider;
        /**
         * Read only by the chat menu controller; the conversation controller does not receive it.
         */
        Provider<BaseControllerDependencies> presentationControllerProvider;

        // endregion

        // //////////////////////////////////////////////////
        // ////        Provider Initialization       ///////
        // //////////////////////////////////////////////////

        private void initMessagingProviders(AppComponent appComponent, FcmDependencies fcmDependencies, InitInfo conversationModule, Job coroutineScope) {

            // Returns the same InitInfo object on every get(). Nearly every conversation-level
            // factory below receives this provider.
            this.conversationModuleProvider = InstanceFactory.create(conversationModule);

            // Providers below are assigned in dependency order: each factory call reads fields
            // that must already be set, so moving a line above the assignment of a provider it
            // passes would capture null.
            this.settingsStoreProvider = new SettingsStoreProvider(appComponent);

            this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponent);

            this.socketIoProvider = new SocketIoManagerProvider(appComponent);

            this.gsonProvider = new GsonProvider(appComponent);

            this.fcmNotificationProvider = new FcmNotificationProvider(fcmDependencies);

            this.newChatMessageProvider = new NewChatMessageProvider(appComponent);

            this.getChatMessagesProvider = new GetChatMessagesProvider(appComponent);

            // DoubleCheck runs the wrapped factory on the first get() and returns that cached
            // result afterwards, so all consumers of this provider share one gateway for the
            // component's lifetime.
            this.conversationGatewayProvider = (Provider) DoubleCheck.provider(
                    ConversationGatewayImplFactory.create(
                            conversationModuleProvider,
                            settingsStoreProvider,
                            serverUrlResolverProvider,
                            socketIoProvider,
                            gsonProvider,
                            fcmNotificationProvider,
                            newChatMessageProvider,
                            getChatMessagesProvider
                    )
            );

            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);

            // This and the next two repositories, plus the one on conversationMessagesProvider,
            // are each built from the same two inputs, InitInfo and the RepositoryDelegate, and
            // each is cached for the component's lifetime.
            this.conversationLocalDataSourceProvider = (Provider) DoubleCheck.provider(ConversationRemoteSourceFactory.create(conversationModuleProvider, repositoryDelegateProvider));

            this.conversationCacheProvider = (Provider) DoubleCheck.provider(ConversationLocalSourceFactory.create(conversationModuleProvider, repositoryDelegateProvider));

            this.conversationStoreProvider = (Provider) DoubleCheck.provider(ConversationCacheSourceFactory.create(conversationModuleProvider, repositoryDelegateProvider));

            this.dataLockerProvider = new DataLockerProvider(appComponent);

            // Assigned without a cast because the field is typed as the implementation class,
            // unlike the three repository providers above.
            this.conversationMessagesProvider = DoubleCheck.provider(ConversationStoreFactory.create(conversationModuleProvider, repositoryDelegateProvider));

            this.getTasksByExecutorIdProvider = new GetTasksByExecutorIdProvider(appComponent);

            // Init receives the gateway, all four repositories, the data locker, the task lookup
            // by executor id and InitInfo.
            this.initProvider = InitFactory.create(
                    conversationGatewayProvider,
                    conversationLocalDataSourceProvider,
                    conversationCacheProvider,
                    conversationStoreProvider,
                    dataLockerProvider,
                    conversationMessagesProvider,
                    getTasksByExecutorIdProvider,
                    conversationModuleProvider
            );

            // ToggleTaskInfoVisibility and ChangeTextMessage below take the same two inputs, the
            // local-source repository and the data locker.
            this.toggleTaskInfoVisibilityProvider = ToggleTaskInfoVisibilityFactory.create(
                    conversationCacheProvider,
                    dataLockerProvider
            );

            // Unlike its neighbours, GetTaskInfo reads the remote-source repository rather than
            // the local-source one.
            this.getTaskInfoProvider = GetTaskInfoFactory.create(
                    conversationLocalDataSourceProvider,
                    dataLockerProvider
            );

            this.changeTextMessageProvider = ChangeTextMessageFactory.create(
                    conversationCacheProvider,
                    dataLockerProvider
            );

            // Combines the remote-source, local-source and cache-source repositories with the data
            // locker; being scoped, it is built once.
            this.getConversationProvider = DoubleCheck.provider(GetConversationFactory.create(
                    conversationLocalDataSourceProvider,
                    conversationCacheProvider,
                    dataLockerProvider,
                    conversationStoreProvider
            ));

            // ExperimentalControllerFactory takes no inputs; scoping it keeps one
            // StateStore<UiState> per component, and both the controller factory and every
            // presenter from getPresenter() obtain it through this same provider.
            this.experimentalPresenterProvider = DoubleCheck.provider(ExperimentalControllerFactory.create());

            // Wraps the Job instance passed to create(); get() always returns that same object.
            this.coroutineScopeProvider = InstanceFactory.create(coroutineScope);

            // Bridges to AppComponent.getOsInfo(); the scoped coroutine context below calls it
            // once on its first get().
            this.osProvider = new OsProvider(appComponent);

            // Scoped, so the CoroutineContext value is built once from coroutineScopeProvider and osProvider
            // and then reused by the controller.
            this.coroutineDispatchersProvider = DoubleCheck.provider((Provider<CoroutineContext>) () -> ConversationCoroutines.createScope(coroutineScopeProvider.get(), osProvider.get()));
        }

        /**
         * Second pass: builds the remaining interactors and the controller on top of providers set
         * in initMessagingProviders, which must have run first.
         */
        private void initPresentationProviders(AppComponent appComponent, FcmDependencies fcmDependencies, InitInfo conversationModule, Job coroutineScope) {

            this.contactsProvider = new ResourceProviderProvider(appComponent);

            this.requestExecutorContactsProvider = new RequestExecutorContactsProvider(appComponent);

            // SendMessage takes the three scoped repositories, the data locker, the shared
            // gateway, InitInfo, the executor-contacts request and the
            // RequestExecutorContactsRepositoryImpl.
            this.sendMessageProvider = SendMessageFactory.create(
                    conversationCacheProvider,
                    conversationLocalDataSourceProvider,
                    dataLockerProvider,
                    conversationGatewayProvider,
                    conversationStoreProvider,
                    conversationModuleProvider,
                    requestExecutorContactsProvider,
                    conversationMessagesProvider
            );

            // Paging reads through the gateway and the remote-source and cache-source repositories
            // under the data locker.
            this.loadNextMessagesPageProvider = LoadNextMessagesPageFactory.create(
                    conversationGatewayProvider,
                    conversationLocalDataSourceProvider,
                    conversationStoreProvider,
                    dataLockerProvider
            );

            // MessageSubscription combines the cache-source repository, the data locker and the
            // shared gateway.
            this.messageSubscriptionProvider = MessageSubscriptionFactory.create(
                    conversationStoreProvider,
                    dataLockerProvider,
                    conversationGatewayProvider
            );

            // Bridges to AppComponent.getDealRepository(); the ChatAnalyticsTracker below and the
            // chat menu controller both take it.
            this.eventHandlerProvider = new EventHandlerProvider(appComponent);

            this.conversationInteractorProvider = MessageInteractorFactory.create(eventHandlerProvider);

            // Takes the same inputs as ToggleTaskInfoVisibility: the local-source repository and
            // the data locker.
            this.setTaskInfoVisibilityProvider = SetTaskInfoVisibilityFactory.create(
                    conversationCacheProvider,
                    dataLockerProvider
            );

            this.uploadImageProvider = new UploadImageToChatProvider(appComponent);

            this.contextProvider = new ContextProvider(appComponent);

            // SendImage shares its first five inputs with SendMessage but then takes the image
            // upload call, the Context and the ResourceProvider instead of InitInfo and the
            // contacts inputs.
            this.sendImageProvider = SendImageFactory.create(
                    conversationCacheProvider,
                    conversationLocalDataSourceProvider,
                    dataLockerProvider,
                    conversationGatewayProvider,
                    conversationStoreProvider,
                    uploadImageProvider,
                    contextProvider,
                    contactsProvider
            );

            this.notifyPhoneOpenedProvider = new NotifyExecutorPhoneWasOpenedProvider(appComponent);

            // Not scoped, and each get() builds a new DeepLinkResolver, so this component keeps no
            // single tracker.
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponent);

            this.readChatMessageProvider = new ReadChatMessageProvider(appComponent);

            this.readChatInformationProvider = new ReadChatInformationMessageProvider(appComponent);

            // ReadMessage pairs the cache-source repository and the data locker with two network
            // calls, one for chat messages and one for information messages.
            this.readMessageProvider = ReadMessageFactory.create(
                    conversationStoreProvider,
                    dataLockerProvider,
                    readChatMessageProvider,
                    readChatInformationProvider
            );

            this.locationCallbackProvider = new LocationCallbackProvider(appComponent);

            // Scoped, so ConversationControllerFactory's delegate runs once per component, on the
            // first getController(); it receives the twenty providers themselves rather than
            // objects taken from them.
            this.conversationControllerProvider = DoubleCheck.provider(
                    ConversationControllerFactory.create(
                            initProvider,
                            toggleTaskInfoVisibilityProvider,
                            getTaskInfoProvider,
                            changeTextMessageProvider,
                            getConversationProvider,
                            (Provider) experimentalPresenterProvider,
                            conversationModuleProvider,
                            coroutineDispatchersProvider,
                            contactsProvider,
                            sendMessageProvider,
                            loadNextMessagesPageProvider,
                            messageSubscriptionProvider,
                            fcmNotificationProvider,
                            conversationInteractorProvider,
                            setTaskInfoVisibilityProvider,
                            sendImageProvider,
                            notifyPhoneOpenedProvider,
                            analyticsTrackerProvider,
                            readMessageProvider,
                            locationCallbackProvider
                    )
            );

            // Assigned last and used by the chat menu component only.
            this.presentationControllerProvider = new PresentationControllerProvider(appComponent);
        }

        //region Providers

        private static final class SettingsStoreProvider implements Provider<SettingsStore> {

            private final AppComponent appComponent;

            SettingsStoreProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SettingsStore get() {
                // checkNotNullFromComponent throws a NullPointerException when AppComponent
                // returns null, so a missing binding shows up at the first get() rather than at
                // construction.
                return Preconditions.checkNotNullFromComponent(appComponent.getSettingsStore());
            }
        }

        private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {

            private final AppComponent appComponent;

            ServerUrlResolverProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                // Fetched again on every get(); the gateway factory is the only consumer in this
                // file.
                return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
            }
        }

        private static final class SocketIoManagerProvider implements Provider<SocketEventSource> {

            private final AppComponent appComponent;

            SocketIoManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SocketEventSource get() {
                // Reads AppComponent.getSocketClient() on every call; only the gateway factory
                // takes this provider.
                return Preconditions.checkNotNullFromComponent(appComponent.getSocketClient());
            }
        }

        private static final class GsonProvider implements Provider<Gson> {

            private final AppComponent appComponent;

            GsonProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Gson get() {
                // Source is AppComponent.getGson2(); only the gateway factory takes it.
                return Preconditions.checkNotNullFromComponent(appComponent.getGson2());
            }
        }

        private static final class FcmNotificationProvider implements Provider<NotificationHelper> {

            /**
             * The only bridge here backed by FcmDependencies rather than AppComponent.
             */
            private final FcmDependencies fcmDependencies;

            FcmNotificationProvider(FcmDependencies fcmDependencies) {
                this.fcmDependencies = fcmDependencies;
            }

            @Override
            public NotificationHelper get() {
                // Passed to both the gateway and the conversation controller.
                return Preconditions.checkNotNullFromComponent(fcmDependencies.getNotificationChannel());
            }
        }

        private static final class NewChatMessageProvider implements Provider<NewChatMessage> {

            private final AppComponent appComponent;

            NewChatMessageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NewChatMessage get() {
                // Network call handed to the gateway only.
                return Preconditions.checkNotNullFromComponent(appComponent.newChatMessage());
            }
        }

        private static final class GetChatMessagesProvider implements Provider<GetChatMessages> {

            private final AppComponent appComponent;

            GetChatMessagesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetChatMessages get() {
                // Network call handed to the gateway only, alongside NewChatMessage.
                return Preconditions.checkNotNullFromComponent(appComponent.getChatMessages());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {

            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                // The RepositoryDelegate is the common input to all four repository factories in
                // initMessagingProviders.
                return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {

            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                // Checked for null like the other bridges; most interactors here read it through
                // dataLockerProvider.
                return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class GetTasksByExecutorIdProvider implements Provider<GetTasksByExecutorId> {

            private final AppComponent appComponent;

            GetTasksByExecutorIdProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetTasksByExecutorId get() {
                // Shared by Init and the chat menu's task-item loader.
                return Preconditions.checkNotNullFromComponent(appComponent.getTasksByExecutorId());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {

            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // Not scoped, so each get() calls getOsInfo() again; the conversation keeps the
                // first value inside its scoped coroutine context, while the chat menu controller
                // gets the provider itself.
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class ResourceProviderProvider implements Provider<ResourceProvider> {

            private final AppComponent appComponent;

            ResourceProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // ConversationViewComponentImpl calls getResourceManager() directly rather than
                // through this provider, applying the same null check.
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        private static final class RequestExecutorContactsProvider implements Provider<RequestExecutorContacts> {

            private final AppComponent appComponent;

            RequestExecutorContactsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RequestExecutorContacts get() {
                // Passed to SendMessage and the chat menu controller.
                return Preconditions.checkNotNullFromComponent(appComponent.requestExecutorContacts());
            }
        }

        private static final class EventHandlerProvider implements Provider<EventHandler> {

            private final AppComponent appComponent;

            EventHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                // Returns AppComponent.getDealRepository() as the EventHandler.
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        private static final class UploadImageToChatProvider implements Provider<UploadImageToChat> {

            private final AppComponent appComponent;

            UploadImageToChatProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UploadImageToChat get() {
                // Used only by SendImage for the upload step.
                return Preconditions.checkNotNullFromComponent(appComponent.uploadImageToChat());
            }
        }

        private static final class ContextProvider implements Provider<Context> {

            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                // The Context from AppComponent.getContext(), null-checked like the others.
                return Preconditions.checkNotNullFromComponent(appComponent.getContext());
            }
        }

        private static final class NotifyExecutorPhoneWasOpenedProvider implements Provider<NotifyExecutorPhoneWasOpened> {

            private final AppComponent appComponent;

            NotifyExecutorPhoneWasOpenedProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NotifyExecutorPhoneWasOpened get() {
                // Shared by the conversation controller and the chat menu controller.
                return Preconditions.checkNotNullFromComponent(appComponent.notifyExecutorPhoneWasOpened());
            }
        }

        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {

            private final AppComponent appComponent;

            AnalyticsTrackerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                // Unlike the other bridges, builds a new DeepLinkResolver on every call from the
                // settings store, the server URL resolver and the app settings, instead of
                // returning an object held by AppComponent.
                return new DeepLinkResolver(appComponent.getSettingsStore(), appComponent.getServerUrlResolver(), appComponent.getAppSettings());
            }
        }

        private static final class ReadChatMessageProvider implements Provider<ReadChatMessage> {

            private final AppComponent appComponent;

            ReadChatMessageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ReadChatMessage get() {
                // Consumed only by ReadMessage.
                return Preconditions.checkNotNullFromComponent(appComponent.readChatMessage());
            }
        }

        private static final class ReadChatInformationMessageProvider implements Provider<ReadChatInformationMessage> {

            private final AppComponent appComponent;

            ReadChatInformationMessageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ReadChatInformationMessage get() {
                // Consumed only by ReadMessage, next to ReadChatMessage.
                return Preconditions.checkNotNullFromComponent(appComponent.readChatInformationMessage());
            }
        }

        private static final class LocationCallbackProvider implements Provider<LocationCallback2> {

            private final AppComponent appComponent;

            LocationCallbackProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocationCallback2 get() {
                // The LocationCallback2 comes from getDeliveryRepository(); only the conversation
                // controller takes it.
                return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryRepository());
            }
        }

        private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {

            private final AppComponent appComponent;

            PresentationControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // Returns getBaseControllerDependencies(); read only by the chat menu controller.
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        //endregion
    }

    /**
     * Creates one view component per call, each tied to the given view, while the conversation
     * component stays the owner of shared, cached objects.
     */
    private static final class ConversationViewComponentFactory implements ConversationViewComponent.ViewFactory {

        private final ConversationComponentImpl component;

        private ConversationViewComponentFactory(ConversationComponentImpl component) {
            this.component = component;
        }

        @Override
        public ConversationViewComponent createView(LifecycleOwner lifecycleOwner, ConversationView conversationView) {
            // Both arguments are checked, so a null fails here with a NullPointerException before
            // a view component exists.
            Preconditions.checkNotNull(lifecycleOwner);
            Preconditions.checkNotNull(conversationView);
            return new ConversationViewComponentImpl(
                    component,
                    lifecycleOwner,
                    conversationView
            );
        }
    }

    /**
     * Binds a ConversationView to the parent conversation component; it caches nothing itself and
     * builds presenters on demand.
     */
    private static final class ConversationViewComponentImpl implements ConversationViewComponent {

        private final ConversationViewComponentImpl self;
        private final ConversationComponentImpl component;
        /**
         * The same view object goes into every presenter this component creates.
         */
        private final ConversationView view;

        ConversationViewComponentImpl(ConversationComponentImpl component, LifecycleOwner lifecycleOwner, ConversationView view) {
            this.self = this;
            this.component = component;
            this.view = view;
        }

        @Override
        public ConversationPresenter getPresenter() {
            // Returns a new ConversationPresenter on each call; the resource manager and URL
            // settings come straight from AppComponent, and the StateStore comes from the scoped
            // experimentalPresenterProvider, so every presenter built from one conversation
            // component gets the same StateStore.
            return new ConversationPresenter(view,
                    Preconditions.checkNotNullFromComponent(ConversationComponentImpl.appComponentOf(component).getResourceManager()),
                    Preconditions.checkNotNullFromComponent(ConversationComponentImpl.appComponentOf(component).getUrlSettings()),
                    component.experimentalPresenterProvider.get(),
                    ConversationComponentImpl.conversationModuleOf(component)
            );
        }
    }

    // //////////////////////////////////////////////////
    // ////  Bottom Sheet Chat Menu Component    ////////
    // //////////////////////////////////////////////////

    private static final class BottomSheetChatMenuComponentFactory implements ChatMenuComponent.ChatMenuComponentFactory {

        /**
         * The parent conversation component whose provider fields the chat menu reuses.
         */
        private final ConversationComponentImpl component;

        private BottomSheetChatMenuComponentFactory(ConversationComponentImpl component) {
            this.component = component;
        }

        @Override
        public ChatMenuComponent createComponent(ChatMenuModule chatMenuModule) {
            // A null module fails here with a NullPointerException before any provider is built.
            Preconditions.checkNotNull(chatMenuModule);
            return new BottomSheetChatMenuComponentImpl(component, chatMenuModule);
        }
    }

    /**
     * Chat menu scope: its DoubleCheck providers live as long as this instance, so each
     * createComponent() call yields a fresh reducer, controller and presenter factory while still
     * sharing the conversation's data locker, repositories and bridges.
     */
    private static final class BottomSheetChatMenuComponentImpl implements ChatMenuComponent {

        private final BottomSheetChatMenuComponentImpl self;
        private final ConversationComponentImpl component;

        BottomSheetChatMenuComponentImpl(ConversationComponentImpl component, ChatMenuModule chatMenuModule) {
            this.self = this;

            this.component = component;

            initBottomSheetProviders(chatMenuModule);
        }

        /**
         * Scoped, so the controller and the presenter factory built below receive the same reducer
         * provider and thus the same reducer.
         */
        Provider<BottomSheetChatMenuReducer> reducerProvider;

        Provider<LoadChatMenuTaskItems> loadChatMenuTaskItemsProvider;

        Provider<GetContactTasks> getContactTasksProvider;

        Provider<BottomSheetChatMenuController> controllerProvider;

        Provider<ChatMenuBottomSheetDialogRequest> requestProvider;

        Provider<ChatMenuPresenterFactory> presentationProvider;


        /**
         * Order matters: reducerProvider and the two task interactors must be set before
         * controllerProvider, and requestProvider and reducerProvider before presentationProvider,
         * because each factory call takes those fields as arguments.
         */
        private void initBottomSheetProviders(ChatMenuModule chatMenuModule) {

            // The reducer reads the conversation's data locker and remote-source repository
            // together with the chat menu module.
            this.reducerProvider = DoubleCheck.provider(ChatMenuReducerFactory.create(
                    chatMenuModule,
                    component.dataLockerProvider,
                    component.conversationLocalDataSourceProvider
            ));

            // Adds the parent's task lookup by executor id to the same two conversation inputs the
            // reducer uses.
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

            // Mixes this component's reducer and task interactors with the parent's dispatcher,
            // base controller dependencies, ResourceProvider, phone-opened notifier, EventHandler
            // and executor-contacts request.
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

            // Depends only on the chat menu module and is scoped, so the presenter factory always
            // sees one request object.
            this.requestProvider = DoubleCheck.provider(ChatMenuRequestFactory.create(chatMenuModule));

            // Scoped, so getPresentation() returns the same ChatMenuPresenterFactory on every call
            // for this component.
            this.presentationProvider = DoubleCheck.provider(ChatMenuPresentationFactory.create(
                    chatMenuModule,
                    component.contactsProvider,
                    requestProvider,
                    reducerProvider
            ));
        }

        @Override
        public ChatMenuPresenterFactory getPresentation() {
            // Built on the first call from the module, ResourceProvider, request and shared
            // reducer.
            return presentationProvider.get();
        }

        /**
         * Field injection: sets the fragment's controller to this component's one scoped
         * controller, so repeated injections of fragments share it.
         */
        private BottomSheetChatMenuDialogFragment injectBottomSheetChatMenuDialogFragment(BottomSheetChatMenuDialogFragment chatMenuFragment) {
            BottomSheetChatMenuDialogFragmentMembersInjector.injectController(chatMenuFragment, controllerProvider.get());
            return chatMenuFragment;
        }

        @Override
        public void injectFragment(BottomSheetChatMenuDialogFragment chatMenuFragment) {
            // Delegates to the member-injection helper and drops its return value.
            injectBottomSheetChatMenuDialogFragment(chatMenuFragment);
        }
    }
}
