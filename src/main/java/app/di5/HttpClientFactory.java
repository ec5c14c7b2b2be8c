/*
 * Supplies an okhttp3.b_2 value that AppModule2.provideHttpClient produces from a Context and
 * StringSettings. get() fetches both from their providers, the context first. The module's result
 * passes through Preconditions, which throws NullPointerException on null. DecoratedClientFactory
 * takes the same okhttp3.b_2 type as an input.
 */
package app.di5;

import android.content.Context;

import app.prefs.StringSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HttpClientFactory implements Factory<okhttp3.b_2> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * configProvider yields StringSettings, which the module receives as its second argument.
   */
  private final Provider<StringSettings> configProvider;

  private HttpClientFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<StringSettings> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public okhttp3.b_2 get() {
    return provideHttpClient(module, contextProvider.get(), configProvider.get());
  }

  public static HttpClientFactory create(AppModule2 module,
      Provider<Context> contextProvider, Provider<StringSettings> configProvider) {
    return new HttpClientFactory(module, contextProvider, configProvider);
  }

  public static okhttp3.b_2 provideHttpClient(AppModule2 module, Context context,
      StringSettings config) {
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(context, config));
  }
}
