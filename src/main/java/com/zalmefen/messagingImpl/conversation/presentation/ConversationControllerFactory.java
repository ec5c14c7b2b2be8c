/*
 * Constructs ConversationController from twenty dependencies. They include interactors such as
 * Init, SendMessage, SendImage, ReadMessage and the task-info visibility pair, a UiStateSink for
 * UiState, a CoroutineContext, a ResourceProvider, notification and analytics helpers, and a
 * LocationCallback2. `create` stores one provider per dependency. `get` resolves all twenty in
 * field order and passes them to `newInstance`, the single call site of the ConversationController
 * constructor. Nothing is cached here, so each `get` yields a new controller and queries every
 * provider again.
 */
package com.zalmefen.messagingImpl.conversation.presentation;

import analytics.core.LocationCallback2;
import deeplink.AnalyticsTracker;
import app.resources.ResourceProvider;
import com.zalmefen.experimental.presentation.UiStateSink;
import com.zalmefen.fcm.notification.NotificationHelper;
import com.zalmefen.messagingImpl.conversation.interactor.ChangeTextMessage;
import com.zalmefen.messagingImpl.conversation.interactor.ChatAnalyticsTracker;
import com.zalmefen.messagingImpl.conversation.interactor.GetConversation;
import com.zalmefen.messagingImpl.conversation.interactor.GetTaskInfo;
import com.zalmefen.messagingImpl.conversation.interactor.Init;
import com.zalmefen.messagingImpl.conversation.interactor.LoadNextMessagesPage;
import com.zalmefen.messagingImpl.conversation.interactor.MessageSubscription;
import com.zalmefen.messagingImpl.conversation.interactor.ReadMessage;
import com.zalmefen.messagingImpl.conversation.interactor.SendImage;
import com.zalmefen.messagingImpl.conversation.interactor.SendMessage;
import com.zalmefen.messagingImpl.conversation.interactor.SetTaskInfoVisibility;
import com.zalmefen.messagingImpl.conversation.interactor.ToggleTaskInfoVisibility;
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened;
import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;
import telsaRia.InitInfo;

/**
 * Being a Dagger Factory, it is what the graph calls whenever a ConversationController is
 * requested.
 */
public final class ConversationControllerFactory implements Factory<ConversationController> {
    /**
     * Init is resolved first in `get`, so if its provider throws, no other dependency is
     * requested.
     */
    private final Provider<Init> initProvider;

    private final Provider<ToggleTaskInfoVisibility> toggleTaskInfoVisibilityProvider;

    private final Provider<GetTaskInfo> getTaskInfoProvider;

    private final Provider<ChangeTextMessage> changeTextMessageProvider;

    private final Provider<GetConversation> getConversationProvider;

    /**
     * The sink is typed to UiState, which is not imported and therefore resolves to the UiState
     * type in this package. A sink for any other state type does not fit this parameter.
     */
    private final Provider<UiStateSink<UiState>> uiUpdaterProvider;

    /**
     * InitInfo is also a SendMessage dependency. Whether the controller and its SendMessage see
     * the same InitInfo depends on the scope of that binding in the graph.
     */
    private final Provider<InitInfo> initInfoProvider;

    /**
     * The word "default" comes only from the field name. Which CoroutineContext arrives is decided
     * by the graph that supplies this provider.
     */
    private final Provider<CoroutineContext> defaultCoroutineContextProvider;

    private final Provider<ResourceProvider> resourcesManagerProvider;

    private final Provider<SendMessage> sendMessageProvider;

    private final Provider<LoadNextMessagesPage> loadNextMessagesPageProvider;

    private final Provider<MessageSubscription> messageSubscriptionProvider;

    private final Provider<NotificationHelper> notificationHelperProvider;

    /**
     * Two analytics collaborators reach the controller: this ChatAnalyticsTracker and the
     * AnalyticsTracker further down. They are distinct types, so each one needs its own binding.
     */
    private final Provider<ChatAnalyticsTracker> conversationAnalyticsProvider;

