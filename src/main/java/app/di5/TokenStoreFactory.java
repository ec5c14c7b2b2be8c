/*
 * Supplies a ResourceProvider from AppModule.resourceProvider, given a Context resolved on every
 * get(). ApiServiceFactory takes this type through its tokenProvider field.
 */
package app.di5;

import android.content.Context;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TokenStoreFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private TokenStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideTokenStore(module, contextProvider.get());
  }

  public static TokenStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new TokenStoreFactory(module, contextProvider);
  }

  public static ResourceProvider provideTokenStore(AppModule instance, Context context) {
    // Each call runs the module method again with the current Context and passes the result
    // through Preconditions.e.
    return Preconditions.e(instance.resourceProvider(context));
  }
}
