/*
 * Supplies a SessionHolder from AppModule2.provideSessionHolder, which takes no arguments. Unlike
 * AuthClientFactory, DecoratedClientFactory and InterceptorChainFactory, it needs no SessionHolder
 * input. A null from the module raises NullPointerException.
 */
package app.di5;

import app.network.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<SessionHolder> {
  private final AppModule2 module;

  private ClientFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public SessionHolder get() {
    return provideSessionHolder(module);
  }

  public static ClientFactory create(AppModule2 module) {
    return new ClientFactory(module);
  }

  public static SessionHolder provideSessionHolder(AppModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionHolder());
  }
}
