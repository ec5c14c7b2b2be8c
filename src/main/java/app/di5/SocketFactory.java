/*
 * Supplies StringSettings from AppModule.stringSettings, given a Context resolved from the
 * provider on every get() call.
 */
package app.di5;

import android.content.Context;
import app.prefs.StringSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SocketFactory implements Factory<StringSettings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private SocketFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringSettings get() {
    return provideSocket(module, contextProvider.get());
  }

  public static SocketFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SocketFactory(module, contextProvider);
  }

  public static StringSettings provideSocket(AppModule instance, Context context) {
    // Each call runs the module method again with the current Context and passes the result
    // through Preconditions.e; nothing is cached.
    return Preconditions.e(instance.stringSettings(context));
  }
}
