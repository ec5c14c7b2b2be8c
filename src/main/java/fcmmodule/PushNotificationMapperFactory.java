/*
 * Lets a Dagger graph obtain a PushNotificationMapper through FcmModule, which needs only a
 * Context. create stores the module and the context provider. Each get() resolves the context and
 * calls the static providePushNotificationMapper.
 */
package fcmmodule;

import android.content.Context;
import com.zalmefen.fcm.data.PushNotificationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PushNotificationMapper from FcmModule.providePushNotificationMapper.
 */
public final class PushNotificationMapperFactory implements Factory<PushNotificationMapper> {
  private final FcmModule module;

  private final Provider<Context> contextProvider;

  private PushNotificationMapperFactory(FcmModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PushNotificationMapperFactory create(FcmModule module, Provider<Context> contextProvider) {
    return new PushNotificationMapperFactory(module, contextProvider);
  }

  public static PushNotificationMapper providePushNotificationMapper(FcmModule instance, Context context) {
    // A null from the module method becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationMapper(context));
  }

  @Override
  public PushNotificationMapper get() {
    // The context is fetched on every call rather than held by the factory.
    return providePushNotificationMapper(module, contextProvider.get());
  }
}
