/*
 * Builds the Retrofit instance for the dependency graph by resolving six providers and passing
 * their values, together with the module, to AppModule2.provideApiService. create stores the
 * module and the providers without resolving any of them. Each later get() pulls a value from
 * every provider in constructor order and hands them to the static provideApiService. Callers that
 * already hold the dependencies can call provideApiService directly and skip the providers.
 */
package app.di5;

import com.google.gson.Gson;
import com.zalmefen.data.retrofit.coroutines.CoroutineErrorHandler;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.os.NetworkConnectivityChecker;
import app.resources.ResourceProvider;
import app.network.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<Retrofit> {
  private final AppModule2 module;

  private final Provider<ServerUrlResolver> serverUrlResolver;

  private final Provider<SessionHolder> sessionProvider;

  private final Provider<Gson> gson;

  /**
   * Supplies the ResourceProvider passed as the fifth argument to the module method.
   */
  private final Provider<ResourceProvider> tokenProvider;

  /**
   * Supplies the CoroutineErrorHandler passed as the sixth argument to the module method.
   */
  private final Provider<CoroutineErrorHandler> coroutineCallAdapterFactory;

  private final Provider<NetworkConnectivityChecker> appOs;

  private ApiServiceFactory(AppModule2 module, Provider<ServerUrlResolver> serverUrlResolver,
      Provider<SessionHolder> sessionProvider, Provider<Gson> gson,
      Provider<ResourceProvider> tokenProvider,
      Provider<CoroutineErrorHandler> coroutineCallAdapterFactory,
      Provider<NetworkConnectivityChecker> appOs) {
    this.module = module;
    this.serverUrlResolver = serverUrlResolver;
    this.sessionProvider = sessionProvider;
    this.gson = gson;
    this.tokenProvider = tokenProvider;
    this.coroutineCallAdapterFactory = coroutineCallAdapterFactory;
    this.appOs = appOs;
  }

  @Override
  public Retrofit get() {
    // Resolves all six providers on every call and nothing is cached here, so each call repeats
    // the module call.
    return provideApiService(module, serverUrlResolver.get(), sessionProvider.get(), gson.get(), tokenProvider.get(), coroutineCallAdapterFactory.get(), appOs.get());
  }

  public static ApiServiceFactory create(AppModule2 module,
      Provider<ServerUrlResolver> serverUrlResolver, Provider<SessionHolder> sessionProvider,
      Provider<Gson> gson, Provider<ResourceProvider> tokenProvider,
      Provider<CoroutineErrorHandler> coroutineCallAdapterFactory,
      Provider<NetworkConnectivityChecker> appOs) {
    // The constructor is private, so this is the only way to obtain a factory; nothing is built
    // until get() runs.
    return new ApiServiceFactory(module, serverUrlResolver, sessionProvider, gson, tokenProvider, coroutineCallAdapterFactory, appOs);
  }

  /**
   * If the module's provideApiService returns null, checkNotNullFromProvides throws a
   * NullPointerException instead of returning it.
   */
  public static Retrofit provideApiService(AppModule2 instance,
      ServerUrlResolver serverUrlResolver, SessionHolder sessionProvider, Gson gson,
      ResourceProvider tokenProvider, CoroutineErrorHandler coroutineCallAdapterFactory,
      NetworkConnectivityChecker appOs) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(serverUrlResolver, sessionProvider, gson, tokenProvider, coroutineCallAdapterFactory, appOs));
  }
}
