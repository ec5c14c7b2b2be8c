/*
 * Supplies a NotificationsEnabledChecker by passing a Context, resolved on each get(), to
 * AppModule.notificationsEnabledChecker. The module and the Context provider are the only state
 * this factory holds.
 */
package app.di5;

import android.content.Context;
import com.zalmefen.os.NotificationsEnabledChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OsServiceFactory implements Factory<NotificationsEnabledChecker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private OsServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsEnabledChecker get() {
    return provideOsService(module, contextProvider.get());
  }

  public static OsServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new OsServiceFactory(module, contextProvider);
  }

  public static NotificationsEnabledChecker provideOsService(AppModule instance, Context context) {
    // Nothing is cached, so each get() repeats the module call with the Context the provider
    // currently returns; the result passes through Preconditions.e.
    return Preconditions.e(instance.notificationsEnabledChecker(context));
  }
}