    /**
     * The controller receives both task-info interactors, this setter and the toggle held above,
     * each through its own provider.
     */
    private final Provider<SetTaskInfoVisibility> setTaskInfoVisibilityProvider;

    private final Provider<SendImage> sendImageProvider;

    /**
     * Unlike most dependencies here, this interactor comes from the network solutions package
     * rather than the conversation interactor package.
     */
    private final Provider<NotifyExecutorPhoneWasOpened> notifyExecutorPhoneWasOpenedProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<ReadMessage> readMessageProvider;

    /**
     * LocationCallback2 is the last value resolved in `get`, so it is requested only after all
     * nineteen other providers have succeeded.
     */
    private final Provider<LocationCallback2> locationCallbackProvider;

    /**
     * Private, so instances are obtained only through `create`.
     */
    private ConversationControllerFactory(Provider<Init> initProvider,
            Provider<ToggleTaskInfoVisibility> toggleTaskInfoVisibilityProvider,
            Provider<GetTaskInfo> getTaskInfoProvider,
            Provider<ChangeTextMessage> changeTextMessageProvider,
            Provider<GetConversation> getConversationProvider,
            Provider<UiStateSink<UiState>> uiUpdaterProvider, Provider<InitInfo> initInfoProvider,
            Provider<CoroutineContext> defaultCoroutineContextProvider,
            Provider<ResourceProvider> resourcesManagerProvider,
            Provider<SendMessage> sendMessageProvider,
            Provider<LoadNextMessagesPage> loadNextMessagesPageProvider,
            Provider<MessageSubscription> messageSubscriptionProvider,
            Provider<NotificationHelper> notificationHelperProvider,
            Provider<ChatAnalyticsTracker> conversationAnalyticsProvider,
            Provider<SetTaskInfoVisibility> setTaskInfoVisibilityProvider,
            Provider<SendImage> sendImageProvider,
            Provider<NotifyExecutorPhoneWasOpened> notifyExecutorPhoneWasOpenedProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<ReadMessage> readMessageProvider,
            Provider<LocationCallback2> locationCallbackProvider) {
        this.initProvider = initProvider;
        this.toggleTaskInfoVisibilityProvider = toggleTaskInfoVisibilityProvider;
        this.getTaskInfoProvider = getTaskInfoProvider;
        this.changeTextMessageProvider = changeTextMessageProvider;
        this.getConversationProvider = getConversationProvider;
        this.uiUpdaterProvider = uiUpdaterProvider;
        this.initInfoProvider = initInfoProvider;
        this.defaultCoroutineContextProvider = defaultCoroutineContextProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.sendMessageProvider = sendMessageProvider;
        this.loadNextMessagesPageProvider = loadNextMessagesPageProvider;
        this.messageSubscriptionProvider = messageSubscriptionProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.conversationAnalyticsProvider = conversationAnalyticsProvider;
        this.setTaskInfoVisibilityProvider = setTaskInfoVisibilityProvider;
        this.sendImageProvider = sendImageProvider;
        this.notifyExecutorPhoneWasOpenedProvider = notifyExecutorPhoneWasOpenedProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.readMessageProvider = readMessageProvider;
        this.locationCallbackProvider = locationCallbackProvider;
    }

    @Override
    public ConversationController get() {
        // Twenty provider calls run left to right. For example, calling `get` twice asks each
        // provider twice, giving two controllers. Unscoped bindings give those controllers
        // separate SendMessage objects, while a scoped binding hands both the same one. An
        // exception from any provider aborts construction after the earlier providers have already
        // run.
        return newInstance(initProvider.get(), toggleTaskInfoVisibilityProvider.get(), getTaskInfoProvider.get(), changeTextMessageProvider.get(), getConversationProvider.get(), uiUpdaterProvider.get(), initInfoProvider.get(), defaultCoroutineContextProvider.get(), resourcesManagerProvider.get(), sendMessageProvider.get(), loadNextMessagesPageProvider.get(), messageSubscriptionProvider.get(), notificationHelperProvider.get(), conversationAnalyticsProvider.get(), setTaskInfoVisibilityProvider.get(), sendImageProvider.get(), notifyExecutorPhoneWasOpenedProvider.get(), analyticsTrackerProvider.get(), readMessageProvider.get(), locationCallbackProvider.get());
    }

