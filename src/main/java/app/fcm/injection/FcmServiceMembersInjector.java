package app.fcm.injection;

import app.injection.Injector;
import app.prefs.SettingsStore;
import app.support.SupportChatManager;
import app.workers.scheduling.WorkScheduler;
import com.zalmefen.fcm.data.NotificationDataMapper;
import com.zalmefen.fcm.data.PushNotificationMapper;
import com.zalmefen.fcm.domain.NotificationListener;
import com.zalmefen.fcm.domain.ProcessApplicationEvent;
import com.zalmefen.fcm.notification.NotificationHelper;
import com.zalmefen.platformAndroid.firebase.FirebaseMessagingService;

/**
 * Each static setter writes a different field of the service, so the setters can run in any order.
 * Calling one again overwrites its earlier value. A null instance throws NullPointerException.
 */
public final class FcmServiceMembersInjector implements Injector<FirebaseMessagingService> {
  public static void injectTokenStore(FirebaseMessagingService instance, SettingsStore tokenStore) {
    instance.i = tokenStore;
  }

  public static void injectAnalytics(FirebaseMessagingService instance, WorkScheduler analytics) {
    instance.g = analytics;
  }

  public static void injectNotificationRepository(FirebaseMessagingService instance,
      NotificationDataMapper notificationRepository) {
    instance.c = notificationRepository;
  }

  public static void injectNotificationHandler(FirebaseMessagingService instance,
      NotificationHelper notificationHandler) {
    instance.h = notificationHandler;
  }

  /**
   * This setter takes a PushNotificationMapper, and injectTokenStore takes a SettingsStore.
   * Callers must match the parameter types, not the method names.
   */
  public static void injectSettingsStore(FirebaseMessagingService instance,
      PushNotificationMapper settingsStore) {
    instance.d = settingsStore;
  }

  public static void injectProcessApplicationEvent(FirebaseMessagingService instance,
      ProcessApplicationEvent processApplicationEvent) {
    instance.f = processApplicationEvent;
  }

  public static void injectDomainEventHandler(FirebaseMessagingService instance,
      NotificationListener domainEventHandler) {
    instance.e = domainEventHandler;
  }

  public static void injectLogger(FirebaseMessagingService instance, SupportChatManager logger) {
    instance.j = logger;
  }
}
