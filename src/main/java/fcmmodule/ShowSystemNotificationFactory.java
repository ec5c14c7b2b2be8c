/*
 * Lets a Dagger graph obtain the NotificationListener that FcmModule backs with
 * ShowSystemNotificationImpl. That listener needs four dependencies: app settings, the settings
 * store, the notification helper and the feature flag manager. create stores the module and the
 * four providers. Each get() resolves all four in declared order and passes them to the static
 * provideShowSystemNotification, which the graph may also call directly with values it already
 * holds.
 */
package fcmmodule;

import app.prefs.AppSettings;
import app.prefs.SettingsStore;
import com.zalmefen.fcm.domain.NotificationListener;
import com.zalmefen.fcm.notification.NotificationHelper;
import featuring.FeaturingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies NotificationListener from FcmModule.provideShowSystemNotification.
 */
public final class ShowSystemNotificationFactory implements Factory<NotificationListener> {
  private final FcmModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * FeaturingManager is an interface, so the implementation injected here depends on what the
   * graph binds to it.
   */
  private final Provider<FeaturingManager> featuringManagerProvider;

  private ShowSystemNotificationFactory(FcmModule module, Provider<AppSettings> appSettingsProvider, Provider<SettingsStore> settingsStoreProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<FeaturingManager> featuringManagerProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.featuringManagerProvider = featuringManagerProvider;
  }

  public static ShowSystemNotificationFactory create(FcmModule module, Provider<AppSettings> appSettingsProvider, Provider<SettingsStore> settingsStoreProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<FeaturingManager> featuringManagerProvider) {
    return new ShowSystemNotificationFactory(module, appSettingsProvider, settingsStoreProvider, notificationHelperProvider, featuringManagerProvider);
  }

  public static NotificationListener provideShowSystemNotification(FcmModule instance, AppSettings appSettings, SettingsStore settingsStore, NotificationHelper notificationHelper, FeaturingManager featuringManager) {
    // The arguments follow the order of FcmModule.provideShowSystemNotification, and
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowSystemNotification(appSettings, settingsStore, notificationHelper, featuringManager));
  }

  @Override
  public NotificationListener get() {
    return provideShowSystemNotification(module, appSettingsProvider.get(), settingsStoreProvider.get(), notificationHelperProvider.get(), featuringManagerProvider.get());
  }
}
