/*
 * Supplies a SocketEventSource by resolving AppSettings, a SessionHolder and an
 * AppVisibilityProvider and passing them to AppModule2.socketEventSource. get() resolves the three
 * providers in that order on every call and forwards them, with the module, to the static
 * provideSocketIoClient. The factory holds only references to the module and the providers, so
 * each call builds through the module again.
 */
package app.di5;

import app.prefs.AppSettings;
import app.sessionstore.SessionHolder;
import com.zalmefen.os.AppVisibilityProvider;
import com.zalmefen.socketIo.SocketEventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SocketIoClientFactory implements Factory<SocketEventSource> {
  private final AppModule2 module;

  /**
   * Supplies the AppSettings passed as the first argument to the module method; the same type that
   * SocketClientFactory yields.
   */
  private final Provider<AppSettings> socketProvider;

  /**
   * Supplies the app.sessionstore.SessionHolder passed second; the same type that SessionFactory
   * yields.
   */
  private final Provider<SessionHolder> sessionProvider;

  /**
   * Supplies the AppVisibilityProvider passed as the third argument to the module method.
   */
  private final Provider<AppVisibilityProvider> appVisibilityProvider;

  private SocketIoClientFactory(AppModule2 module, Provider<AppSettings> socketProvider,
      Provider<SessionHolder> sessionProvider,
      Provider<AppVisibilityProvider> appVisibilityProvider) {
    this.module = module;
    this.socketProvider = socketProvider;
    this.sessionProvider = sessionProvider;
    this.appVisibilityProvider = appVisibilityProvider;
  }

  @Override
  public SocketEventSource get() {
    return provideSocketIoClient(module, socketProvider.get(), sessionProvider.get(), appVisibilityProvider.get());
  }

  public static SocketIoClientFactory create(AppModule2 module,
      Provider<AppSettings> socketProvider, Provider<SessionHolder> sessionProvider,
      Provider<AppVisibilityProvider> appVisibilityProvider) {
    return new SocketIoClientFactory(module, socketProvider, sessionProvider, appVisibilityProvider);
  }

  public static SocketEventSource provideSocketIoClient(AppModule2 instance, AppSettings socket,
      SessionHolder sessionProvider, AppVisibilityProvider appVisibilityProvider) {
    // The module method takes its arguments as settings, then session, then visibility, and its
    // result passes through Preconditions.e.
    return Preconditions.e(instance.socketEventSource(socket, sessionProvider, appVisibilityProvider));
  }
}
