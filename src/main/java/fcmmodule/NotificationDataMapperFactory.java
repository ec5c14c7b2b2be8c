/*
 * Lets a Dagger graph obtain a NotificationDataMapper through FcmModule. create only stores the
 * module and the two providers. Each get() resolves the settings store and the context and passes
 * them, in that order, to the static provideNotificationDataMapper. The graph can also call that
 * method directly when it already has both values.
 */
package fcmmodule;

import android.content.Context;
import app.prefs.SettingsStore;
import com.zalmefen.fcm.data.NotificationDataMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies NotificationDataMapper from FcmModule.provideNotificationDataMapper.
 */
public final class NotificationDataMapperFactory implements Factory<NotificationDataMapper> {
  private final FcmModule module;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<Context> contextProvider;

  private NotificationDataMapperFactory(FcmModule module, Provider<SettingsStore> settingsStoreProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static NotificationDataMapperFactory create(FcmModule module, Provider<SettingsStore> settingsStoreProvider, Provider<Context> contextProvider) {
    return new NotificationDataMapperFactory(module, settingsStoreProvider, contextProvider);
  }

  public static NotificationDataMapper provideNotificationDataMapper(FcmModule instance, SettingsStore settingsStore, Context context) {
    // checkNotNullFromProvides raises a NullPointerException if the module returns null, so a
    // missing mapper surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDataMapper(settingsStore, context));
  }

  @Override
  public NotificationDataMapper get() {
    return provideNotificationDataMapper(module, settingsStoreProvider.get(), contextProvider.get());
  }
}
