/*
 * Produces an HttpClient from an Android Context. get() obtains the Context from the injected
 * provider and routes it through provideMessageService to
 * CoreProvidersModule.instance.provideApiClient, whose result goes through Preconditions.e.
 */
package app.di.core;

import android.content.Context;

import api.client.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MessageServiceFactory implements Factory<HttpClient> {
  private final Provider<Context> arg0Provider;

  private MessageServiceFactory(Provider<Context> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  public static MessageServiceFactory create(Provider<Context> arg0Provider) {
    return new MessageServiceFactory(arg0Provider);
  }

  public static HttpClient provideMessageService(Context context) {
    return Preconditions.e(CoreProvidersModule.instance.provideApiClient(context));
  }

  @Override
  public HttpClient get() {
    // Each get() asks the provider again and makes a new module call; no result is kept.
    return provideMessageService(arg0Provider.get());
  }
}
