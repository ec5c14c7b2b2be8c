/*
 * Supplies AppSettings from AppModule.appSettings, given a Context resolved on every get().
 * SocketIoClientFactory depends on a provider of this same type.
 */
package app.di5;

import android.content.Context;
import app.prefs.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SocketClientFactory implements Factory<AppSettings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private SocketClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettings get() {
    return provideSocketClient(module, contextProvider.get());
  }

  public static SocketClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SocketClientFactory(module, contextProvider);
  }

  public static AppSettings provideSocketClient(AppModule instance, Context context) {
    // Each call runs the module method again with the current Context and passes the result
    // through Preconditions.e.
    return Preconditions.e(instance.appSettings(context));
  }
}
