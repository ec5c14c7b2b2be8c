package app.di5;

import app.network.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Takes a Retrofit and returns one. If retrofitProvider resolved to this same factory, get()
 * would recurse until the stack overflows.
 */
public final class DecoratedRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final AppModule2 module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  private final Provider<SessionHolder> clientProvider;

  private DecoratedRetrofitFactory(AppModule2 module, Provider<retrofit2.Retrofit> retrofitProvider,
      Provider<SessionHolder> clientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // The incoming Retrofit is resolved before the SessionHolder.
    return provideDecoratedRetrofit(module, retrofitProvider.get(), clientProvider.get());
  }

  public static DecoratedRetrofitFactory create(AppModule2 module,
      Provider<retrofit2.Retrofit> retrofitProvider, Provider<SessionHolder> clientProvider) {
    return new DecoratedRetrofitFactory(module, retrofitProvider, clientProvider);
  }

  public static retrofit2.Retrofit provideDecoratedRetrofit(AppModule2 module, retrofit2.Retrofit retrofit,
      SessionHolder client) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDecoratedRetrofit(retrofit, client));
  }
}