    public static ConversationControllerFactory create(Provider<Init> initProvider,
            Provider<ToggleTaskInfoVisibility> toggleTaskInfoVisibilityProvider,
            Provider<GetTaskInfo> getTaskInfoProvider,
            Provider<ChangeTextMessage> changeTextMessageProvider,
            Provider<GetConversation> getConversationProvider,
            Provider<UiStateSink<UiState>> uiUpdaterProvider, Provider<InitInfo> initInfoProvider,
            Provider<CoroutineContext> defaultCoroutineContextProvider,
            Provider<ResourceProvider> resourcesManagerProvider,
            Provider<SendMessage> sendMessageProvider,
            Provider<LoadNextMessagesPage> loadNextMessagesPageProvider,
            Provider<MessageSubscription> messageSubscriptionProvider,
            Provider<NotificationHelper> notificationHelperProvider,
            Provider<ChatAnalyticsTracker> conversationAnalyticsProvider,
            Provider<SetTaskInfoVisibility> setTaskInfoVisibilityProvider,
            Provider<SendImage> sendImageProvider,
            Provider<NotifyExecutorPhoneWasOpened> notifyExecutorPhoneWasOpenedProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<ReadMessage> readMessageProvider,
            Provider<LocationCallback2> locationCallbackProvider) {
        return new ConversationControllerFactory(initProvider, toggleTaskInfoVisibilityProvider, getTaskInfoProvider, changeTextMessageProvider, getConversationProvider, uiUpdaterProvider, initInfoProvider, defaultCoroutineContextProvider, resourcesManagerProvider, sendMessageProvider, loadNextMessagesPageProvider, messageSubscriptionProvider, notificationHelperProvider, conversationAnalyticsProvider, setTaskInfoVisibilityProvider, sendImageProvider, notifyExecutorPhoneWasOpenedProvider, analyticsTrackerProvider, readMessageProvider, locationCallbackProvider);
    }

    /**
     * A static path that needs no providers. Its parameters line up one to one with the
     * ConversationController constructor.
     */
    public static ConversationController newInstance(Init init,
            ToggleTaskInfoVisibility toggleTaskInfoVisibility, GetTaskInfo getTaskInfo,
            ChangeTextMessage changeTextMessage, GetConversation getConversation,
            UiStateSink<UiState> uiUpdater, InitInfo initInfo,
            CoroutineContext defaultCoroutineContext, ResourceProvider resourcesManager,
            SendMessage sendMessage, LoadNextMessagesPage loadNextMessagesPage,
            MessageSubscription messageSubscription, NotificationHelper notificationHelper,
            ChatAnalyticsTracker conversationAnalytics,
            SetTaskInfoVisibility setTaskInfoVisibility, SendImage sendImage,
            NotifyExecutorPhoneWasOpened notifyExecutorPhoneWasOpened,
            AnalyticsTracker analyticsTracker, ReadMessage readMessage,
            LocationCallback2 locationCallback) {
        // Twenty arguments map by position. Swapping two adjacent parameters whose types are
        // assignable to each other would still compile, so edit this order only together with the
        // constructor.
        return new ConversationController(init, toggleTaskInfoVisibility, getTaskInfo, changeTextMessage, getConversation, uiUpdater, initInfo, defaultCoroutineContext, resourcesManager, sendMessage, loadNextMessagesPage, messageSubscription, notificationHelper, conversationAnalytics, setTaskInfoVisibility, sendImage, notifyExecutorPhoneWasOpened, analyticsTracker, readMessage, locationCallback);
    }
}
