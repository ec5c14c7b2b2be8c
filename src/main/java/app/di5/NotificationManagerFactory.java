/*
 * Supplies a NotificationManager through AppFactories.notificationManager, given a Context that is
 * resolved from the provider on every get() call.
 */
package app.di5;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  private NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    // Each call asks AppFactories again and keeps nothing between calls; the value passes through
    // Preconditions.e.
    return Preconditions.e(AppFactories.notificationManager(context));
  }
}
