/*
 * Builds the SDK's object graph. A builder collects module instances, and the root component turns
 * them into a web of providers once, in its constructor. Two kinds of child components, one for
 * the chat screen and one for the web-socket service, reuse those providers. Providers wrapped in
 * DoubleCheck.provider hold one instance per root component, while unwrapped providers build a new
 * object on every get(). Because child components read the root's provider fields directly, a
 * repository seen by the chat screen and by the socket service is the same object. The call order
 * is: build the root, ask it for child components, then call their inject methods on fragments,
 * views or services that already exist.
 */
package com.fensanix.sdk.di;

import com.fensanix.sdk.api.MediaApi;
import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.api.SdkApi;
import com.fensanix.sdk.api.TelemetryApi;
import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.di.modules.DbModule;
import com.fensanix.sdk.di.modules.DbModule_ProvideSdkDbFactory;
import com.fensanix.sdk.di.modules.NetworkModule;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideCallAdapterFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideConverterFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideJivoRetrofitFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideMediaApiFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvidePushApiFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideResponseFactoryFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideSdkApiFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideTelemetryApiFactory;
import com.fensanix.sdk.di.modules.ParseModule;
import com.fensanix.sdk.di.modules.ParseModule_ProvideParserFactory;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule_ProvidePushMessageHandlerFactory;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory;
import com.fensanix.sdk.di.modules.SdkModule;
import com.fensanix.sdk.di.modules.SdkModule_ProvideLoggerFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideMarkwonFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideSchedulersFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideSdkContextFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideSharedStorageFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideTransmitterFactory;
import com.fensanix.sdk.di.service.WebSocketServiceComponent;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule_ProvideFallbackDelegateFactory;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule_ProvideMessageObfuscatorFactory;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory;
import com.fensanix.sdk.di.service.modules.StateModule;
import com.fensanix.sdk.di.service.modules.StateModule_ProvideServiceStateFactoryFactory;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule_ProvideServiceFactory;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule_ProvideServiceStateContextFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatComponent;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideChatAdapterFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientFileItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientImageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientTextItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideContactFormItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideEventItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideRatingItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory;
import com.fensanix.sdk.logger.DebugLogger;
import com.fensanix.sdk.logger.DebugLogger_Factory;
import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.logger.LogsRepository;
import com.fensanix.sdk.logger.LogsRepositoryImpl;
import com.fensanix.sdk.logger.LogsRepositoryImpl_Factory;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.agent.AgentRepositoryImpl;
import com.fensanix.sdk.model.repository.agent.AgentRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepositoryImpl;
import com.fensanix.sdk.model.repository.chat.ChatStateRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepositoryImpl;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepositoryImpl;
import com.fensanix.sdk.model.repository.history.HistoryRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.media.MediaRepository;
import com.fensanix.sdk.model.repository.media.MediaRepositoryImpl;
import com.fensanix.sdk.model.repository.media.MediaRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepositoryImpl;
import com.fensanix.sdk.model.repository.pagination.PaginationRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepositoryImpl;
import com.fensanix.sdk.model.repository.pending.PendingRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepositoryImpl;
import com.fensanix.sdk.model.repository.profile.ProfileRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepositoryImpl;
import com.fensanix.sdk.model.repository.rating.RatingRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepositoryImpl;
import com.fensanix.sdk.model.repository.send.SendMessageRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepositoryImpl;
import com.fensanix.sdk.model.repository.typing.TypingRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepositoryImpl;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepositoryImpl;
import com.fensanix.sdk.model.repository.upload.UploadRepositoryImpl_Factory;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.network.response.ApiResponse;
import com.fensanix.sdk.push.RemoteMessageHandler;
import com.fensanix.sdk.push.handler.PushMessageDelegate;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.push.handler.delegates.TextMessageDelegate;
import com.fensanix.sdk.push.handler.delegates.TextMessageDelegate_Factory;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.JivoWebSocketService_MembersInjector;
import com.fensanix.sdk.socket.endpoint.DefaultSocketEndpointProvider;
import com.fensanix.sdk.socket.endpoint.DefaultSocketEndpointProvider_Factory;
import com.fensanix.sdk.socket.handler.SocketMessageDelegate;
import com.fensanix.sdk.socket.handler.SocketMessageHandler;
import com.fensanix.sdk.socket.handler.delegates.AtomMeHistoryDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMeHistoryDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMeIdDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMeIdDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMeUrlPathDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMeUrlPathDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageAckDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageAckDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageIdDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageIdDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomRateDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomRateDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserNameDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserNameDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserPhotoDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserPhotoDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTitleDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTitleDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTypingDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTypingDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AudioMpegDelegate;
import com.fensanix.sdk.socket.handler.delegates.AudioMpegDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.DocumentUniversalDelegate;
import com.fensanix.sdk.socket.handler.delegates.DocumentUniversalDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.DocumentZipDelegate;
import com.fensanix.sdk.socket.handler.delegates.DocumentZipDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageGifDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageGifDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.ImageJpegDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageJpegDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.ImagePngDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImagePngDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.ImageUniversalDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageUniversalDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.StatusMeUrlPathDelegate;
import com.fensanix.sdk.socket.handler.delegates.StatusMeUrlPathDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.TextPlainDelegate;
import com.fensanix.sdk.socket.handler.delegates.TextPlainDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.VideoMp4Delegate;
import com.fensanix.sdk.socket.handler.delegates.VideoMp4Delegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.VideoUniversalDelegate;
import com.fensanix.sdk.socket.handler.delegates.VideoUniversalDelegate_Factory;
import com.fensanix.sdk.socket.obfuscate.MessageObfuscator;
import com.fensanix.sdk.socket.states.ServiceState;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.socket.states.ServiceStateFactory;
import com.fensanix.sdk.socket.states.items.ConnectedState;
import com.fensanix.sdk.socket.states.items.ConnectedState_Factory;
import com.fensanix.sdk.socket.states.items.ConnectingState;
import com.fensanix.sdk.socket.states.items.ConnectingState_Factory;
import com.fensanix.sdk.socket.states.items.DisconnectedState;
import com.fensanix.sdk.socket.states.items.DisconnectedState_Factory;
import com.fensanix.sdk.socket.states.items.ErrorState;
import com.fensanix.sdk.socket.states.items.ErrorState_Factory;
import com.fensanix.sdk.socket.states.items.InitialState;
import com.fensanix.sdk.socket.states.items.InitialState_Factory;
import com.fensanix.sdk.socket.states.items.LoadConfigState;
import com.fensanix.sdk.socket.states.items.LoadConfigState_Factory;
import com.fensanix.sdk.socket.states.items.StoppedState;
import com.fensanix.sdk.socket.states.items.StoppedState_Factory;
import com.fensanix.sdk.socket.support.DefaultReconnectStrategy_Factory;
import com.fensanix.sdk.socket.support.ReconnectStrategy;
import com.fensanix.sdk.socket.transmitter.DefaultTransmitter_Factory;
import com.fensanix.sdk.socket.transmitter.Transmitter;
import com.fensanix.sdk.support.async.Schedulers;
import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter;
import com.fensanix.sdk.support.usecase.ClearUseCase;
import com.fensanix.sdk.support.usecase.ClearUseCase_Factory;
import com.fensanix.sdk.support.usecase.DeleteClientUseCase;
import com.fensanix.sdk.support.usecase.DeleteClientUseCase_Factory;
import com.fensanix.sdk.support.usecase.HistoryUseCase;
import com.fensanix.sdk.support.usecase.HistoryUseCase_Factory;
import com.fensanix.sdk.support.usecase.RecoveryClientIdUseCase;
import com.fensanix.sdk.support.usecase.RecoveryClientIdUseCase_Factory;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase_Factory;
import com.fensanix.sdk.support.usecase.SendContactInfoUseCase;
import com.fensanix.sdk.support.usecase.SendContactInfoUseCase_Factory;
import com.fensanix.sdk.support.usecase.SendCustomDataUseCase;
import com.fensanix.sdk.support.usecase.SendCustomDataUseCase_Factory;
import com.fensanix.sdk.support.usecase.SubscribePushTokenUseCase;
import com.fensanix.sdk.support.usecase.SubscribePushTokenUseCase_Factory;
import com.fensanix.sdk.support.usecase.UnsubscribePushTokenUseCase;
import com.fensanix.sdk.support.usecase.UnsubscribePushTokenUseCase_Factory;
import com.fensanix.sdk.support.vm.ViewModelFactory;
import com.fensanix.sdk.ui.chat.JivoChatFragment;
import com.fensanix.sdk.ui.chat.JivoChatFragment_MembersInjector;
import com.fensanix.sdk.ui.chat.JivoChatViewModel;
import com.fensanix.sdk.ui.chat.JivoChatViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.contacts.ContactFormItemViewModel;
import com.fensanix.sdk.ui.chat.items.contacts.ContactFormItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.event.EventItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel;
import com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel_Factory;
import com.fensanix.sdk.ui.views.JivoChatButton;
import com.fensanix.sdk.ui.views.JivoChatButtonViewModel;
import com.fensanix.sdk.ui.views.JivoChatButtonViewModel_Factory;
import com.fensanix.sdk.ui.views.JivoChatButton_MembersInjector;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import http.HttpClient;

import inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unchecked and raw-type warnings are silenced because the wiring casts to raw Provider in many
 * places. It does this to let an implementation's provider serve its interface type, and to put
 * differently typed delegate providers into one map.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerJivoSdkComponent {
  // The constructor is private, so builder() is the only way in; nothing is static except that
  // entry point.
  private DaggerJivoSdkComponent() {
  }

  // Each call returns a fresh builder, and each builder that reaches build() gives a separate
  // graph with its own set of singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the modules until build(). Any module left unset is null here and is filled in by
  // build(), except sdkModule, which has no default.
  public static final class Builder {
    /**
     * The only required module. It supplies the SDK context, shared storage, schedulers, logger,
     * transmitter and Markwon bindings, so build() cannot make a default for it.
     */
    private SdkModule sdkModule;

    private ParseModule parseModule;

    private NetworkModule networkModule;

    private DbModule dbModule;

    private PushMessageHandlerModule pushMessageHandlerModule;

    private Builder() {
    }

    /**
     * Setters return the same builder for chaining. Calling one twice keeps only the last module
     * passed.
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.b(sdkModule);
      return this;
    }

    public Builder parseModule(ParseModule parseModule) {
      this.parseModule = Preconditions.b(parseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.b(networkModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.b(dbModule);
      return this;
    }

    public Builder pushMessageHandlerModule(PushMessageHandlerModule pushMessageHandlerModule) {
      this.pushMessageHandlerModule = Preconditions.b(pushMessageHandlerModule);
      return this;
    }

    /**
     * Checks that sdkModule was set and fails through Preconditions.checkBuilderRequirement when
     * it was not. It then replaces each missing optional module with a no-argument instance.
     * Building twice from two builders gives two independent graphs, for example two Retrofit
     * instances and two databases.
     */
    public JivoSdkComponent build() {
      Preconditions.checkBuilderRequirement(this.sdkModule, SdkModule.class);
      // The four optional modules fall back to defaults here. A caller only needs to set them to
      // change their behaviour, for example a NetworkModule with different settings.
      if (this.parseModule == null) {
        this.parseModule = new ParseModule();
      }
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (this.dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (this.pushMessageHandlerModule == null) {
        this.pushMessageHandlerModule = new PushMessageHandlerModule();
      }
      // The module fields are handed over as they stand. The builder does nothing more after this,
      // and reusing it would pass the same module objects to a second graph.
      return new JivoSdkComponentImpl(sdkModule, parseModule, networkModule, dbModule, pushMessageHandlerModule);
    }
  }

  // The root graph. Its constructor assigns every provider field once, its public methods return
  // either shared instances or providers, and its child components keep a reference to it so they
  // can reuse its provider fields.
  private static final class JivoSdkComponentImpl implements JivoSdkComponent {
    /**
     * A self reference passed to child components as their parent. They reach this object's
     * private provider fields through it.
     */
    private final JivoSdkComponentImpl jivoSdkComponentImpl = this;

    /**
     * Kept as a field, unlike the other modules, because remoteMessageHandler() and
     * pushMessageHandler() call into it long after initialize has finished. The other modules are
     * only read during initialize.
     */
    private final PushMessageHandlerModule pushMessageHandlerModule;

    /**
     * The provider fields stay null until initialize assigns them. Any factory created earlier in
     * initialize that captured one of them would hold null, so their assignment order matters.
     */
    private Provider<SdkContext> provideSdkContextProvider;

    private Provider<SharedStorage> provideSharedStorageProvider;

    private Provider<Schedulers> provideSchedulersProvider;

    /**
     * Builds a new LogsRepositoryImpl on every get(). It is read only when the DoubleCheck wrapper
     * in provideLogsRepositoryProvider is created, so the rest of the graph sees a single logs
     * repository.
     */
    private Provider<LogsRepositoryImpl> logsRepositoryImplProvider;

    private Provider<LogsRepository> provideLogsRepositoryProvider;

    private Provider<DebugLogger> debugLoggerProvider;

    /**
     * A singleton chosen by SdkModule from the DebugLogger provider. The HTTP client, the socket
     * service and the SDK config use case all receive this same logger.
     */
    private Provider<Logger> provideLoggerProvider;

    /**
     * The single HTTP client behind Retrofit. It is made from the SDK context, shared storage and
     * logger, so those three must be assigned first.
     */
    private Provider<HttpClient> provideOkHttpClientProvider;

    private Provider<Moshi> provideParserProvider;

    /**
     * The converter, response-factory and call-adapter providers are not cached. That is harmless
     * because Retrofit, the only consumer, is cached and asks for them once.
     */
    private Provider<Converter.Factory> provideConverterProvider;

    private Provider<ApiResponse.Factory> provideResponseFactoryProvider;

    private Provider<CallAdapter.Factory> provideCallAdapterProvider;

    private Provider<Retrofit> provideJivoRetrofitProvider;

    private Provider<TelemetryApi> provideTelemetryApiProvider;

    private Provider<PushApi> providePushApiProvider;

    /**
     * Each repository has an unscoped implementation provider followed by a scoped interface
     * provider. Only the scoped one is handed to consumers.
     */
    private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    /**
     * The use-case providers are not cached. Every get() creates a new use case, but the
     * repositories and APIs it receives are the shared singletons.
     */
    private Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider;

    private Provider<UnsubscribePushTokenUseCase> unsubscribePushTokenUseCaseProvider;

    private Provider<SdkApi> provideSdkApiProvider;

    private Provider<HistoryRepositoryImpl> historyRepositoryImplProvider;

    private Provider<HistoryRepository> provideHistoryRepositoryProvider;

    private Provider<SdkDb> provideSdkDbProvider;

    private Provider<AgentRepositoryImpl> agentRepositoryImplProvider;

    private Provider<AgentRepository> provideAgentRepositoryProvider;

    private Provider<ChatStateRepositoryImpl> chatStateRepositoryImplProvider;

    private Provider<ChatStateRepository> provideChatStateRepositoryProvider;

    private Provider<PaginationRepositoryImpl> paginationRepositoryImplProvider;

    private Provider<PaginationRepository> providePaginationRepositoryProvider;

    private Provider<SendMessageRepositoryImpl> sendMessageRepositoryImplProvider;

    private Provider<SendMessageRepository> provideSendMessageRepositoryProvider;

    private Provider<TypingRepositoryImpl> typingRepositoryImplProvider;

    private Provider<TypingRepository> provideTypingRepositoryProvider;

    private Provider<MediaApi> provideMediaApiProvider;

    private Provider<UploadRepositoryImpl> uploadRepositoryImplProvider;

    private Provider<UploadRepository> provideUploadRepositoryProvider;

    private Provider<PendingRepositoryImpl> pendingRepositoryImplProvider;

    private Provider<PendingRepository> providePendingRepositoryProvider;

    /**
     * One transmitter per root graph. Chat view models, rating, contact data, history paging and
     * the socket service all send through the same instance.
     */
    private Provider<Transmitter> provideTransmitterProvider;

    /**
     * One shared connection-state repository. The socket states write to the same instance that
     * the chat view model and the contact use cases read from.
     */
    private Provider<ConnectionStateRepository> provideConnectionStateRepositoryProvider;

    private Provider<SendContactInfoUseCase> sendContactInfoUseCaseProvider;

    private Provider<SendCustomDataUseCase> sendCustomDataUseCaseProvider;

    private Provider<ContactFormRepositoryImpl> contactFormRepositoryImplProvider;

    private Provider<ContactFormRepository> provideContactFormRepositoryProvider;

    private Provider<RatingRepositoryImpl> ratingRepositoryImplProvider;

    private Provider<RatingRepository> provideRatingRepositoryProvider;

    private Provider<ClearUseCase> clearUseCaseProvider;

    private Provider<JivoChatButtonViewModel> jivoChatButtonViewModelProvider;

    private Provider<HistoryUseCase> historyUseCaseProvider;

    private Provider<RecoveryClientIdUseCase> recoveryClientIdUseCaseProvider;

    private Provider<TextMessageDelegate> textMessageDelegateProvider;

    /**
     * A single-entry map keyed by "JV_MESSAGE". Its value is rebuilt from the delegate provider
     * each time the map is requested.
     */
    private Provider<Map<String, PushMessageDelegate>> mapOfStringAndPushMessageDelegateProvider;

    /**
     * Not cached, so each get() builds a new push message handler with a new delegate map. The
     * socket media delegates receive this provider, not an instance.
     */
    private Provider<PushMessageHandler> providePushMessageHandlerProvider;

    private Provider<UnsupportedRepositoryImpl> unsupportedRepositoryImplProvider;

    private Provider<UnsupportedRepository> provideUnsupportedRepositoryProvider;

    private Provider<MediaRepositoryImpl> mediaRepositoryImplProvider;

    private Provider<MediaRepository> provideMediaRepositoryProvider;

    /**
     * Declared with a fully qualified type because no import names it. It is cached here and
     * shared by every chat component's agent text delegate.
     */
    private Provider<markdown.Markwon> provideMarkwonProvider;

    /**
     * Stores the push module for later use, then builds all providers. The other modules are only
     * passed into initialize and are not kept.
     */
    private JivoSdkComponentImpl(SdkModule sdkModuleParam, ParseModule parseModuleParam,
        NetworkModule networkModuleParam, DbModule dbModuleParam,
        PushMessageHandlerModule pushMessageHandlerModuleParam) {
      this.pushMessageHandlerModule = pushMessageHandlerModuleParam;
      initialize(sdkModuleParam, parseModuleParam, networkModuleParam, dbModuleParam, pushMessageHandlerModuleParam);

    }

    /**
     * Assigns providers in dependency order. Each factory captures the provider objects passed to
     * it at creation, so moving a line above the assignment of a provider it uses would leave that
     * dependency null. For example, the HTTP client line must follow the context, storage and
     * logger lines.
     */
    private void initialize(final SdkModule sdkModuleParam, final ParseModule parseModuleParam,
        final NetworkModule networkModuleParam, final DbModule dbModuleParam,
        final PushMessageHandlerModule pushMessageHandlerModuleParam) {
      // The first three bindings come straight from SdkModule with no dependencies inside this
      // graph. They are cached because almost everything below uses them.
      this.provideSdkContextProvider = DoubleCheck.provider(SdkModule_ProvideSdkContextFactory.create(sdkModuleParam));
      this.provideSharedStorageProvider = DoubleCheck.provider(SdkModule_ProvideSharedStorageFactory.create(sdkModuleParam));
      this.provideSchedulersProvider = DoubleCheck.provider(SdkModule_ProvideSchedulersFactory.create(sdkModuleParam));
      // This is the pattern used for every repository: an unscoped Impl factory, then a raw cast
      // so the same provider serves the interface type, then DoubleCheck so the interface provider
      // keeps one instance. With logs, one LogsRepositoryImpl is created on the first get() of
      // provideLogsRepositoryProvider and returned on every later call.
      this.logsRepositoryImplProvider = LogsRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.provideLogsRepositoryProvider = DoubleCheck.provider((Provider) logsRepositoryImplProvider);
      // DebugLogger is unscoped, but SdkModule receives its provider and the result is cached, so
      // at most one logger is kept.
      this.debugLoggerProvider = DebugLogger_Factory.create(provideLogsRepositoryProvider);
      this.provideLoggerProvider = DoubleCheck.provider(SdkModule_ProvideLoggerFactory.create(sdkModuleParam, debugLoggerProvider));
      // Cached, so the client is built once, on the first get(), usually through Retrofit.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideSdkContextProvider, provideSharedStorageProvider, provideLoggerProvider));
      // The cached Moshi parser feeds the converter, the response factory, the pending and contact
      // repositories, rating, the socket handler and the remote message handler. All of them share
      // one parser.
      this.provideParserProvider = DoubleCheck.provider(ParseModule_ProvideParserFactory.create(parseModuleParam));
      this.provideConverterProvider = NetworkModule_ProvideConverterFactory.create(networkModuleParam, provideParserProvider);
      this.provideResponseFactoryProvider = NetworkModule_ProvideResponseFactoryFactory.create(networkModuleParam, provideParserProvider);
      // The call adapter depends on the schedulers and the API response factory. It is only read
      // when Retrofit is built.
      this.provideCallAdapterProvider = NetworkModule_ProvideCallAdapterFactory.create(networkModuleParam, provideSchedulersProvider, provideResponseFactoryProvider);
      // A single Retrofit built from the client, converter and call adapter. The telemetry, push,
      // SDK and media API providers below are all created from this one Retrofit.
      this.provideJivoRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideJivoRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideConverterProvider, provideCallAdapterProvider));
      this.provideTelemetryApiProvider = DoubleCheck.provider(NetworkModule_ProvideTelemetryApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      this.providePushApiProvider = DoubleCheck.provider(NetworkModule_ProvidePushApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      // Profile storage built from schedulers and shared storage. Many later bindings take the
      // profile repository, so it sits early in the order.
      this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider);
      this.provideProfileRepositoryProvider = DoubleCheck.provider((Provider) profileRepositoryImplProvider);
      // Subscribe and unsubscribe take the same four dependencies, in the same order. Both are
      // exposed as providers and are rebuilt on each get().
      this.subscribePushTokenUseCaseProvider = SubscribePushTokenUseCase_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, providePushApiProvider, provideProfileRepositoryProvider);
      this.unsubscribePushTokenUseCaseProvider = UnsubscribePushTokenUseCase_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, providePushApiProvider, provideProfileRepositoryProvider);
      // The SDK API comes from the same cached Retrofit. It is used by the history and SDK config
      // use cases.
      this.provideSdkApiProvider = DoubleCheck.provider(NetworkModule_ProvideSdkApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      // History depends on the profile repository, so it must come after it. It in turn feeds
      // send-message, clear, history and the socket delegates.
      this.historyRepositoryImplProvider = HistoryRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideProfileRepositoryProvider);
      this.provideHistoryRepositoryProvider = DoubleCheck.provider((Provider) historyRepositoryImplProvider);
      // The database is built once from the SDK context. Of the bindings here, only the agent
      // repository reads it directly.
      this.provideSdkDbProvider = DoubleCheck.provider(DbModule_ProvideSdkDbFactory.create(dbModuleParam, provideSdkContextProvider));
      this.agentRepositoryImplProvider = AgentRepositoryImpl_Factory.create(provideSchedulersProvider, provideSdkDbProvider);
      this.provideAgentRepositoryProvider = DoubleCheck.provider((Provider) agentRepositoryImplProvider);
      this.chatStateRepositoryImplProvider = ChatStateRepositoryImpl_Factory.create(provideSharedStorageProvider, provideSchedulersProvider);
      this.provideChatStateRepositoryProvider = DoubleCheck.provider((Provider) chatStateRepositoryImplProvider);
      // Pagination and typing depend only on schedulers. They are cached like the other
      // repositories.
      this.paginationRepositoryImplProvider = PaginationRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.providePaginationRepositoryProvider = DoubleCheck.provider((Provider) paginationRepositoryImplProvider);
      // Send-message needs both the profile and history repositories, so its place in the order is
      // fixed after both.
      this.sendMessageRepositoryImplProvider = SendMessageRepositoryImpl_Factory.create(provideSchedulersProvider, provideProfileRepositoryProvider, provideHistoryRepositoryProvider);
      this.provideSendMessageRepositoryProvider = DoubleCheck.provider((Provider) sendMessageRepositoryImplProvider);
      this.typingRepositoryImplProvider = TypingRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.provideTypingRepositoryProvider = DoubleCheck.provider((Provider) typingRepositoryImplProvider);
      this.provideMediaApiProvider = DoubleCheck.provider(NetworkModule_ProvideMediaApiFactory.create(networkModuleParam, provideJivoRetrofitProvider));
      // Uploads need the context, schedulers, media API and storage. The media API line just above
      // must stay before it.
      this.uploadRepositoryImplProvider = UploadRepositoryImpl_Factory.create(provideSdkContextProvider, provideSchedulersProvider, provideMediaApiProvider, provideSharedStorageProvider);
      this.provideUploadRepositoryProvider = DoubleCheck.provider((Provider) uploadRepositoryImplProvider);
      // The pending repository keeps data in shared storage and uses the shared parser.
      this.pendingRepositoryImplProvider = PendingRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideParserProvider);
      this.providePendingRepositoryProvider = DoubleCheck.provider((Provider) pendingRepositoryImplProvider);
      // SdkModule is given the default transmitter's factory and decides what to return. The
      // result is cached whichever one is chosen.
      this.provideTransmitterProvider = DoubleCheck.provider(SdkModule_ProvideTransmitterFactory.create(sdkModuleParam, DefaultTransmitter_Factory.create()));
      // The connection-state implementation has no dependencies. It is cast to the interface type
      // and cached.
      this.provideConnectionStateRepositoryProvider = DoubleCheck.provider((Provider) ConnectionStateRepositoryImpl_Factory.create());
      // Contact info and custom data both send through the transmitter and consult connection
      // state. Contact info also uses the parser, and custom data does not.
      this.sendContactInfoUseCaseProvider = SendContactInfoUseCase_Factory.create(provideSharedStorageProvider, provideTransmitterProvider, provideParserProvider, provideConnectionStateRepositoryProvider);
      this.sendCustomDataUseCaseProvider = SendCustomDataUseCase_Factory.create(provideSharedStorageProvider, provideTransmitterProvider, provideConnectionStateRepositoryProvider);
      // The contact-form repository receives the two unscoped use-case providers, not instances,
      // so it can obtain fresh use cases itself.
      this.contactFormRepositoryImplProvider = ContactFormRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideParserProvider, sendContactInfoUseCaseProvider, sendCustomDataUseCaseProvider);
      this.provideContactFormRepositoryProvider = DoubleCheck.provider((Provider) contactFormRepositoryImplProvider);
      // Rating uses storage, the transmitter and the parser. It is cached and shared by the chat
      // rate item, SDK config and the socket rate delegate.
      this.ratingRepositoryImplProvider = RatingRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideTransmitterProvider, provideParserProvider);
      this.provideRatingRepositoryProvider = DoubleCheck.provider((Provider) ratingRepositoryImplProvider);
      // ClearUseCase receives 13 providers: shared storage, the logs repository, and 11 other
      // repositories. Since each of them is a cached provider, the use case clears the very
      // objects the rest of the SDK is using. Adding a new repository that should be cleared means
      // adding its provider here.
      this.clearUseCaseProvider = ClearUseCase_Factory.create(provideSharedStorageProvider, provideAgentRepositoryProvider, provideChatStateRepositoryProvider, provideHistoryRepositoryProvider, providePaginationRepositoryProvider, provideProfileRepositoryProvider, provideSendMessageRepositoryProvider, provideTypingRepositoryProvider, provideUploadRepositoryProvider, providePendingRepositoryProvider, provideContactFormRepositoryProvider, provideRatingRepositoryProvider, provideLogsRepositoryProvider);
      // Only history and agent data reach the chat button's view model. The provider is unscoped,
      // so each factory request can build a new view model.
      this.jivoChatButtonViewModelProvider = JivoChatButtonViewModel_Factory.create(provideHistoryRepositoryProvider, provideAgentRepositoryProvider);
      // HistoryUseCase combines the SDK API with storage and the history repository. It is exposed
      // as a provider and rebuilt on each get().
      this.historyUseCaseProvider = HistoryUseCase_Factory.create(provideSchedulersProvider, provideSdkApiProvider, provideSharedStorageProvider, provideHistoryRepositoryProvider);
      this.recoveryClientIdUseCaseProvider = RecoveryClientIdUseCase_Factory.create(provideSharedStorageProvider, provideProfileRepositoryProvider);
      // The only push delegate. It is unscoped, so every map built from it holds a new
      // TextMessageDelegate.
      this.textMessageDelegateProvider = TextMessageDelegate_Factory.create(provideSdkContextProvider, provideSchedulersProvider);
      // A map with one entry. Its get() calls textMessageDelegateProvider once per map build, so
      // two requests for the map give two different delegate objects.
      this.mapOfStringAndPushMessageDelegateProvider = MapFactory.<String, PushMessageDelegate>builder(1).put("JV_MESSAGE", (Provider) textMessageDelegateProvider).build();
      // Left unscoped, so every consumer that calls get() builds its own handler. The socket
      // message delegates below receive this provider.
      this.providePushMessageHandlerProvider = PushMessageHandlerModule_ProvidePushMessageHandlerFactory.create(pushMessageHandlerModuleParam, mapOfStringAndPushMessageDelegateProvider);
      // Unsupported-message storage depends only on schedulers. It is consumed by the socket
      // fallback delegate and the chat view model.
      this.unsupportedRepositoryImplProvider = UnsupportedRepositoryImpl_Factory.create(provideSchedulersProvider);
      this.provideUnsupportedRepositoryProvider = DoubleCheck.provider((Provider) unsupportedRepositoryImplProvider);
      // The media repository is built from the media API and schedulers. Chat item view models for
      // files and images share it.
      this.mediaRepositoryImplProvider = MediaRepositoryImpl_Factory.create(provideMediaApiProvider, provideSchedulersProvider);
      this.provideMediaRepositoryProvider = DoubleCheck.provider((Provider) mediaRepositoryImplProvider);
      // The last binding has no dependencies inside this graph, so its position does not matter.
      this.provideMarkwonProvider = DoubleCheck.provider(SdkModule_ProvideMarkwonFactory.create(sdkModuleParam));
    }

    /**
     * Each injection wraps the unscoped button view model provider in a new ViewModelFactory. When
     * and how often the view model is built is therefore up to that factory.
     */
    private JivoChatButton injectJivoChatButton(JivoChatButton instance) {
      JivoChatButton_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfJivoChatButtonViewModel());
      return instance;
    }

    /**
     * Builds the same single "JV_MESSAGE" map as the provider field, but directly, with one new
     * delegate per call. Collections.singletonMap returns an immutable map, so the handler cannot
     * add entries to it.
     */
    private Map<String, PushMessageDelegate> mapOfStringAndPushMessageDelegate() {
      return Collections.<String, PushMessageDelegate>singletonMap("JV_MESSAGE", textMessageDelegate());
    }

    /**
     * Creates a new push message handler per call from the stored module and a fresh delegate map.
     * Only remoteMessageHandler() uses it.
     */
    private PushMessageHandler pushMessageHandler() {
      return PushMessageHandlerModule_ProvidePushMessageHandlerFactory.providePushMessageHandler(pushMessageHandlerModule, mapOfStringAndPushMessageDelegate());
    }

    /**
     * Builds the delegate directly from the cached context and schedulers, without going through
     * textMessageDelegateProvider.
     */
    private TextMessageDelegate textMessageDelegate() {
      return new TextMessageDelegate(provideSdkContextProvider.get(), provideSchedulersProvider.get());
    }

    /**
     * A new factory per call. It holds the provider, not a built view model.
     */
    private ViewModelFactory<JivoChatButtonViewModel> viewModelFactoryOfJivoChatButtonViewModel(
        ) {
      return new ViewModelFactory<JivoChatButtonViewModel>(jivoChatButtonViewModelProvider);
    }

    /**
     * Returns the cached context. Every call gives the same object for the life of this component.
     */
    @Override
    public SdkContext sdkContext() {
      return provideSdkContextProvider.get();
    }

    /**
     * The telemetry API is a singleton, so the first call triggers creation of Retrofit and the
     * HTTP client if nothing has done so yet.
     */
    @Override
    public TelemetryApi telemetryApi() {
      return provideTelemetryApiProvider.get();
    }

    @Override
    public SdkApi sdkApi() {
      return provideSdkApiProvider.get();
    }

    /**
     * The same shared storage that every repository and use case here receives.
     */
    @Override
    public SharedStorage storage() {
      return provideSharedStorageProvider.get();
    }

    /**
     * The single parser instance, the same one that feeds Retrofit's converter.
     */
    @Override
    public Moshi moshi() {
      return provideParserProvider.get();
    }

    /**
     * Returns the cached history repository, the same instance used by the chat view model and the
     * socket delegates.
     */
    @Override
    public HistoryRepository historyRepository() {
      return provideHistoryRepositoryProvider.get();
    }

    /**
     * Returns the provider itself, not an instance. Each get() on it builds a new
     * RecoveryClientIdUseCase backed by the shared storage and profile repository.
     */
    @Override
    public Provider<RecoveryClientIdUseCase> clientIdRecoveryUseCase() {
      return recoveryClientIdUseCaseProvider;
    }

    /**
     * The same provider field that AtomMeIdDelegate and ConnectingState receive. Outside callers
     * and the socket service therefore get use cases built the same way.
     */
    @Override
    public Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider() {
      return subscribePushTokenUseCaseProvider;
    }

    @Override
    public Provider<UnsubscribePushTokenUseCase> unsubscribePushTokenUseCaseProvider() {
      return unsubscribePushTokenUseCaseProvider;
    }

    /**
     * Each get() builds a new ClearUseCase over the shared repositories. Holding the provider
     * instead of an instance lets a caller build the use case only when it needs to clear.
     */
    @Override
    public Provider<ClearUseCase> clearUseCaseProvider() {
      return clearUseCaseProvider;
    }

    /**
     * Exposes the unscoped history use case provider. Every get() gives a new use case sharing the
     * cached SDK API and history repository.
     */
    @Override
    public Provider<HistoryUseCase> historyUseCase() {
      return historyUseCaseProvider;
    }

    /**
     * Returns the cached contact-form repository, the same instance injected into the socket
     * service and the chat items.
     */
    @Override
    public ContactFormRepository contactFormRepository() {
      return provideContactFormRepositoryProvider.get();
    }

    /**
     * Builds a new RemoteMessageHandler on every call. It takes the parser, schedulers, push API,
     * profile and history as cached instances, plus a push handler that is itself new each time.
     * Calling this while Retrofit is unbuilt builds it through providePushApiProvider.
     */
    @Override
    public RemoteMessageHandler remoteMessageHandler() {
      return PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory.providerRemoteMessageHandler(pushMessageHandlerModule, provideParserProvider.get(), pushMessageHandler(), provideSchedulersProvider.get(), providePushApiProvider.get(), provideProfileRepositoryProvider.get(), provideHistoryRepositoryProvider.get());
    }

    /**
     * Every call creates a new chat child component. Providers cached inside the child, such as
     * the chat adapter, are therefore per call, while the root's singletons are shared across all
     * chat components.
     */
    @Override
    public JivoChatComponent chatComponent(JivoChatFragmentModule module) {
      Preconditions.b(module);
      return new JivoChatComponentImpl(jivoSdkComponentImpl, module);
    }

    /**
     * Fills the button's fields in place. The button must already exist, since this does not
     * construct it.
     */
    @Override
    public void inject(JivoChatButton jivoChatButton) {
      injectJivoChatButton(jivoChatButton);
    }

    /**
     * Checks all three modules, then creates a new service child component. Each call gives its
     * own socket handler, reconnect strategy and state factory, all over the same root
     * repositories.
     */
    @Override
    public WebSocketServiceComponent serviceComponent(WebSocketServiceModule webSocketServiceModule,
        StateModule stateModule, SocketMessageHandlerModule socketMessageHandlerModule) {
      Preconditions.b(webSocketServiceModule);
      Preconditions.b(stateModule);
      Preconditions.b(socketMessageHandlerModule);
      return new WebSocketServiceComponentImpl(jivoSdkComponentImpl, webSocketServiceModule, stateModule, socketMessageHandlerModule);
    }

    /**
     * Graph for one chat screen. It reuses the root's cached repositories and adds item delegates,
     * a cached adapter, and a view model provider for the fragment.
     */
    private static final class JivoChatComponentImpl implements JivoChatComponent {
      private final JivoChatComponentImpl jivoChatComponentImpl = this;

      /**
       * The parent graph, whose provider fields this child reads directly instead of copying.
       */
      private final JivoSdkComponentImpl jivoSdkComponentImpl;

      private Provider<AdapterDelegate<ChatEntry>> provideWelcomeMessageItemDelegateProvider;

      private Provider<UploadingFileItemViewModel> uploadingFileItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideUploadingFileItemDelegateProvider;

      private Provider<UploadingImageItemViewModel> uploadingImageItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideUploadingImageItemDelegateProvider;

      private Provider<ClientTextItemViewModel> clientTextItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideClientTextItemDelegateProvider;

      private Provider<ClientFileItemViewModel> clientFileItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideClientFileItemDelegateProvider;

      private Provider<ClientImageItemViewModel> clientImageItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideClientImageItemDelegateProvider;

      private Provider<AgentTextItemViewModel> agentTextItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideAgentTextItemDelegateProvider;

      private Provider<AgentImageItemViewModel> agentImageItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideAgentImageItemDelegateProvider;

      private Provider<AgentFileItemViewModel> agentFileItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideAgentFileItemDelegateProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideEventItemDelegateProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideOfflineMessageItemDelegateProvider;

      private Provider<ContactFormItemViewModel> contactFormItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideContactFormItemDelegateProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideUnsupportedItemDelegateProvider;

      private Provider<RateItemViewModel> rateItemViewModelProvider;

      private Provider<AdapterDelegate<ChatEntry>> provideRatingItemDelegateProvider;

      /**
       * Holds all 14 item delegate providers as one set. Each get() asks every delegate provider
       * again.
       */
      private Provider<Set<AdapterDelegate<ChatEntry>>> setOfAdapterDelegateOfChatEntryProvider;

      /**
       * Cached within this child, so every get() for the same chat component returns one adapter.
       */
      private Provider<SimpleDiffAdapter<ChatEntry>> provideChatAdapterProvider;

      /**
       * Not cached, so every get() builds a view model with 17 shared root dependencies.
       */
      private Provider<JivoChatViewModel> jivoChatViewModelProvider;

      /**
       * Stores the parent before initialize, because initialize reads the parent's provider
       * fields.
       */
      private JivoChatComponentImpl(JivoSdkComponentImpl jivoSdkComponentImpl,
          JivoChatFragmentModule jivoChatFragmentModuleParam) {
        this.jivoSdkComponentImpl = jivoSdkComponentImpl;

        initialize(jivoChatFragmentModuleParam);

      }

      /**
       * The module receives view model providers rather than instances, so each delegate decides
       * when to build its view models.
       */
      private void initialize(final JivoChatFragmentModule jivoChatFragmentModuleParam) {
        // The welcome, offline and event delegates take no view model from the root graph. The
        // welcome and offline ones depend only on the module.
        this.provideWelcomeMessageItemDelegateProvider = JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory.create(jivoChatFragmentModuleParam);
        // Uploading items read only agent data. Their view models are unscoped, and every new one
        // shares the cached agent repository.
        this.uploadingFileItemViewModelProvider = UploadingFileItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.provideUploadingFileItemDelegateProvider = JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory.create(jivoChatFragmentModuleParam, uploadingFileItemViewModelProvider);
        this.uploadingImageItemViewModelProvider = UploadingImageItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.provideUploadingImageItemDelegateProvider = JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory.create(jivoChatFragmentModuleParam, uploadingImageItemViewModelProvider);
        this.clientTextItemViewModelProvider = ClientTextItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.provideClientTextItemDelegateProvider = JivoChatFragmentModule_ProvideClientTextItemDelegateFactory.create(jivoChatFragmentModuleParam, clientTextItemViewModelProvider);
        // File and image items also take the cached media repository. The client and agent
        // variants are wired with the same two dependencies.
        this.clientFileItemViewModelProvider = ClientFileItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
        this.provideClientFileItemDelegateProvider = JivoChatFragmentModule_ProvideClientFileItemDelegateFactory.create(jivoChatFragmentModuleParam, clientFileItemViewModelProvider);
        this.clientImageItemViewModelProvider = ClientImageItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
        this.provideClientImageItemDelegateProvider = JivoChatFragmentModule_ProvideClientImageItemDelegateFactory.create(jivoChatFragmentModuleParam, clientImageItemViewModelProvider);
        this.agentTextItemViewModelProvider = AgentTextItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        // The agent text delegate is the only one that receives the parent's cached Markwon
        // provider.
        this.provideAgentTextItemDelegateProvider = JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory.create(jivoChatFragmentModuleParam, agentTextItemViewModelProvider, jivoSdkComponentImpl.provideMarkwonProvider);
        this.agentImageItemViewModelProvider = AgentImageItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
        this.provideAgentImageItemDelegateProvider = JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory.create(jivoChatFragmentModuleParam, agentImageItemViewModelProvider);
        this.agentFileItemViewModelProvider = AgentFileItemViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideMediaRepositoryProvider);
        this.provideAgentFileItemDelegateProvider = JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory.create(jivoChatFragmentModuleParam, agentFileItemViewModelProvider);
        // The event and unsupported view model factories have no dependencies and are created
        // inline, without a field.
        this.provideEventItemDelegateProvider = JivoChatFragmentModule_ProvideEventItemDelegateFactory.create(jivoChatFragmentModuleParam, EventItemViewModel_Factory.create());
        this.provideOfflineMessageItemDelegateProvider = JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory.create(jivoChatFragmentModuleParam);
        // Contact-form items combine storage with the contact and agent repositories, so they see
        // the same contact state the socket service writes.
        this.contactFormItemViewModelProvider = ContactFormItemViewModel_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideContactFormRepositoryProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.provideContactFormItemDelegateProvider = JivoChatFragmentModule_ProvideContactFormItemDelegateFactory.create(jivoChatFragmentModuleParam, contactFormItemViewModelProvider);
        this.provideUnsupportedItemDelegateProvider = JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory.create(jivoChatFragmentModuleParam, UnsupportedItemViewModel_Factory.create());
        // Rating items use storage and the shared rating repository.
        this.rateItemViewModelProvider = RateItemViewModel_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider);
        this.provideRatingItemDelegateProvider = JivoChatFragmentModule_ProvideRatingItemDelegateFactory.create(jivoChatFragmentModuleParam, rateItemViewModelProvider);
        // The builder is sized for 14 individual providers and 0 collection providers, matching
        // the 14 addProvider calls. A new delegate added to the module must also be added here,
        // and both numbers updated, or the adapter will not see it.
        this.setOfAdapterDelegateOfChatEntryProvider = SetFactory.<AdapterDelegate<ChatEntry>>builder(14, 0).addProvider(provideWelcomeMessageItemDelegateProvider).addProvider(provideUploadingFileItemDelegateProvider).addProvider(provideUploadingImageItemDelegateProvider).addProvider(provideClientTextItemDelegateProvider).addProvider(provideClientFileItemDelegateProvider).addProvider(provideClientImageItemDelegateProvider).addProvider(provideAgentTextItemDelegateProvider).addProvider(provideAgentImageItemDelegateProvider).addProvider(provideAgentFileItemDelegateProvider).addProvider(provideEventItemDelegateProvider).addProvider(provideOfflineMessageItemDelegateProvider).addProvider(provideContactFormItemDelegateProvider).addProvider(provideUnsupportedItemDelegateProvider).addProvider(provideRatingItemDelegateProvider).build();
        // The adapter is built from the delegate set on the first get() and cached. The set, and
        // with it the 14 delegates, is requested once per chat component through this path.
        this.provideChatAdapterProvider = DoubleCheck.provider(JivoChatFragmentModule_ProvideChatAdapterFactory.create(jivoChatFragmentModuleParam, setOfAdapterDelegateOfChatEntryProvider));
        // The view model receives 17 root providers, all cached. A view model built here shares
        // transmitter, connection, history and pending state with the socket service component.
        this.jivoChatViewModelProvider = JivoChatViewModel_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideSendMessageRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.provideLogsRepositoryProvider, jivoSdkComponentImpl.provideUploadRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideSdkContextProvider, jivoSdkComponentImpl.providePendingRepositoryProvider, jivoSdkComponentImpl.provideContactFormRepositoryProvider, jivoSdkComponentImpl.provideUnsupportedRepositoryProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider);
      }

      /**
       * The adapter is injected as a provider, so the fragment obtains the cached adapter only
       * when it calls get(). The view model factory is new per injection.
       */
      private JivoChatFragment injectJivoChatFragment(JivoChatFragment instance) {
        JivoChatFragment_MembersInjector.injectChatAdapterProvider(instance, provideChatAdapterProvider);
        JivoChatFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfJivoChatViewModel());
        return instance;
      }

      /**
       * Wraps the unscoped view model provider, so what is cached is left to ViewModelFactory and
       * its callers.
       */
      private ViewModelFactory<JivoChatViewModel> viewModelFactoryOfJivoChatViewModel() {
        return new ViewModelFactory<JivoChatViewModel>(jivoChatViewModelProvider);
      }

      /**
       * Only fills fields of an existing fragment. Calling it twice gives that fragment a second
       * new view model factory.
       */
      @Override
      public void inject(JivoChatFragment jivoChatFragment) {
        injectJivoChatFragment(jivoChatFragment);
      }
    }

    /**
     * Graph for one web-socket service. It maps message types to delegates, maps state classes to
     * state providers, and injects the service with these plus root singletons.
     */
    private static final class WebSocketServiceComponentImpl implements WebSocketServiceComponent {
      private final WebSocketServiceComponentImpl webSocketServiceComponentImpl = this;

      /**
       * The parent graph. Every repository, use case and API this child uses comes through its
       * fields.
       */
      private final JivoSdkComponentImpl jivoSdkComponentImpl;

      /**
       * Unscoped, and injected into the service as a provider, so each get() builds a new endpoint
       * provider reading the shared storage.
       */
      private Provider<DefaultSocketEndpointProvider> defaultSocketEndpointProvider;

      private Provider<DeleteClientUseCase> deleteClientUseCaseProvider;

      private Provider<AtomMeIdDelegate> atomMeIdDelegateProvider;

      private Provider<AtomMeUrlPathDelegate> atomMeUrlPathDelegateProvider;

      private Provider<StatusMeUrlPathDelegate> statusMeUrlPathDelegateProvider;

      private Provider<AtomMeHistoryDelegate> atomMeHistoryDelegateProvider;

      private Provider<AtomUserDelegate> atomUserDelegateProvider;

      private Provider<AtomUserNameDelegate> atomUserNameDelegateProvider;

      private Provider<AtomUserTitleDelegate> atomUserTitleDelegateProvider;

      private Provider<AtomUserPhotoDelegate> atomUserPhotoDelegateProvider;

      private Provider<AtomUserTypingDelegate> atomUserTypingDelegateProvider;

      private Provider<AtomMessageIdDelegate> atomMessageIdDelegateProvider;

      private Provider<AtomMessageAckDelegate> atomMessageAckDelegateProvider;

      private Provider<TextPlainDelegate> textPlainDelegateProvider;

      private Provider<ImageUniversalDelegate> imageUniversalDelegateProvider;

      private Provider<ImageJpegDelegate> imageJpegDelegateProvider;

      private Provider<ImagePngDelegate> imagePngDelegateProvider;

      private Provider<ImageGifDelegate> imageGifDelegateProvider;

      private Provider<VideoUniversalDelegate> videoUniversalDelegateProvider;

      private Provider<VideoMp4Delegate> videoMp4DelegateProvider;

      private Provider<AudioMpegDelegate> audioMpegDelegateProvider;

      private Provider<DocumentUniversalDelegate> documentUniversalDelegateProvider;

      private Provider<DocumentZipDelegate> documentZipDelegateProvider;

      private Provider<AtomRateDelegate> atomRateDelegateProvider;

      /**
       * Keyed by exact message type strings. Its value is rebuilt on every get(), with a new
       * delegate for each key.
       */
      private Provider<Map<String, SocketMessageDelegate>> mapOfStringAndSocketMessageDelegateProvider;

      private Provider<FallbackDelegate> provideFallbackDelegateProvider;

      private Provider<MessageObfuscator> provideMessageObfuscatorProvider;

      private Provider<SocketMessageHandler> provideSocketMessageHandlerProvider;

      private Provider<ServiceStateContext> provideServiceStateContextProvider;

      private Provider<JivoWebSocketService> provideServiceProvider;

      private Provider<SdkConfigUseCase> sdkConfigUseCaseProvider;

      private Provider<LoadConfigState> loadConfigStateProvider;

      private Provider<InitialState> initialStateProvider;

      private Provider<ConnectingState> connectingStateProvider;

      private Provider<ConnectedState> connectedStateProvider;

      private Provider<ReconnectStrategy> provideReconnectStrategyProvider;

      private Provider<DisconnectedState> disconnectedStateProvider;

      private Provider<StoppedState> stoppedStateProvider;

      private Provider<ErrorState> errorStateProvider;

      /**
       * Maps each state class to a provider instead of a state, so asking for the map builds no
       * states.
       */
      private Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> mapOfClassOfAndProviderOfServiceStateProvider;

      private Provider<ServiceStateFactory> provideServiceStateFactoryProvider;

      /**
       * The parent must be set before initialize, which reads its provider fields.
       */
      private WebSocketServiceComponentImpl(JivoSdkComponentImpl jivoSdkComponentImpl,
          WebSocketServiceModule webSocketServiceModuleParam,
          StateModule stateModuleParam, SocketMessageHandlerModule socketMessageHandlerModuleParam) {
        this.jivoSdkComponentImpl = jivoSdkComponentImpl;

        initialize(webSocketServiceModuleParam, stateModuleParam, socketMessageHandlerModuleParam);

      }

      /**
       * Builds a delete use case directly from 11 cached root instances: storage, logs, and 9
       * repositories. It passes the same repositories as ClearUseCase minus chat state and
       * profile. A new use case is made per call, but the data it clears is shared.
       */
      private DeleteClientUseCase deleteClientUseCase() {
        return new DeleteClientUseCase(jivoSdkComponentImpl.provideSharedStorageProvider.get(), jivoSdkComponentImpl.provideAgentRepositoryProvider.get(), jivoSdkComponentImpl.provideHistoryRepositoryProvider.get(), jivoSdkComponentImpl.providePaginationRepositoryProvider.get(), jivoSdkComponentImpl.provideSendMessageRepositoryProvider.get(), jivoSdkComponentImpl.provideTypingRepositoryProvider.get(), jivoSdkComponentImpl.provideUploadRepositoryProvider.get(), jivoSdkComponentImpl.providePendingRepositoryProvider.get(), jivoSdkComponentImpl.provideContactFormRepositoryProvider.get(), jivoSdkComponentImpl.provideRatingRepositoryProvider.get(), jivoSdkComponentImpl.provideLogsRepositoryProvider.get());
      }

      /**
       * Assigns providers in dependency order. Delegates come before the map that holds them, the
       * map before the socket handler, and the state providers before the state map.
       */
      private void initialize(final WebSocketServiceModule webSocketServiceModuleParam,
          final StateModule stateModuleParam, final SocketMessageHandlerModule socketMessageHandlerModuleParam) {
        // Endpoint lookup depends only on shared storage.
        this.defaultSocketEndpointProvider = DefaultSocketEndpointProvider_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider);
        // The same 11 dependencies as deleteClientUseCase(), but as an unscoped provider. Only the
        // AtomMeIdDelegate factory receives it.
        this.deleteClientUseCaseProvider = DeleteClientUseCase_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideSendMessageRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideUploadRepositoryProvider, jivoSdkComponentImpl.providePendingRepositoryProvider, jivoSdkComponentImpl.provideContactFormRepositoryProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider, jivoSdkComponentImpl.provideLogsRepositoryProvider);
        // The id delegate combines profile, push subscription, schedulers and storage with the
        // delete use case provider.
        this.atomMeIdDelegateProvider = AtomMeIdDelegate_Factory.create(jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.subscribePushTokenUseCaseProvider, jivoSdkComponentImpl.provideSchedulersProvider, jivoSdkComponentImpl.provideSharedStorageProvider, deleteClientUseCaseProvider);
        // The two URL-path delegates both take only shared storage. One is keyed under
        // "atom/me.url.path" and the other under "status/me.url.path".
        this.atomMeUrlPathDelegateProvider = AtomMeUrlPathDelegate_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider);
        this.statusMeUrlPathDelegateProvider = StatusMeUrlPathDelegate_Factory.create(jivoSdkComponentImpl.provideSharedStorageProvider);
        // History messages touch history, pagination and the transmitter. This delegate is keyed
        // "atom/me.history".
        this.atomMeHistoryDelegateProvider = AtomMeHistoryDelegate_Factory.create(jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider);
        // The five user delegates each take a single repository: agent data for user, name, title
        // and photo, and typing data for the typing delegate.
        this.atomUserDelegateProvider = AtomUserDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.atomUserNameDelegateProvider = AtomUserNameDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.atomUserTitleDelegateProvider = AtomUserTitleDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.atomUserPhotoDelegateProvider = AtomUserPhotoDelegate_Factory.create(jivoSdkComponentImpl.provideAgentRepositoryProvider);
        this.atomUserTypingDelegateProvider = AtomUserTypingDelegate_Factory.create(jivoSdkComponentImpl.provideTypingRepositoryProvider);
        // Message id handling needs history and send-message, while the ack handler needs only
        // history.
        this.atomMessageIdDelegateProvider = AtomMessageIdDelegate_Factory.create(jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.provideSendMessageRepositoryProvider);
        this.atomMessageAckDelegateProvider = AtomMessageAckDelegate_Factory.create(jivoSdkComponentImpl.provideHistoryRepositoryProvider);
        // The ten content delegates, for text, image, video, audio and documents, take the same
        // nine dependencies in the same order. These include the unscoped push handler provider,
        // so each delegate can build its own handler.
        this.textPlainDelegateProvider = TextPlainDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.imageUniversalDelegateProvider = ImageUniversalDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.imageJpegDelegateProvider = ImageJpegDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.imagePngDelegateProvider = ImagePngDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.imageGifDelegateProvider = ImageGifDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.videoUniversalDelegateProvider = VideoUniversalDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.videoMp4DelegateProvider = VideoMp4Delegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.audioMpegDelegateProvider = AudioMpegDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.documentUniversalDelegateProvider = DocumentUniversalDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        this.documentZipDelegateProvider = DocumentZipDelegate_Factory.create(jivoSdkComponentImpl.provideChatStateRepositoryProvider, jivoSdkComponentImpl.provideProfileRepositoryProvider, jivoSdkComponentImpl.provideHistoryRepositoryProvider, jivoSdkComponentImpl.providePaginationRepositoryProvider, jivoSdkComponentImpl.provideTypingRepositoryProvider, jivoSdkComponentImpl.provideTransmitterProvider, jivoSdkComponentImpl.providePushMessageHandlerProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.provideSharedStorageProvider);
        // The rate delegate needs only the rating repository and is keyed "atom/chat.rate".
        this.atomRateDelegateProvider = AtomRateDelegate_Factory.create(jivoSdkComponentImpl.provideRatingRepositoryProvider);
        this.mapOfStringAndSocketMessageDelegateProvider = MapFactory.<String, SocketMessageDelegate>builder(22).put("atom/me.id", (Provider) atomMeIdDelegateProvider).put("atom/me.url.path", (Provider) atomMeUrlPathDelegateProvider).put("status/me.url.path", (Provider) statusMeUrlPathDelegateProvider).put("atom/me.history", (Provider) atomMeHistoryDelegateProvider).put("atom/user", (Provider) atomUserDelegateProvider).put("atom/user.name", (Provider) atomUserNameDelegateProvider).put("atom/user.title", (Provider) atomUserTitleDelegateProvider).put("atom/user.photo", (Provider) atomUserPhotoDelegateProvider).put("atom/user.typing", (Provider) atomUserTypingDelegateProvider).put("atom/message.id", (Provider) atomMessageIdDelegateProvider).put("atom/message.ack", (Provider) atomMessageAckDelegateProvider).put("text/plain", (Provider) textPlainDelegateProvider).put("image/*", (Provider) imageUniversalDelegateProvider).put("image/jpeg", (Provider) imageJpegDelegateProvider).put("image/png", (Provider) imagePngDelegateProvider).put("image/gif", (Provider) imageGifDelegateProvider).put("video/*", (Provider) videoUniversalDelegateProvider).put("video/mp4", (Provider) videoMp4DelegateProvider).put("audio/mpeg", (Provider) audioMpegDelegateProvider).put("application/*", (Provider) documentUniversalDelegateProvider).put("application/zip", (Provider) documentZipDelegateProvider).put("atom/chat.rate", (Provider) atomRateDelegateProvider).build();
        // Cached per service component. It takes the unsupported repository and is passed to the
        // socket handler as its fallback.
        this.provideFallbackDelegateProvider = DoubleCheck.provider(SocketMessageHandlerModule_ProvideFallbackDelegateFactory.create(socketMessageHandlerModuleParam, jivoSdkComponentImpl.provideUnsupportedRepositoryProvider));
        // Built from the module and the shared parser. It is passed to the socket handler factory
        // as a provider.
        this.provideMessageObfuscatorProvider = SocketMessageHandlerModule_ProvideMessageObfuscatorFactory.create(socketMessageHandlerModuleParam, jivoSdkComponentImpl.provideParserProvider);
        // Cached per service component. On the first get(), the delegate map is requested once,
        // which builds one instance of each of the 22 delegates for this service.
        this.provideSocketMessageHandlerProvider = DoubleCheck.provider(SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory.create(socketMessageHandlerModuleParam, mapOfStringAndSocketMessageDelegateProvider, provideFallbackDelegateProvider, jivoSdkComponentImpl.provideParserProvider, provideMessageObfuscatorProvider));
        // The state context and the service both come from the module alone and are cached. Every
        // state below receives these same two objects.
        this.provideServiceStateContextProvider = DoubleCheck.provider(WebSocketServiceModule_ProvideServiceStateContextFactory.create(webSocketServiceModuleParam));
        this.provideServiceProvider = DoubleCheck.provider(WebSocketServiceModule_ProvideServiceFactory.create(webSocketServiceModuleParam));
        // The config use case is unscoped and needs the service provider, so it must follow it.
        // The load-config, initial and error states share this provider.
        this.sdkConfigUseCaseProvider = SdkConfigUseCase_Factory.create(jivoSdkComponentImpl.provideSchedulersProvider, jivoSdkComponentImpl.provideSharedStorageProvider, jivoSdkComponentImpl.provideSdkApiProvider, provideServiceProvider, jivoSdkComponentImpl.provideUploadRepositoryProvider, jivoSdkComponentImpl.provideRatingRepositoryProvider, jivoSdkComponentImpl.provideLoggerProvider);
        // The state providers are unscoped, so each get() builds a new state object over the
        // shared context, service and repositories.
        this.loadConfigStateProvider = LoadConfigState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, sdkConfigUseCaseProvider);
        this.initialStateProvider = InitialState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, sdkConfigUseCaseProvider);
        // The connecting state receives the subscribe, contact info and custom data providers, the
        // same fields the root component exposes.
        this.connectingStateProvider = ConnectingState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider, jivoSdkComponentImpl.subscribePushTokenUseCaseProvider, jivoSdkComponentImpl.sendContactInfoUseCaseProvider, jivoSdkComponentImpl.sendCustomDataUseCaseProvider);
        this.connectedStateProvider = ConnectedState_Factory.create(provideServiceProvider, provideServiceProvider, jivoSdkComponentImpl.provideParserProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider, jivoSdkComponentImpl.provideAgentRepositoryProvider);
        // Cached per service component, so the disconnected and error states below receive the
        // same reconnect strategy object.
        this.provideReconnectStrategyProvider = DoubleCheck.provider((Provider) DefaultReconnectStrategy_Factory.create());
        this.disconnectedStateProvider = DisconnectedState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, provideReconnectStrategyProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider);
        // The stopped state takes the SDK context besides the shared context and service.
        this.stoppedStateProvider = StoppedState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponentImpl.provideSdkContextProvider);
        this.errorStateProvider = ErrorState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, sdkConfigUseCaseProvider, provideReconnectStrategyProvider, jivoSdkComponentImpl.provideConnectionStateRepositoryProvider);
        // The builder is sized for 7 entries, matching the 7 state classes put here. Getting the
        // map returns the providers themselves, so states are only built when the state factory
        // calls get() on one of them. A new state needs an entry here.
        this.mapOfClassOfAndProviderOfServiceStateProvider = MapProviderFactory.<Class<? extends ServiceState>, ServiceState>builder(7).put(LoadConfigState.class, (Provider) loadConfigStateProvider).put(InitialState.class, (Provider) initialStateProvider).put(ConnectingState.class, (Provider) connectingStateProvider).put(ConnectedState.class, (Provider) connectedStateProvider).put(DisconnectedState.class, (Provider) disconnectedStateProvider).put(StoppedState.class, (Provider) stoppedStateProvider).put(ErrorState.class, (Provider) errorStateProvider).build();
        // The state factory is cached per service component and holds the class-to-provider map.
        this.provideServiceStateFactoryProvider = DoubleCheck.provider(StateModule_ProvideServiceStateFactoryFactory.create(stateModuleParam, mapOfClassOfAndProviderOfServiceStateProvider));
      }

      /**
       * Fills the existing service. The handler, state factory, logger, transmitter, context,
       * contact and chat-state repositories are passed as instances, the endpoint provider is
       * passed as a provider, and the delete use case is built new for this injection.
       */
      private JivoWebSocketService injectJivoWebSocketService(JivoWebSocketService instance) {
        JivoWebSocketService_MembersInjector.injectSocketEndpointProvider(instance, (Provider) defaultSocketEndpointProvider);
        // Getting the handler here is what first builds it, and with it all socket message
        // delegates, if nothing requested them earlier.
        JivoWebSocketService_MembersInjector.injectSocketMessageHandler(instance, provideSocketMessageHandlerProvider.get());
        JivoWebSocketService_MembersInjector.injectServiceStateFactory(instance, provideServiceStateFactoryProvider.get());
        JivoWebSocketService_MembersInjector.injectMessageLogger(instance, jivoSdkComponentImpl.provideLoggerProvider.get());
        JivoWebSocketService_MembersInjector.injectMessageTransmitter(instance, jivoSdkComponentImpl.provideTransmitterProvider.get());
        JivoWebSocketService_MembersInjector.injectSdkContext(instance, jivoSdkComponentImpl.provideSdkContextProvider.get());
        JivoWebSocketService_MembersInjector.injectContactFormRepository(instance, jivoSdkComponentImpl.provideContactFormRepositoryProvider.get());
        JivoWebSocketService_MembersInjector.injectChatStateRepository(instance, jivoSdkComponentImpl.provideChatStateRepositoryProvider.get());
        // Uses the direct builder rather than deleteClientUseCaseProvider. The service gets its
        // own use case object over the shared repositories.
        JivoWebSocketService_MembersInjector.injectDeleteClientUseCase(instance, deleteClientUseCase());
        return instance;
      }

      /**
       * Only fills fields of a service that already exists. Injecting the same service twice would
       * replace its delete use case with another new one.
       */
      @Override
      public void inject(JivoWebSocketService jivoWebSocketServiceParam) {
        injectJivoWebSocketService(jivoWebSocketServiceParam);
      }
    }
  }
}
