/*
 * Supplies a NotificationChannelFactory built by the static
 * AppFactories.notificationChannelFactory from a Context and a NotificationManager. No module
 * instance is involved. get() resolves the Context provider first, then the NotificationManager
 * provider, and passes both values to provideNotification. Callers that already hold both objects
 * can call provideNotification directly.
 */
package app.di5;

import android.app.NotificationManager;
import android.content.Context;
import com.zalmefen.fcm.notification.NotificationChannelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationChannelFactoryFactory implements Factory<NotificationChannelFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved afresh on each get(), so this factory never holds a NotificationManager itself.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private NotificationChannelFactoryFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationChannelFactory get() {
    return provideNotification(contextProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationChannelFactoryFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationChannelFactoryFactory(contextProvider, notificationManagerProvider);
  }

  public static NotificationChannelFactory provideNotification(Context context,
      NotificationManager notificationManager) {
    // The AppFactories result passes through Preconditions.e before it is returned; nothing is
    // cached between calls.
    return Preconditions.e(AppFactories.notificationChannelFactory(context, notificationManager));
  }
}
