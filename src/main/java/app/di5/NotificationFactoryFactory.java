/*
 * Supplies a NotificationFactory from AppFactories.notificationFactory, using only a Context that
 * is resolved on every get(). There is no module, so the static provideNotificationChannel can be
 * called with any Context directly.
 */
package app.di5;

import android.content.Context;
import com.zalmefen.fcm.notification.NotificationFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationFactoryFactory implements Factory<NotificationFactory> {
  private final Provider<Context> contextProvider;

  private NotificationFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationFactory get() {
    return provideNotificationChannel(contextProvider.get());
  }

  public static NotificationFactoryFactory create(Provider<Context> contextProvider) {
    return new NotificationFactoryFactory(contextProvider);
  }

  public static NotificationFactory provideNotificationChannel(Context context) {
    // The Context is passed to AppFactories unchanged, and the result passes through
    // Preconditions.e.
    return Preconditions.e(AppFactories.notificationFactory(context));
  }
}
