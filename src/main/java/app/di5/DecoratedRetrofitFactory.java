package app.di5;

import app.network.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Takes a retrofit2.k0_2 and returns one. If retrofitProvider resolved to this same factory, get()
 * would recurse until the stack overflows.
 */
public final class DecoratedRetrofitFactory implements Factory<retrofit2.k0_2> {
  private final AppModule2 module;

  private final Provider<retrofit2.k0_2> retrofitProvider;

  private final Provider<SessionHolder> clientProvider;

  private DecoratedRetrofitFactory(AppModule2 module, Provider<retrofit2.k0_2> retrofitProvider,
      Provider<SessionHolder> clientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public retrofit2.k0_2 get() {
    // The incoming k0_2 is resolved before the SessionHolder.
    return provideDecoratedRetrofit(module, retrofitProvider.get(), clientProvider.get());
  }

  public static DecoratedRetrofitFactory create(AppModule2 module,
      Provider<retrofit2.k0_2> retrofitProvider, Provider<SessionHolder> clientProvider) {
    return new DecoratedRetrofitFactory(module, retrofitProvider, clientProvider);
  }

  public static retrofit2.k0_2 provideDecoratedRetrofit(AppModule2 module, retrofit2.k0_2 retrofit,
      SessionHolder client) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDecoratedRetrofit(retrofit, client));
  }
}
