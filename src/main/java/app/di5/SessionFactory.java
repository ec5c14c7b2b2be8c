/*
 * Supplies an app.sessionstore.SessionHolder by passing a SessionHolder, taken from another
 * provider, through AppModule2.session. The input provider has the same type as the output, so it
 * must be backed by something other than this factory; otherwise get() would call itself.
 */
package app.di5;

import app.sessionstore.SessionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionFactory implements Factory<SessionHolder> {
  private final AppModule2 module;

  private final Provider<SessionHolder> sessionProvider;

  private SessionFactory(AppModule2 module, Provider<SessionHolder> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SessionHolder get() {
    return provideSession(module, sessionProvider.get());
  }

  public static SessionFactory create(AppModule2 module, Provider<SessionHolder> sessionProvider) {
    return new SessionFactory(module, sessionProvider);
  }

  public static SessionHolder provideSession(AppModule2 instance, SessionHolder session) {
    // The module result passes through Preconditions.e before it is returned.
    return Preconditions.e(instance.session(session));
  }
}
