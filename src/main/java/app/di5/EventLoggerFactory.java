/*
 * Assembles an app.res.AppInfo by handing a Context, an AdvertisingIdProvider and an
 * AppInstanceIdProvider to AppModule.provideAppInfo. Every get() resolves the three inputs in that
 * order. LoggingPolicyFactory supplies the AppInstanceIdProvider type, and InterceptorChainFactory
 * accepts AppInfo. Which bindings are actually connected is decided wherever create() is called.
 */
package app.di5;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventLoggerFactory implements Factory<app.res.AppInfo> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * loggerProvider yields the AdvertisingIdProvider and policyProvider the AppInstanceIdProvider;
   * the names do not match the types.
   */
  private final Provider<app.advertising.AdvertisingIdProvider> loggerProvider;

  private final Provider<app.res.AppInstanceIdProvider> policyProvider;

  private EventLoggerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<app.advertising.AdvertisingIdProvider> loggerProvider,
      Provider<app.res.AppInstanceIdProvider> policyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public app.res.AppInfo get() {
    return provideAppInfo(module, contextProvider.get(), loggerProvider.get(), policyProvider.get());
  }

  public static EventLoggerFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<app.advertising.AdvertisingIdProvider> loggerProvider,
      Provider<app.res.AppInstanceIdProvider> policyProvider) {
    return new EventLoggerFactory(module, contextProvider, loggerProvider, policyProvider);
  }

  public static app.res.AppInfo provideAppInfo(AppModule module, Context context,
      app.advertising.AdvertisingIdProvider advertisingIdProvider,
      app.res.AppInstanceIdProvider appInstanceIdProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideAppInfo(context, advertisingIdProvider, appInstanceIdProvider));
  }
}
