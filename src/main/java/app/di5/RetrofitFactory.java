/*
 * Produces a retrofit2.Retrofit by passing an existing Retrofit and a SessionHolder to
 * AppModule2.provideRetrofit, then null-checks the result. Because it both takes and yields
 * Retrofit, retrofitProvider must be bound to some other Retrofit source; wired to this factory,
 * get() would recurse until the stack overflows. It has the same shape as DecoratedRetrofitFactory
 * and differs only in the module method it calls.
 */
package app.di5;

import app.network.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final AppModule2 module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  private final Provider<SessionHolder> clientProvider;

  private RetrofitFactory(AppModule2 module, Provider<retrofit2.Retrofit> retrofitProvider,
      Provider<SessionHolder> clientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // The Retrofit is resolved before the SessionHolder.
    return provideRetrofit(module, retrofitProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(AppModule2 module,
      Provider<retrofit2.Retrofit> retrofitProvider, Provider<SessionHolder> clientProvider) {
    return new RetrofitFactory(module, retrofitProvider, clientProvider);
  }

  public static retrofit2.Retrofit provideRetrofit(AppModule2 module, retrofit2.Retrofit retrofit,
      SessionHolder client) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(retrofit, client));
  }
}
