/*
 * Supplies an app.res.AppInstanceIdProvider that AppModule builds from a Context, which get()
 * fetches from contextProvider each time. EventLoggerFactory takes this same type as one of its
 * inputs.
 */
package app.di5;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingPolicyFactory implements Factory<app.res.AppInstanceIdProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private LoggingPolicyFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public app.res.AppInstanceIdProvider get() {
    return provideAppInstanceIdProvider(module, contextProvider.get());
  }

  public static LoggingPolicyFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new LoggingPolicyFactory(module, contextProvider);
  }

  public static app.res.AppInstanceIdProvider provideAppInstanceIdProvider(AppModule module,
      Context context) {
    // Returns the module's value unchanged, but throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(module.provideAppInstanceIdProvider(context));
  }
}
