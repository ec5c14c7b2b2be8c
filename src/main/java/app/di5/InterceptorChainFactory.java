/*
 * Produces a SessionHolder by handing an existing SessionHolder plus a ResponseCache, AppInfo,
 * AppSettings and InterceptorSet to AppModule2.provideInterceptorChain. get() resolves the five
 * providers in constructor order and passes them to the static provide method, which null-checks
 * the module's result. Because a SessionHolder goes in and a SessionHolder comes out,
 * clientProvider must resolve to another SessionHolder binding. If it pointed back at this
 * factory, get() would recurse until the stack overflows.
 */
package app.di5;

import app.http.InterceptorSet;
import app.http.ResponseCache;
import app.network.SessionHolder;
import app.prefs.AppSettings;
import app.res.AppInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterceptorChainFactory implements Factory<SessionHolder> {
  private final AppModule2 module;

  private final Provider<SessionHolder> clientProvider;

  private final Provider<ResponseCache> cacheProvider;

  /**
   * eventLoggerProvider yields AppInfo and authProvider yields AppSettings; these field names do
   * not describe their types.
   */
  private final Provider<AppInfo> eventLoggerProvider;

  private final Provider<AppSettings> authProvider;

  private final Provider<InterceptorSet> interceptorProvider;

  private InterceptorChainFactory(AppModule2 module, Provider<SessionHolder> clientProvider,
      Provider<ResponseCache> cacheProvider, Provider<AppInfo> eventLoggerProvider,
      Provider<AppSettings> authProvider, Provider<InterceptorSet> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public SessionHolder get() {
    // If any provider throws, the later ones are not queried and the module is never called.
    return provideInterceptorChain(module, clientProvider.get(), cacheProvider.get(), eventLoggerProvider.get(), authProvider.get(), interceptorProvider.get());
  }

  public static InterceptorChainFactory create(AppModule2 module,
      Provider<SessionHolder> clientProvider, Provider<ResponseCache> cacheProvider,
      Provider<AppInfo> eventLoggerProvider, Provider<AppSettings> authProvider,
      Provider<InterceptorSet> interceptorProvider) {
    return new InterceptorChainFactory(module, clientProvider, cacheProvider, eventLoggerProvider, authProvider, interceptorProvider);
  }

  public static SessionHolder provideInterceptorChain(AppModule2 module, SessionHolder client,
      ResponseCache cache, AppInfo appInfo, AppSettings appSettings,
      InterceptorSet interceptors) {
    return Preconditions.checkNotNullFromProvides(module.provideInterceptorChain(client, cache, appInfo, appSettings, interceptors));
  }
}
