/*
 * Wraps one SessionHolder into another by passing it, together with an okhttp3.b_2 value, to
 * AppModule2.provideDecoratedClient. On each get() the SessionHolder is resolved before the
 * okhttp3.b_2 value. Because the input and output types match, clientProvider has to resolve to a
 * different SessionHolder binding, or get() would recurse without end.
 */
package app.di5;

import app.network.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DecoratedClientFactory implements Factory<SessionHolder> {
  private final AppModule2 module;

  private final Provider<SessionHolder> clientProvider;

  private final Provider<okhttp3.b_2> logProvider;

  private DecoratedClientFactory(AppModule2 module, Provider<SessionHolder> clientProvider,
      Provider<okhttp3.b_2> logProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.logProvider = logProvider;
  }

  @Override
  public SessionHolder get() {
    return provideDecoratedClient(module, clientProvider.get(), logProvider.get());
  }

  public static DecoratedClientFactory create(AppModule2 module,
      Provider<SessionHolder> clientProvider, Provider<okhttp3.b_2> logProvider) {
    return new DecoratedClientFactory(module, clientProvider, logProvider);
  }

  public static SessionHolder provideDecoratedClient(AppModule2 module, SessionHolder client,
      okhttp3.b_2 log) {
    return Preconditions.checkNotNullFromProvides(module.provideDecoratedClient(client, log));
  }
}
