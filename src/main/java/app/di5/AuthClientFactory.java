/*
 * Turns one SessionHolder into another through AppModule2.provideAuthClient, taking the incoming
 * SessionHolder from clientProvider on each get(). Because the input and output share a type,
 * clientProvider must be bound to a different SessionHolder source, or get() would call itself
 * until the stack overflows.
 */
package app.di5;

import app.network.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthClientFactory implements Factory<SessionHolder> {
  private final AppModule2 module;

  private final Provider<SessionHolder> clientProvider;

  private AuthClientFactory(AppModule2 module, Provider<SessionHolder> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SessionHolder get() {
    return provideAuthClient(module, clientProvider.get());
  }

  public static AuthClientFactory create(AppModule2 module,
      Provider<SessionHolder> clientProvider) {
    return new AuthClientFactory(module, clientProvider);
  }

  public static SessionHolder provideAuthClient(AppModule2 module, SessionHolder client) {
    // A null result from the module throws NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideAuthClient(client));
  }
}
