/*
 * Builds a ZenreDexSettings from an Android Context. get() takes the Context from the stored
 * provider and hands it to the static provideContextService, which calls the shared
 * CoreProvidersModule.instance and passes the result through Preconditions.e.
 */
package app.di.core;

import android.content.Context;

import app.zenredex.ZenreDexSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextServiceFactory implements Factory<ZenreDexSettings> {
  private final Provider<Context> arg0Provider;

  private ContextServiceFactory(Provider<Context> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  public static ContextServiceFactory create(Provider<Context> arg0Provider) {
    return new ContextServiceFactory(arg0Provider);
  }

  public static ZenreDexSettings provideContextService(Context context) {
    return Preconditions.e(CoreProvidersModule.instance.provideFileStorage(context));
  }

  @Override
  public ZenreDexSettings get() {
    // A fresh Context is requested on every call, and nothing is cached here.
    return provideContextService(arg0Provider.get());
  }
}
