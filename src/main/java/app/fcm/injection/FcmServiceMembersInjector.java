/*
 * Copies eight dependencies, each pulled from its own Provider, into fields of a
 * FirebaseMessagingService instance. injectMembers drives the whole set in a fixed order. Each
 * static inject method does a single field assignment and can also be called on its own with a
 * value built elsewhere. The instance must already exist, since nothing here constructs it. The
 * service lives in another package, so the fields assigned here must be public.
 */
package app.fcm.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.prefs.SettingsStore;
import supportchat.SupportChatManager;
import app.workers.scheduling.WorkScheduler;
import com.zalmefen.fcm.data.NotificationDataMapper;
import com.zalmefen.fcm.data.PushNotificationMapper;
import com.zalmefen.fcm.domain.NotificationListener;
import com.zalmefen.fcm.domain.ProcessApplicationEvent;
import com.zalmefen.fcm.notification.NotificationHelper;
import com.zalmefen.platformAndroid.firebase.FirebaseMessagingService;

/**
 * Holds no state beyond the eight providers, so the same injector can serve many service
 * instances. Each injection asks the providers again instead of reusing what they returned before.
 */
public final class FcmServiceMembersInjector implements MembersInjector<FirebaseMessagingService> {
  /**
   * The provider field names match the constructor parameters, not the types they supply or the
   * service fields they feed. For example, settingsStoreProvider supplies a PushNotificationMapper
   * that ends up in pushSettingsStore.
   */
  private final Provider<NotificationDataMapper> notificationRepositoryProvider;
  private final Provider<PushNotificationMapper> settingsStoreProvider;
  private final Provider<NotificationListener> domainEventHandlerProvider;
  private final Provider<ProcessApplicationEvent> processApplicationEventProvider;
  private final Provider<WorkScheduler> analyticsProvider;
  private final Provider<NotificationHelper> notificationHandlerProvider;
  private final Provider<SettingsStore> tokenStoreProvider;
  private final Provider<SupportChatManager> loggerProvider;

  public FcmServiceMembersInjector(Provider<NotificationDataMapper> notificationRepositoryProvider,
      Provider<PushNotificationMapper> settingsStoreProvider,
      Provider<NotificationListener> domainEventHandlerProvider,
      Provider<ProcessApplicationEvent> processApplicationEventProvider,
      Provider<WorkScheduler> analyticsProvider, Provider<NotificationHelper> notificationHandlerProvider,
      Provider<SettingsStore> tokenStoreProvider, Provider<SupportChatManager> loggerProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.domainEventHandlerProvider = domainEventHandlerProvider;
    this.processApplicationEventProvider = processApplicationEventProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // Each get() runs exactly once per injection. Whether two services share an object therefore
    // depends only on how the supplied provider is scoped.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectSettingsStore(instance, settingsStoreProvider.get());
    injectDomainEventHandler(instance, domainEventHandlerProvider.get());
    injectProcessApplicationEvent(instance, processApplicationEventProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectTokenStore(instance, tokenStoreProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Puts the SettingsStore into pushCallbackHandler. The service field names do not follow the
   * inject method names, so trace a field by its assignment, not by the method name.
   */
  public static void injectTokenStore(FirebaseMessagingService instance, SettingsStore tokenStore) {
    instance.pushCallbackHandler = tokenStore;
  }

  public static void injectAnalytics(FirebaseMessagingService instance, WorkScheduler analytics) {
    instance.tokenRegistrar = analytics;
  }

  public static void injectNotificationRepository(FirebaseMessagingService instance,
      NotificationDataMapper notificationRepository) {
    instance.pushDataSource = notificationRepository;
  }

  public static void injectNotificationHandler(FirebaseMessagingService instance,
      NotificationHelper notificationHandler) {
    instance.notificationSender = notificationHandler;
  }

  public static void injectSettingsStore(FirebaseMessagingService instance,
      PushNotificationMapper settingsStore) {
    instance.pushSettingsStore = settingsStore;
  }

  public static void injectProcessApplicationEvent(FirebaseMessagingService instance,
      ProcessApplicationEvent processApplicationEvent) {
    instance.processApplicationEvent = processApplicationEvent;
  }

  public static void injectDomainEventHandler(FirebaseMessagingService instance,
      NotificationListener domainEventHandler) {
    instance.pushEventHandler = domainEventHandler;
  }

  public static void injectLogger(FirebaseMessagingService instance, SupportChatManager logger) {
    instance.pushCallbackRegistry = logger;
  }
}
